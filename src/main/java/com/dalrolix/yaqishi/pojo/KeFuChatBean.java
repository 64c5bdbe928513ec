/*
 * Holds one chat entry: ids, names, images, status values, the last message with its time, an
 * unread value, an avatar and an OTBean attachment that carries a URL. imgUrl and cust_img are
 * public while the rest are private, but every field has a getter and setter. toString prints them
 * all.
 */
package com.dalrolix.yaqishi.pojo;

public class KeFuChatBean {

    /**
     * Public, unlike the fields below, so these two can be read directly as well as through
     * getImgUrl and getCust_img.
     */
    public String imgUrl;
    public String cust_img;
    private String id;
    private String seller_id;
    private String cs_name;
    private String cs_code;
    private String creater;
    private String create_time;
    private String status;
    private String user_id;
    private String user_img;
    /**
     * status, online_status, seq and the time fields are all Strings. Ordering by seq or lastTime
     * therefore compares text, where "10" sorts before "9", unless the caller parses the values
     * first.
     */
    private String seq;
    private String cust_id;
    private String online_status;
    private String seller_name;
    private String creater_name;
    private String user_name;
    private String custMobile;
    /**
     * An instance of the inner OTBean class declared at the end of this class. It stays null
     * unless set, so reading its URL needs a null check first.
     */
    private OTBean accessory;
    private String lastMsg;
    private String lastTime;
    /**
     * Kept as a String, so a numeric unread count must be parsed by the caller, with null and
     * non-numeric text handled before that.
     */
    private String unread;
    private String avatar;

    public OTBean getAccessory() {
        return accessory;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreater() {
        return creater;
    }

    public String getCreater_name() {
        return creater_name;
    }

    public String getCs_code() {
        return cs_code;
    }

    public String getCs_name() {
        return cs_name;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_img() {
        return cust_img;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getOnline_status() {
        return online_status;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getSeq() {
        return seq;
    }

    public String getStatus() {
        return status;
    }

    public String getUnread() {
        return unread;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccessory(OTBean accessory) {
        this.accessory = accessory;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setCreater_name(String creater_name) {
        this.creater_name = creater_name;
    }

    public void setCs_code(String cs_code) {
        this.cs_code = cs_code;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public void setCust_img(String cust_img) {
        this.cust_img = cust_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        // The accessory is concatenated without quotes. OTBean has no toString of its own, so it
        // prints in Object's class-name-and-hash form rather than as its URL; a null accessory
        // prints as null.
        return "KeFuChatBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", cust_img='" + cust_img + '\'' +
                ", id='" + id + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", cs_name='" + cs_name + '\'' +
                ", cs_code='" + cs_code + '\'' +
                ", creater='" + creater + '\'' +
                ", create_time='" + create_time + '\'' +
                ", status='" + status + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_img='" + user_img + '\'' +
                ", seq='" + seq + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", online_status='" + online_status + '\'' +
                ", seller_name='" + seller_name + '\'' +
                ", creater_name='" + creater_name + '\'' +
                ", user_name='" + user_name + '\'' +
                ", custMobile='" + custMobile + '\'' +
                ", accessory=" + accessory +
                ", lastMsg='" + lastMsg + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", unread='" + unread + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

    /**
     * Non-static inner class, so `new` needs an enclosing KeFuChatBean instance; it holds a single
     * URL string behind a getter and setter.
     */
    public class OTBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


}
