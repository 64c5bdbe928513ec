/*
 * Holds nine public text fields for one record, with no behavior.
 */
package com.dalrolix.yaqishi.pojo;

public class DaochuExcel {
    public String id, buss_code, create_time, bill_money, buss_type, cust_company_id, cust_name, salesman, reg_money;
}
