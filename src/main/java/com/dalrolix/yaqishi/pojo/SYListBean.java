/*
 * Describes a date-grouped list. SYListRPYWY holds a date string and its ItemBean entries. Each
 * ItemBean carries one business record: type, name, class, creation time, bill money, commission,
 * first-order money and id. All amounts are strings, so totals or comparisons need parsing by the
 * caller. SYListBean has no fields and only encloses these types.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class SYListBean {

    /**
     * An inner, non-static class, so creating one in code needs an enclosing SYListBean, as in
     * outer.new SYListRPYWY().
     */
    public class SYListRPYWY {
        private String date;
        /**
         * Null until set; no empty-list default is supplied.
         */
        private List<ItemBean> item;

        public String getDate() {
            return date;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * Also non-static and one level deeper, so a new ItemBean needs an SYListRPYWY instance,
         * which in turn needs an SYListBean.
         */
        public class ItemBean {
            /**
             * Money values such as "12.50" stay as text; no rounding or formatting happens here.
             */
            private String bill_money;
            private String buss_name;
            private String buss_type;
            private String class_type;
            private String commission;
            private String create_time;
            private String first_order_money;
            private String id;

            public String getBill_money() {
                return bill_money;
            }

            public String getBuss_name() {
                return buss_name;
            }

            public String getBuss_type() {
                return buss_type;
            }

            public String getClass_type() {
                return class_type;
            }

            public String getCommission() {
                return commission;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFirst_order_money() {
                return first_order_money;
            }

            public String getId() {
                return id;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
            }

            public void setBuss_name(String buss_name) {
                this.buss_name = buss_name;
            }

            public void setBuss_type(String buss_type) {
                this.buss_type = buss_type;
            }

            public void setClass_type(String class_type) {
                this.class_type = class_type;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setFirst_order_money(String first_order_money) {
                this.first_order_money = first_order_money;
            }

            public void setId(String id) {
                this.id = id;
            }

            @Override
            public String toString() {
                return "ItemBean{" +
                        "buss_type='" + buss_type + '\'' +
                        ", buss_name='" + buss_name + '\'' +
                        ", class_type='" + class_type + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", bill_money='" + bill_money + '\'' +
                        ", commission='" + commission + '\'' +
                        ", id='" + id + '\'' +
                        ", first_order_money='" + first_order_money + '\'' +
                        '}';
            }
        }
    }
}
