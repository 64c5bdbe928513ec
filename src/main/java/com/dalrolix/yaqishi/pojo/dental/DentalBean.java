/*
 * Defines two static nested holders for dental records: DentalRP, a wide model with location,
 * contact, status and binding fields plus an AMap Marker slot, and DentalRQ, a narrower set of
 * fields that includes a password. Neither type validates or converts anything, and every accessor
 * reads or writes one field directly. Shared names such as addr, lat, longitude and tel appear in
 * both, but values move between the two types only if calling code copies them field by field.
 */
package com.dalrolix.yaqishi.pojo.dental;

import com.amap.api.maps.model.Marker;

public class DentalBean {
    /**
     * Static, so new DentalBean.DentalRP() works without an enclosing DentalBean; it has only the
     * implicit no-argument constructor, so every field starts as null or 0 until set.
     */
    public static class DentalRP {

        private String addr;
        /**
         * bind is a String while isBind is an int; they are separate fields with separate
         * accessors, and nothing here keeps them in agreement.
         */
        private String bind;
        private String busi_status;
        private String city_name;
        /**
         * colorSign, isBind and isSubscribe are the only int fields, so a fresh object reports 0
         * for each, which callers cannot tell apart from an explicitly set 0.
         */
        private int colorSign;
        private String create_time;
        private String cust_id;
        private String dental_name;
        private String dz_url;
        private String id;
        private int isBind;
        private int isSubscribe;
        /**
         * Coordinates are stored as text, so placing them on a map means parsing both, e.g.
         * Double.parseDouble("30.5") gives 30.5; a null or non-numeric value fails at that parse,
         * not when set here.
         */
        private String lat;
        private String lock;
        private String longitude;
        /**
         * Holds an AMap SDK map marker object rather than plain data, so a record and the marker
         * drawn for it can travel together; it is the only field that is neither a String nor an
         * int.
         */
        private Marker marker;
        private String mobile;
        private String nickName;
        private String orther_bind;
        private String parent_name;
        private String tel;

        public String getAddr() {
            return addr;
        }

        public String getBind() {
            return bind;
        }

        public String getBusi_status() {
            return busi_status;
        }

        public String getCity_name() {
            return city_name;
        }

        public int getColorSign() {
            return colorSign;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getDental_name() {
            return dental_name;
        }

        public String getDz_url() {
            return dz_url;
        }

        public String getId() {
            return id;
        }

        public int getIsBind() {
            return isBind;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public String getLat() {
            return lat;
        }

        public String getLock() {
            return lock;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Returns null until setMarker is called, since no constructor or other method assigns
         * this field.
         */
        public Marker getMarker() {
            return marker;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrther_bind() {
            return orther_bind;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getTel() {
            return tel;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setBind(String bind) {
            this.bind = bind;
        }

        public void setBusi_status(String busi_status) {
            this.busi_status = busi_status;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setColorSign(int colorSign) {
            this.colorSign = colorSign;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setDental_name(String dental_name) {
            this.dental_name = dental_name;
        }

        public void setDz_url(String dz_url) {
            this.dz_url = dz_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrther_bind(String orther_bind) {
            this.orther_bind = orther_bind;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Static counterpart with ten string fields and no int or Marker fields; like DentalRP it has
     * only the implicit no-argument constructor and is filled through setters.
     */
    public static class DentalRQ {

        private String addr;
        private String city_name;
        private String dental_name;
        /**
         * lat and longitude use the same text form as in DentalRP, so values can be copied between
         * the two types without conversion.
         */
        private String lat;
        private String longitude;
        private String mobile;
        private String nickName;
        private String parent_name;
        /**
         * pwd is kept as a plain string and returned unchanged by getPwd; this class defines no
         * toString, so the default Object.toString output does not include it.
         */
        private String pwd;
        private String tel;

        public String getAddr() {
            return addr;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDental_name() {
            return dental_name;
        }

        public String getLat() {
            return lat;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getPwd() {
            return pwd;
        }

        public String getTel() {
            return tel;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setDental_name(String dental_name) {
            this.dental_name = dental_name;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }
}
