/*
 * Carries one customer list row as ten String fields that can travel between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the fields in one fixed order, and
 * CREATOR connects them for the system. Getters and setters wrap the public fields. Counts such as
 * order_number and cart_number are kept as text, so callers parse them before doing arithmetic.
 */
package com.dalrolix.yaqishi.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class KHListBeanRp implements Parcelable {
    public String cust_id; //客户id
    public String nick_name; //昵称
    public String mobile; //用户手机号
    public String order_number; //订单数量
    public String cart_number; //购物车商品总数
    /**
     * Stored as a String, so the numeric codes listed here arrive as text such as "-1" or "7" and
     * must be compared as strings or parsed first.
     */
    public String cust_type; //客户类型 -1专区用户；购物车和勾选商品不统计；0普通用户；1经销商-非公司自定义业务员；2公司直接发展业务员；3公司上级业务员；4公司业务部负责人；5地区;6省级;7平台
    public String cust_img; //用户头像
    public String dental_id; //  牙科id'; DEFAULT NULL
    public String create_time; //  创建时间'; DEFAULT NULL
    public String partner_level_type; //普粉还是粗粉 0普，1粗

    /**
     * The only constructor; it reads the ten strings in exactly the order writeToParcel writes
     * them. Parcel data carries no field names, so a new field needs its read here and its write
     * below at matching positions, or every later value lands in the wrong field.
     */
    public KHListBeanRp(Parcel in) {
        cust_id = in.readString();
        nick_name = in.readString();
        mobile = in.readString();
        order_number = in.readString();
        cart_number = in.readString();
        cust_type = in.readString();
        cust_img = in.readString();
        dental_id = in.readString();
        create_time = in.readString();
        partner_level_type = in.readString();
    }

    public String getCart_number() {
        return cart_number;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_img() {
        return cust_img;
    }

    public String getCust_type() {
        return cust_type;
    }

    public String getDental_id() {
        return dental_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPartner_level_type() {
        return partner_level_type;
    }

    public void setCart_number(String cart_number) {
        this.cart_number = cart_number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setCust_img(String cust_img) {
        this.cust_img = cust_img;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public void setDental_id(String dental_id) {
        this.dental_id = dental_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPartner_level_type(String partner_level_type) {
        this.partner_level_type = partner_level_type;
    }

    @Override
    public String toString() {
        // Prints eight of the ten fields; dental_id and create_time do not appear in the output.
        return "KHListBeanRp{" +
                "cust_id='" + cust_id + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", order_number='" + order_number + '\'' +
                ", cart_number='" + cart_number + '\'' +
                ", cust_type='" + cust_type + '\'' +
                ", cust_img='" + cust_img + '\'' +
                ", partner_level_type='" + partner_level_type + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_id);
        dest.writeString(nick_name);
        dest.writeString(mobile);
        dest.writeString(order_number);
        dest.writeString(cart_number);
        dest.writeString(cust_type);
        dest.writeString(cust_img);
        dest.writeString(dental_id);
        dest.writeString(create_time);
        dest.writeString(partner_level_type);
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system uses createFromParcel to rebuild one item through the Parcel constructor and
     * newArray to allocate typed arrays of this class.
     */
    public static final Creator<KHListBeanRp> CREATOR = new Creator<KHListBeanRp>() {
        @Override
        public KHListBeanRp createFromParcel(Parcel in) {
            return new KHListBeanRp(in);
        }

        @Override
        public KHListBeanRp[] newArray(int size) {
            return new KHListBeanRp[size];
        }
    };
}
