/*
 * Holds an id and a list of WeixiuPicItem entries, each a repair price and a price mark, both kept
 * as text. All fields are private behind getters and setters that store values as given, and
 * toString delegates to the list's toString for the items.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class WeiXiuPicBean {
    private String id;
    private List<WeixiuPicItem> itemList;

    public String getId() {
        return id;
    }

    public List<WeixiuPicItem> getItemList() {
        return itemList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemList(List<WeixiuPicItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        return "WeiXiuPicBean{" +
                "id='" + id + '\'' +
                ", itemList=" + itemList +
                '}';
    }

    public static class WeixiuPicItem {
        public String getPrice_mark() {
            return price_mark;
        }

        public String getRepair_price() {
            return repair_price;
        }

        public void setPrice_mark(String price_mark) {
            this.price_mark = price_mark;
        }

        public void setRepair_price(String repair_price) {
            this.repair_price = repair_price;
        }

        @Override
        public String toString() {
            return "WeixiuPicItem{" +
                    "repair_price='" + repair_price + '\'' +
                    ", price_mark='" + price_mark + '\'' +
                    '}';
        }

        /**
         * These sit below toString but are ordinary private fields; an unset one prints as 'null'
         * inside quotes.
         */
        private String repair_price;
        private String price_mark;
    }
}
