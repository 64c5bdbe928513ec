/*
 * Groups two data shapes as nested static classes. RZInfoRp.RZInfoRPAttrs wraps a CustDTO that
 * carries a customer type. RZInfoRp.RZInfoRPContent carries a company's audit record: business,
 * medical and class2 licence numbers and pictures, company details, and the audit outcome.
 * RZInfoBean and RZInfoRp have no fields and serve only as namespaces, so callers write names like
 * RZInfoBean.RZInfoRp.RZInfoRPContent. All values are strings stored without checks. The two
 * licence-picture fields each also have a second getter and setter name backed by the same field.
 */
package com.dalrolix.yaqishi.pojo;

public class RZInfoBean {
    /**
     * Static and without fields, it only groups the attrs and content types, which can be created
     * without any outer instance.
     */
    public static class RZInfoRp {
        public static class RZInfoRPAttrs {
            /**
             * Null until setCust is called, in which case toString prints cust=null.
             */
            private CustDTO cust;

            public CustDTO getCust() {
                return this.cust;
            }

            public void setCust(CustDTO cust) {
                this.cust = cust;
            }

            /**
             * Embeds CustDTO's own toString, giving nested output such as
             * RZInfoRPAttrs{cust=CustDTO{cust_type='x'}}.
             */
            @Override
            public String toString() {
                return "RZInfoRPAttrs{" +
                        "cust=" + cust +
                        '}';
            }

            /**
             * Static nested, so it can be built on its own with new
             * RZInfoBean.RZInfoRp.RZInfoRPAttrs.CustDTO().
             */
            public static class CustDTO {
                private String cust_type;

                public String getCust_type() {
                    return this.cust_type;
                }

                public void setCust_type(String cust_type) {
                    this.cust_type = cust_type;
                }

                @Override
                public String toString() {
                    return "CustDTO{" +
                            "cust_type='" + cust_type + '\'' +
                            '}';
                }
            }
        }

        /**
         * Mixes public and private fields, but every field has a getter and setter, so
         * accessor-based access works the same for all. The public ones can also be written
         * directly, which skips the setters.
         */
        public static class RZInfoRPContent {
            private String audit_man;
            private String audit_msg;
            /**
             * Kept as raw text; the code gives no meaning to particular status values.
             */
            public String audit_status;
            private String audit_time;
            public String busi_lic;
            public String busi_lic_pic;
            public String class2_license;
            public String class2_license_pic;
            private String company_name;
            private String company_type;
            public String company_type_name;
            /**
             * A String here, unlike the long create_time in other beans of this package, so the
             * value is passed through without parsing.
             */
            public String create_time;
            private String cust_id;
            private String detail;
            private String id;
            public String img_pic;
            private String license;
            public String medical_lic;
            public String medical_lic_pic;
            private String purchase_name;
            public String status;

            public String getAudit_man() {
                return this.audit_man;
            }

            public String getAudit_msg() {
                return this.audit_msg;
            }

            public String getAudit_status() {
                return this.audit_status;
            }

            public String getAudit_time() {
                return this.audit_time;
            }

            public String getBusi_lic() {
                return this.busi_lic;
            }

            public String getBusi_lic_pic() {
                return this.busi_lic_pic;
            }

            public String getClass2_license() {
                return this.class2_license;
            }

            public String getClass2_license_pic() {
                return this.class2_license_pic;
            }

            /**
             * Second name for class2_license_pic: it reads the same field, so this and
             * getClass2_license_pic always return the same value.
             */
            public String getClass2_license_picUrl() {
                return this.class2_license_pic;
            }

            public String getCompany_name() {
                return this.company_name;
            }

            public String getCompany_type() {
                return this.company_type;
            }

            public String getCompany_type_name() {
                return this.company_type_name;
            }

            public String getCreate_time() {
                return this.create_time;
            }

            public String getCust_id() {
                return this.cust_id;
            }

            public String getDetail() {
                return this.detail;
            }

            public String getId() {
                return this.id;
            }

            public String getImg_pic() {
                return this.img_pic;
            }

            public String getLicense() {
                return this.license;
            }

            public String getMedical_lic() {
                return this.medical_lic;
            }

            public String getMedical_lic_pic() {
                return this.medical_lic_pic;
            }

            /**
             * Second name for medical_lic_pic; it returns exactly what getMedical_lic_pic returns.
             */
            public String getMedical_lic_picUrl() {
                return this.medical_lic_pic;
            }

            public String getPurchase_name() {
                return this.purchase_name;
            }

            public String getStatus() {
                return this.status;
            }

            public void setAudit_man(String audit_man) {
                this.audit_man = audit_man;
            }

            public void setAudit_msg(String audit_msg) {
                this.audit_msg = audit_msg;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public void setBusi_lic(String busi_lic) {
                this.busi_lic = busi_lic;
            }

            public void setBusi_lic_pic(String busi_lic_pic) {
                this.busi_lic_pic = busi_lic_pic;
            }

            public void setClass2_license(String class2_license) {
                this.class2_license = class2_license;
            }

            public void setClass2_license_pic(String class2_license_pic) {
                this.class2_license_pic = class2_license_pic;
            }

            /**
             * Writes the same field as setClass2_license_pic, so whichever is called last wins:
             * setClass2_license_pic("a") then setClass2_license_picUrl("b") leaves both getters
             * returning b.
             */
            public void setClass2_license_picUrl(String class2_license_pic) {
                this.class2_license_pic = class2_license_pic;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCompany_type(String company_type) {
                this.company_type = company_type;
            }

            public void setCompany_type_name(String company_type_name) {
                this.company_type_name = company_type_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg_pic(String img_pic) {
                this.img_pic = img_pic;
            }

            public void setLicense(String license) {
                this.license = license;
            }

            public void setMedical_lic(String medical_lic) {
                this.medical_lic = medical_lic;
            }

            public void setMedical_lic_pic(String medical_lic_pic) {
                this.medical_lic_pic = medical_lic_pic;
            }

            /**
             * Shares medical_lic_pic with setMedical_lic_pic, so the later of the two calls
             * decides the stored value.
             */
            public void setMedical_lic_picUrl(String medical_lic_pic) {
                this.medical_lic_pic = medical_lic_pic;
            }

            public void setPurchase_name(String purchase_name) {
                this.purchase_name = purchase_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Covers all 21 fields, in an order different from their declaration; the picUrl
             * aliases add no entries because they share fields.
             */
            @Override
            public String toString() {
                return "RZInfoRPContent{" +
                        "id='" + id + '\'' +
                        ", cust_id='" + cust_id + '\'' +
                        ", company_type='" + company_type + '\'' +
                        ", license='" + license + '\'' +
                        ", audit_status='" + audit_status + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", status='" + status + '\'' +
                        ", busi_lic='" + busi_lic + '\'' +
                        ", medical_lic='" + medical_lic + '\'' +
                        ", class2_license='" + class2_license + '\'' +
                        ", company_type_name='" + company_type_name + '\'' +
                        ", img_pic='" + img_pic + '\'' +
                        ", busi_lic_pic='" + busi_lic_pic + '\'' +
                        ", class2_license_pic='" + class2_license_pic + '\'' +
                        ", medical_lic_pic='" + medical_lic_pic + '\'' +
                        ", company_name='" + company_name + '\'' +
                        ", detail='" + detail + '\'' +
                        ", audit_man='" + audit_man + '\'' +
                        ", audit_time='" + audit_time + '\'' +
                        ", audit_msg='" + audit_msg + '\'' +
                        ", purchase_name='" + purchase_name + '\'' +
                        '}';
            }
        }
    }
}
