/*
 * Holds the profile of the signed-in user as sixteen string fields and lets it travel between
 * Android components as a Parcelable. Writing and reading use one fixed field order. writeToParcel
 * emits the sixteen strings one after another, and the CREATOR hands the parcel to the Parcel
 * constructor, which reads them back in that same order. Callers fill and read the object through
 * plain getters and setters. No field is validated, converted or defaulted, so every value, counts
 * and flags included, stays exactly the string it was given.
 */
package com.dalrolix.yaqishi.pojo.login;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * 用户ID
     */
    private String id;
    /**
     * 登录名(邮箱或手机号)
     */
    private String username;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 店铺或用户真实名称
     */
    private String real_name;
    /**
     * 用户是否设置支付账号(0:不可用-未设置,1:可用-已设置)
     */
    private String open_pay_pwd;
    /**
     * 手机号是否有效
     */
    private String valid_mobile;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 头像地址(文件网络地址)
     */
    private String icon_url;
    /**
     * 头像地址(存入的地址)
     */
    private String icon;
    /**
     * 头像地址(文件网络地址)
     */
    private String file_url;

    /**
     * 认证状态名称
     */
    private String auth_status;

    /**
     * 采购数量
     */
    private String cust_num;

    /**
     * 销售数量
     */
    private String sale_num;

    /**
     * 服务数量
     */
    private String service_num;

    /**
     * 店铺或用户名称
     */
    private String show_name;

    /**
     * 认证公司名称
     */
    private String cust_company_name;

    /**
     * Leaves every field null until the setters fill it; any field never set is written to a
     * parcel as null and read back as null.
     */
    public UserInfo() {
    }

    /**
     * Rebuilds an instance by reading the strings in exactly the order writeToParcel wrote them.
     * Parcel records no field names, so swapping two reads here would silently put each value into
     * the other's field. A string written as null comes back as null.
     */
    public UserInfo(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.mobile = in.readString();
        this.real_name = in.readString();
        this.open_pay_pwd = in.readString();
        this.valid_mobile = in.readString();
        this.nickname = in.readString();
        this.icon_url = in.readString();
        this.icon = in.readString();
        this.file_url = in.readString();
        this.auth_status = in.readString();
        this.cust_num = in.readString();
        this.sale_num = in.readString();
        this.service_num = in.readString();
        this.show_name = in.readString();
        this.cust_company_name = in.readString();
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getCust_company_name() {
        return cust_company_name;
    }

    public String getCust_num() {
        return cust_num;
    }

    public String getFile_url() {
        return icon_url;
    }

    public String getFlie_url() {
        return file_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_pay_pwd() {
        return open_pay_pwd;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSale_num() {
        return sale_num;
    }

    public String getService_num() {
        return service_num;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getUsername() {
        return username;
    }

    public String getValid_mobile() {
        return valid_mobile;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public void setCust_company_name(String cust_company_name) {
        this.cust_company_name = cust_company_name;
    }

    public void setCust_num(String cust_num) {
        this.cust_num = cust_num;
    }

    public void setFile_url(String file_url) {
        this.icon_url = file_url;
    }

    public void setFlie_url(String flie_url) {
        this.file_url = flie_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_pay_pwd(String open_pay_pwd) {
        this.open_pay_pwd = open_pay_pwd;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSale_num(String sale_num) {
        this.sale_num = sale_num;
    }

    public void setService_num(String service_num) {
        this.service_num = service_num;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValid_mobile(String valid_mobile) {
        this.valid_mobile = valid_mobile;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", real_name='" + real_name + '\'' +
                ", open_pay_pwd='" + open_pay_pwd + '\'' +
                ", valid_mobile='" + valid_mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", icon='" + icon + '\'' +
                ", file_url='" + file_url + '\'' +
                ", auth_status='" + auth_status + '\'' +
                '}';
    }

    /**
     * Returns 0 because the flattened form carries only strings and no file descriptors, so no
     * content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields back to back with no names or count, and does not read flags. Any
     * field added to the class must be written here and read in the Parcel constructor at the same
     * position, or every later field shifts. For example, inserting a write before auth_status
     * without a matching read would land that value in auth_status and move cust_num onward by
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.mobile);
        dest.writeString(this.real_name);
        dest.writeString(this.open_pay_pwd);
        dest.writeString(this.valid_mobile);
        dest.writeString(this.nickname);
        dest.writeString(this.icon_url);
        dest.writeString(this.icon);
        dest.writeString(this.file_url);
        dest.writeString(this.auth_status);
        dest.writeString(this.cust_num);
        dest.writeString(this.sale_num);
        dest.writeString(this.service_num);
        dest.writeString(this.show_name);
        dest.writeString(this.cust_company_name);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it turns a parcel back
     * into a UserInfo, for instance when the object is taken out of an Intent or Bundle.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Only allocates an array of the requested size; its slots start as null and the
            // framework fills them.
            return new UserInfo[size];
        }

    };
}
