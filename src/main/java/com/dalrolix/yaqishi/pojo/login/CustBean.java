/*
 * Wraps a single UserInfo under the field name cust, with a getter, setter and a toString that
 * prints it.
 */
package com.dalrolix.yaqishi.pojo.login;

public class CustBean {
    private UserInfo cust;

    public UserInfo getCust() {
        return cust;
    }

    public void setCust(UserInfo cust) {
        this.cust = cust;
    }

    @Override
    public String toString() {
        return "CustBean{" +
                "cust=" + cust +
                '}';
    }
}
