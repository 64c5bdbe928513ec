/*
 * Groups two holders for an order list. OrderListPagerRPContent describes one order row: its code,
 * commission amount, customer, sale and payment times, the person earning the commission, and the
 * commission status. OrderListPagerRPAttrs holds the order count and total amount. Both are
 * non-static inner classes, so instances exist only through an OrderListPagerBean, and every
 * value, amounts included, is a string the caller must parse before doing arithmetic.
 */
package com.dalrolix.yaqishi.pojo;

public class OrderListPagerBean {

    /**
     * Created as outer.new OrderListPagerRPContent(), since it keeps a reference to its enclosing
     * OrderListPagerBean.
     */
    public class OrderListPagerRPContent {
        //订单id
        private String id;
        //订单编号
        private String order_code;
        //佣金
        private String settle_amount;
        // 客户id
        private String cust_id;
        //销售时间
        private String submit_time;
        //付款时间
        private String pay_success_time;
        //佣金提成人
        private String creater;
        // 佣金状态
        private String tg_settle_status;

        public String getCreater() {
            return creater;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getId() {
            return id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getPay_success_time() {
            return pay_success_time;
        }

        public String getSettle_amount() {
            return settle_amount;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public String getTg_settle_status() {
            return tg_settle_status;
        }

        public void setCreater(String creater) {
            this.creater = creater;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setPay_success_time(String pay_success_time) {
            this.pay_success_time = pay_success_time;
        }


        public void setSettle_amount(String settle_amount) {
            this.settle_amount = settle_amount;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public void setTg_settle_status(String tg_settle_status) {
            this.tg_settle_status = tg_settle_status;
        }

        @Override
        public String toString() {
            // Prints under the label OrderListPagerRP, with every field quoted, so an unset field
            // shows as 'null'.
            return "OrderListPagerRP{" +
                    "id='" + id + '\'' +
                    ", order_code='" + order_code + '\'' +
                    ", settle_amount='" + settle_amount + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    ", submit_time='" + submit_time + '\'' +
                    ", pay_success_time='" + pay_success_time + '\'' +
                    ", creater='" + creater + '\'' +
                    ", tg_settle_status='" + tg_settle_status + '\'' +
                    '}';
        }
    }

    /**
     * countNum is read and written only through getCountMum and setCountMum; no accessor carries
     * the field's own name, so getter-based code sees the property as countMum.
     */
    public class OrderListPagerRPAttrs {
        // 订单总数
        private String countNum;
        // 订单总额
        private String countMoney;

        public String getCountMoney() {
            return countMoney;
        }

        public String getCountMum() {
            return countNum;
        }

        public void setCountMoney(String countMoney) {
            this.countMoney = countMoney;
        }

        public void setCountMum(String countNum) {
            this.countNum = countNum;
        }
    }


}
