package com.dalrolix.yaqishi.pojo;

/**
 * One record of cust/auth/authRecords (a change of a customer's certification).
 */
public class RzLsRp {
    private String company_name;
    private String audit_status;
    private String audit_time;

    public String getCompany_name() {
        return company_name;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getAudit_time() {
        return audit_time;
    }
}
