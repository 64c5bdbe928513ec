/*
 * Holds the request values for one verification call in the nested DoVerificationRq holder. A
 * caller fills it through the five-argument constructor, or through the no-argument constructor
 * followed by setters, and reads it back through getters. Every value, the money amounts included,
 * is kept as a String, so no parsing or rounding happens here.
 */
package com.dalrolix.yaqishi.pojo;

public class DoVerificationBean {

    /**
     * Static nested, so it can be created without an enclosing DoVerificationBean instance; the
     * outer class has no members of its own.
     */
    public static class DoVerificationRq{

        private String net_cust_id;
        private String order_code;
        private String refund_order_code;
        private String bill_money;
        private String commission;

        /**
         * The parameters are all Strings and follow the field order. Swapping bill_money and
         * commission at a call site therefore compiles but stores the two amounts crosswise.
         */
        public DoVerificationRq(String net_cust_id, String order_code, String refund_order_code, String bill_money, String commission) {
            this.net_cust_id = net_cust_id;
            this.order_code = order_code;
            this.refund_order_code = refund_order_code;
            this.bill_money = bill_money;
            this.commission = commission;
        }



        public DoVerificationRq() {
        }

        public String getBill_money() {
            return bill_money;
        }

        public String getCommission() {
            return commission;
        }

        public String getNet_cust_id() {
            return net_cust_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getRefund_order_code() {
            return refund_order_code;
        }

        public void setBill_money(String bill_money) {
            this.bill_money = bill_money;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setNet_cust_id(String net_cust_id) {
            this.net_cust_id = net_cust_id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setRefund_order_code(String refund_order_code) {
            this.refund_order_code = refund_order_code;
        }

        @Override
        public String toString() {
            // Quotes every value, so a null field prints as 'null' inside quotes and an empty
            // string prints as ''.
            return "DoVerificationRq{" +
                    "net_cust_id='" + net_cust_id + '\'' +
                    ", order_code='" + order_code + '\'' +
                    ", refund_order_code='" + refund_order_code + '\'' +
                    ", bill_money='" + bill_money + '\'' +
                    ", commission='" + commission + '\'' +
                    '}';
        }
    }
}
