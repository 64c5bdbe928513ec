package com.dalrolix.yaqishi.pojo;

/**
 * One day of query/last_fifteen_achievement: the day and the money taken on it.
 */
public class pointBean {
    private String dateIndex;
    private String money;

    public String getDateIndex() {
        return dateIndex;
    }

    public String getMoney() {
        return money;
    }
}
