/*
 * Holds one browsing-history record as plain mutable state: who viewed it (customer id, nickname,
 * mobile, avatar), which product (product id, sale name, list picture), when, and for how long.
 * Each field has one matching getter and setter with no checks, so any value, including null for
 * the strings, is stored as given.
 */
package com.dalrolix.yaqishi.pojo;

public class ProductBrowsingHistory {
    private String avatar;
    /**
     * Primitive long, so a record that never had it set reads as 0 rather than null; the code does
     * not fix its unit.
     */
    private long create_time;
    private String cust_id;
    /**
     * Primitive int that defaults to 0 when unset, which cannot be told apart from a real zero
     * duration.
     */
    private int duration;
    private String list_pic_url;
    private String mobile;
    private String nick_name;
    private String product_id;
    private String sale_name;

    public String getAvatar() {
        return this.avatar;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getCust_id() {
        return this.cust_id;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getList_pic_url() {
        return this.list_pic_url;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getSale_name() {
        return this.sale_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setList_pic_url(String list_pic_url) {
        this.list_pic_url = list_pic_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSale_name(String sale_name) {
        this.sale_name = sale_name;
    }
}
