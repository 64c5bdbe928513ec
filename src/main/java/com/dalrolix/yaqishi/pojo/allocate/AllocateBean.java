/*
 * Holds AllocateRq, a salesman id paired with a list of customer id strings, with accessors and a
 * toString for logging; the outer class has no state of its own and only scopes the nested type.
 */
package com.dalrolix.yaqishi.pojo.allocate;

import java.util.List;

public class AllocateBean {

    /**
     * AllocateRq is not static, so constructing one needs an enclosing AllocateBean instance, for
     * example outer.new AllocateRq().
     */
    public class AllocateRq {
        /**'salesmanId':'21','custs':['用户id','用户id']*/
        private String salesmanId;
        private List<String> custs;

        public AllocateRq() {
        }
        public List<String> getCusts() {
            return custs;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setCusts(List<String> custs) {
            this.custs = custs;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        @Override
        public String toString() {
            return "AllocateRq{" +
                    "salesmanId='" + salesmanId + '\'' +
                    ", custs=" + custs +
                    '}';
        }

    }

}
