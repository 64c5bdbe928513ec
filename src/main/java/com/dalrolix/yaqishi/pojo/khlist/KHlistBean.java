/*
 * Represents one customer list entry with seven string fields and makes it Parcelable so it can be
 * passed through Android Intents or Bundles. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always change together.
 */
package com.dalrolix.yaqishi.pojo.khlist;

import android.os.Parcel;
import android.os.Parcelable;

public class KHlistBean implements Parcelable{

    private String id;
    private String mobile;
    private String real_name;
    private String partner_level_type;
    private String custNum;
    private String cust_img;
    private String icon;

    /**
     * Fills only id and real_name; the other five fields stay null, and since writeString accepts
     * null, such an object still parcels and comes back with those nulls.
     */
    public KHlistBean(String id, String real_name) {
        this.id = id;
        this.real_name = real_name;
    }
    public KHlistBean() {
    }

    /**
     * Read order must match writeToParcel exactly: swapping two reads would, for example, put the
     * mobile value into real_name with no error raised.
     */
    public KHlistBean(Parcel in) {
        id = in.readString();
        mobile = in.readString();
        real_name = in.readString();
        partner_level_type = in.readString();
        custNum = in.readString();
        cust_img = in.readString();
        icon = in.readString();
    }

    public String getCustNum() {
        return custNum;
    }

    public String getCust_img() {
        return cust_img;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPartner_level_type() {
        return partner_level_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setCustNum(String custNum) {
        this.custNum = custNum;
    }

    public void setCust_img(String cust_img) {
        this.cust_img = cust_img;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartner_level_type(String partner_level_type) {
        this.partner_level_type = partner_level_type;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which matches writeToParcel
        // writing only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(mobile);
        parcel.writeString(real_name);
        parcel.writeString(partner_level_type);
        parcel.writeString(custNum);
        parcel.writeString(cust_img);
        parcel.writeString(icon);
    }
    /**
     * Android looks up this static field by name when unmarshalling, so it has to stay public
     * static final and be called CREATOR.
     */
    public static final Creator<KHlistBean> CREATOR = new Creator<KHlistBean>() {
        @Override
        public KHlistBean createFromParcel(Parcel in) {
            return new KHlistBean(in);
        }

        @Override
        public KHlistBean[] newArray(int size) {
            return new KHlistBean[size];
        }
    };
}
