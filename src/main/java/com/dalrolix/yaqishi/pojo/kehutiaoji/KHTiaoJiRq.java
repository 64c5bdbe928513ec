/*
 * Top-level holder for a salesman id and a list of customer id strings, built either empty and
 * filled through setters or in one step through the two-argument constructor.
 */
package com.dalrolix.yaqishi.pojo.kehutiaoji;

import java.util.List;

public class KHTiaoJiRq {
    private String salesmanId;
    /**
     * Both the setter and the constructor store the given list reference, so later changes to that
     * list show in getCusts and toString.
     */
    private List<String> custs;

    public KHTiaoJiRq() {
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
        return "KHTiaoJiRq{" +
                "salesmanId='" + salesmanId + '\'' +
                ", custs=" + custs +
                '}';
    }
    public KHTiaoJiRq(String salesmanId, List<String> custs) {
        this.salesmanId = salesmanId;
        this.custs = custs;
    }

}
