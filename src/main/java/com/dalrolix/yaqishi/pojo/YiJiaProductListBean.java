/*
 * Holds one page as a list of rows, each giving a record id and its customer id as strings.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

/**
 * content of cust/nego/list: one page of a customer's negotiated prices.
 */
public class YiJiaProductListBean {
    public static class YiJiaProductListRP {
        /**
         * Starts null, so check it before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }
    }

    public static class RowsBean {
        private String id;
        private String cust_id;

        public String getId() {
            return id;
        }

        public String getCust_id() {
            return cust_id;
        }
    }
}
