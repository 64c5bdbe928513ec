/*
 * Wraps a record of an id, a customer id and a call text in the inner getCallBeanRP holder; the
 * outer class holds nothing itself.
 */
package com.dalrolix.yaqishi.pojo;

public class GetCallBean {
    /**
     * Non-static inner class, so `new` needs an enclosing GetCallBean instance. Its fields are
     * private and reachable only through the accessors below.
     */
    public  class getCallBeanRP{
        private String  id; //  编号'; DEFAULT NULL
        private String  cust_id; //  客户id'; DEFAULT NULL
        private String  call_text; //  拨打内容'; DEFAULT NULL


        public String getCall_text() {
            return call_text;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getId() {
            return id;
        }

        public void setCall_text(String call_text) {
            this.call_text = call_text;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "getCallBeanRP{" +
                    "id='" + id + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    ", call_text='" + call_text + '\'' +
                    '}';
        }
    }
}
