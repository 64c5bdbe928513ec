package com.dalrolix.yaqishi.pojo;

/**
 * Body of cust/modifyPwd: a customer's new password, set without the old one.
 */
public class ChangePwNoPwBean {
    private String cust_id;
    private String password;

    public ChangePwNoPwBean(String cust_id, String password) {
        this.cust_id = cust_id;
        this.password = password;
    }
}
