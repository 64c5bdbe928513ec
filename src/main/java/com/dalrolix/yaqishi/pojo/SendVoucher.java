/*
 * Packages a voucher id with the id of the customer it is sent to, as a static nested request
 * type; the outer class has no fields.
 */
package com.dalrolix.yaqishi.pojo;

public class SendVoucher {
    public static class SendVoucherRq {
        private String cust_id;
        private String voucher_id;

        /**
         * Sets both ids in one step. The setters can still change either value later, and neither
         * value is checked for null.
         */
        public SendVoucherRq(String cust_id, String voucher_id) {
            this.cust_id = cust_id;
            this.voucher_id = voucher_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getVoucher_id() {
            return voucher_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setVoucher_id(String voucher_id) {
            this.voucher_id = voucher_id;
        }

        @Override
        public String toString() {
            return "SendVoucherRq{" +
                    "cust_id='" + cust_id + '\'' +
                    ", voucher_id='" + voucher_id + '\'' +
                    '}';
        }
    }
}
