package com.dalrolix.yaqishi.pojo;

import java.util.List;

/**
 * attrs of cust/voucher/list: the vouchers the account may give away.
 */
public class VouchersRP {
    private List<VouchersBean> vouchers;

    public List<VouchersBean> getVouchers() {
        return vouchers;
    }

    public static class VouchersBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
