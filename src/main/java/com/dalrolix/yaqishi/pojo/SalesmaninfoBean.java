/*
 * Encloses SalesmanRateRq, a pair of string fields for a commission rate and a net user id.
 */
package com.dalrolix.yaqishi.pojo;

public class SalesmaninfoBean {

    /**
     * A non-static inner class, so creating it needs an existing SalesmaninfoBean instance.
     */
    public class SalesmanRateRq{
        private String commission_rate;
        private String net_user_id;

        public String getCommission_rate() {
            return commission_rate;
        }

        public String getNet_user_id() {
            return net_user_id;
        }

        public void setCommission_rate(String commission_rate) {
            this.commission_rate = commission_rate;
        }

        public void setNet_user_id(String net_user_id) {
            this.net_user_id = net_user_id;
        }
    }
}
