/*
 * Pairs a customer id with call text as two string fields, with getters, setters and a toString
 * that prints call_text first.
 */
package com.dalrolix.yaqishi.pojo;

public class SetCallBean {

    private String call_text;
    private String cust_id;

    public String getCall_text() {
        return this.call_text;
    }

    public String getCust_id() {
        return this.cust_id;
    }

    public void setCall_text(String call_text) {
        this.call_text = call_text;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    @Override
    public String toString() {
        return "SetCallBean{" +
                "call_text='" + call_text + '\'' +
                ", cust_id='" + cust_id + '\'' +
                '}';
    }
}
