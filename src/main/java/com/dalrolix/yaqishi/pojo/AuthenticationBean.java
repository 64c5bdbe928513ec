/*
 * Groups the request and response types for a submission that carries a customer id, a company
 * type and four image slots, each given as an id plus a picture URL. AuthenticationRq is a plain
 * holder whose public fields also have matching getters and setters, and its toString prints every
 * field. AuthenticationRp declares no members.
 */
package com.dalrolix.yaqishi.pojo;

public class AuthenticationBean {


    /**
     * Static, so it can be built without an AuthenticationBean instance. Nothing here checks that
     * any field is set.
     */
    public static class AuthenticationRq {

        /**
         * Held as a String, like every other field in this request.
         */
        public String cust_id;
        public String company_type;
        /**
         * imgId and picUrl form one pair. The busi_lic, class2_license and medical_lic fields
         * below follow the same id-plus-URL pattern, and nothing enforces that both halves of a
         * pair are set together.
         */
        public String imgId;
        public String picUrl;
        public String busi_lic_imgId;
        public String busi_lic_picUrl;
        public String class2_license_imgId;
        public String class2_license_picUrl;
        public String medical_lic_imgId;
        public String medical_lic_picUrl;

        public String getBusi_lic_imgId() {
            return busi_lic_imgId;
        }

        public String getBusi_lic_picUrl() {
            return busi_lic_picUrl;
        }

        public String getClass2_license_imgId() {
            return class2_license_imgId;
        }

        public String getClass2_license_picUrl() {
            return class2_license_picUrl;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getImgId() {
            return imgId;
        }

        public String getMedical_lic_imgId() {
            return medical_lic_imgId;
        }

        public String getMedical_lic_picUrl() {
            return medical_lic_picUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        /**
         * Setters and getters pass values straight through, with no trimming, null checks or
         * format checks.
         */
        public void setBusi_lic_imgId(String busi_lic_imgId) {
            this.busi_lic_imgId = busi_lic_imgId;
        }

        public void setBusi_lic_picUrl(String busi_lic_picUrl) {
            this.busi_lic_picUrl = busi_lic_picUrl;
        }

        public void setClass2_license_imgId(String class2_license_imgId) {
            this.class2_license_imgId = class2_license_imgId;
        }

        public void setClass2_license_picUrl(String class2_license_picUrl) {
            this.class2_license_picUrl = class2_license_picUrl;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public void setMedical_lic_imgId(String medical_lic_imgId) {
            this.medical_lic_imgId = medical_lic_imgId;
        }

        public void setMedical_lic_picUrl(String medical_lic_picUrl) {
            this.medical_lic_picUrl = medical_lic_picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Prints each field in declaration order with its value in quotes. A null field appears as
         * the text null inside the quotes, for example cust_id='null'.
         */
        @Override
        public String toString() {
            return "AuthenticationRq{" +
                    "cust_id='" + cust_id + '\'' +
                    ", company_type='" + company_type + '\'' +
                    ", imgId='" + imgId + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", busi_lic_imgId='" + busi_lic_imgId + '\'' +
                    ", busi_lic_picUrl='" + busi_lic_picUrl + '\'' +
                    ", class2_license_imgId='" + class2_license_imgId + '\'' +
                    ", class2_license_picUrl='" + class2_license_picUrl + '\'' +
                    ", medical_lic_imgId='" + medical_lic_imgId + '\'' +
                    ", medical_lic_picUrl='" + medical_lic_picUrl + '\'' +
                    '}';
        }
    }

    /**
     * 返回
     */
   public class AuthenticationRp {
    }
}
