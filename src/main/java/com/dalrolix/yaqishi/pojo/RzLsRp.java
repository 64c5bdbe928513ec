package com.dalrolix.yaqishi.pojo;

/**
 * One record of cust/auth/authRecords (a change of a customer's certification).
 */
public class RzLsRp {
}
