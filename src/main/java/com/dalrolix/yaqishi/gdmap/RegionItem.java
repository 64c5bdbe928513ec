/*
 * Holds one map point: its position plus the text and status fields that ClusterOverlay uses to
 * group it and draw its icon. The constructor sets every field except mapMessage, and any field
 * can be changed later through its setter; getPosition and getmLatLng return the same position.
 */
package com.dalrolix.yaqishi.gdmap;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private String mTitle;
    /**
     * Grouping key in ClusterOverlay at low zoom; items with an empty city are left out of city
     * clusters.
     */
    private String city;
    /**
     * Compared with the id given to ClusterOverlay.setClickId to choose the highlight icon.
     */
    private String id;
    private String addr;
    private String tel;
    /**
     * ClusterOverlay compares this with a fixed string to choose a different marker anchor.
     */
    private String busi_status;
    private String create_time;
    private String parent_name;
    private String bind;
    private String orther_bind;
    private String mobile;
    /**
     * Used as the name of the single-item cluster made for this item.
     */
    private String nickName;
    private String cust_id;
    /**
     * ClusterOverlay picks the label background from the values 2320 to 2324 and uses dark text
     * for 2320 and white for any other value; it is also part of the icon cache key.
     */
    private int colorSign;
    /**
     * A value of 1 shows an extra image on this item's marker icon; also part of the icon cache
     * key.
     */
    private int isSubscribe;
    private int isBind;

    //    是否上锁
    private String lock;
    /**
     * Not set by the constructor, so it stays null until setMapMessage is called.
     */
    private String mapMessage;

    /**
     * Stores each argument as given, with no checks.
     */
    public RegionItem(LatLng mLatLng, String mTitle, String city, String id,
                      String addr, String tel, String busi_status, String create_time,
                      String parent_name, String bind, String orther_bind, String mobile,
                      String nickName, String cust_id, int colorSign, int isSubscribe,
                      int isBind, String lock) {
        this.mLatLng = mLatLng;
        this.mTitle = mTitle;
        this.city = city;
        this.id = id;
        this.addr = addr;
        this.tel = tel;
        this.busi_status = busi_status;
        this.create_time = create_time;
        this.parent_name = parent_name;
        this.bind = bind;
        this.orther_bind = orther_bind;
        this.mobile = mobile;
        this.nickName = nickName;
        this.cust_id = cust_id;
        this.colorSign = colorSign;
        this.isSubscribe = isSubscribe;
        this.isBind = isBind;
        this.lock = lock;
    }

    /**
     * The icon shows an extra image only when this equals "lock"; the value is also part of the
     * icon cache key.
     */
    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getMapMessage() {
        return mapMessage;
    }

    public void setMapMessage(String mapMessage) {
        this.mapMessage = mapMessage;
    }

    public int getColorSign() {
        return colorSign;
    }

    public void setColorSign(int colorSign) {
        this.colorSign = colorSign;
    }

    public String getOrther_bind() {
        return orther_bind;
    }

    public void setOrther_bind(String orther_bind) {
        this.orther_bind = orther_bind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBusi_status() {
        return busi_status;
    }

    public void setBusi_status(String busi_status) {
        this.busi_status = busi_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public LatLng getmLatLng() {
        return mLatLng;
    }

    public void setmLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getCity() {
        return city;
    }

    /**
     * A changed city affects grouping only at the next full recalculation.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }
}
