/*
 * Carries a commission rate for a net user id as a static nested request. The rate is stored as a
 * string and is not parsed or range-checked here.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdateSalesmanRate {
    /**
     * Static with no constructor: both fields start null and are filled through setters.
     */
    public static class UpdateSalesmanRateRQ {
        private String commission_rate;
        private String net_user_id;

        public String getCommission_rate() {
            return this.commission_rate;
        }

        public String getNet_user_id() {
            return this.net_user_id;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setNet_user_id(String net_user_id) {
            this.net_user_id = net_user_id;
        }

        @Override
        public String toString() {
            return "UpdateSalesmanRateRQ{" +
                    "net_user_id='" + net_user_id + '\'' +
                    ", commission_rate='" + commission_rate + '\'' +
                    '}';
        }
    }
}
