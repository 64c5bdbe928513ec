package com.dalrolix.yaqishi.pojo;

/**
 * attrs of query/trackingview: the order's status name.
 */
public class WuLiuInfoAttrs {
    private String orderStatusName;

    public String getOrderStatusName() {
        return orderStatusName;
    }
}
