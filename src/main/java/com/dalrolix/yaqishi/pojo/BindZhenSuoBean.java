package com.dalrolix.yaqishi.pojo;

/**
 * Body of geo/bind and geo/unBind: the clinic (id) and the customer account (mobile).
 */
public class BindZhenSuoBean {
    public static class BindZSRQ {
        private String id;
        private String mobile;

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
