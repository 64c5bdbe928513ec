/*
 * Holds the voucher list of one response as read-only fields; nothing here assigns a value, so
 * each getter returns null until one is set from outside.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

/**
 * attrs of cust/voucher/list: the vouchers the account may give away.
 */
public class VouchersRP {
    /**
     * Starts null, so callers must check it before iterating.
     */
    private List<VouchersBean> vouchers;

    public List<VouchersBean> getVouchers() {
        return vouchers;
    }

    public static class VouchersBean {
        private String id;
        private String voucher_name;
        /**
         * Amounts are text, so comparing or adding them needs parsing first.
         */
        private String money;
        private String full_money;

        public String getId() {
            return id;
        }

        public String getVoucher_name() {
            return voucher_name;
        }

        public String getMoney() {
            return money;
        }

        public String getFull_money() {
            return full_money;
        }
    }
}
