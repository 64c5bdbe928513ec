/*
 * Holds an id and a list of inner items, each carrying one repair_price string.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class AddPricesWeiXiuBean {
    private String id;
    private List<AddPricesBean> itemList;
    public class AddPricesBean{
        private String repair_price;

        private AddPricesBean() {}
    }
}
