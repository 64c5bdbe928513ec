/*
 * Bundles an old password, a new password and a customer id. cust_id defaults to the customer id
 * of MyApp.defaultCity, read when the object is built, unless the three-argument constructor
 * supplies one.
 */
package com.dalrolix.yaqishi.pojo;

import com.dalrolix.yaqishi.MyApp;

public class UserPassWordBean {
    private String ori_password;
    private String password;
    /**
     * This initializer runs before either constructor body, so MyApp.defaultCity must be non-null
     * even when the three-argument constructor then overwrites cust_id. Later changes to
     * defaultCity do not update an existing object.
     */
    private String cust_id = MyApp.defaultCity.getCust_id();

    public UserPassWordBean(String ori_password, String password) {
        this.ori_password = ori_password;
        this.password = password;
    }

    public String getCust_id() {
        return this.cust_id;
    }

    public String getOri_password() {
        return this.ori_password;
    }

    public String getPassword() {
        return this.password;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setOri_password(String ori_password) {
        this.ori_password = ori_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "UserPassWordBean{" +
                "ori_password='" + ori_password + '\'' +
                ", password='" + password + '\'' +
                ", cust_id='" + cust_id + '\'' +
                '}';
    }

    public UserPassWordBean(String ori_password, String password, String cust_id) {
        this.ori_password = ori_password;
        this.password = password;
        this.cust_id = cust_id;
    }
}
