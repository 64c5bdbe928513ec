/*
 * Models one page of product-list results as a list of rows plus a total. Each row is a static
 * nested ProductListBean holding one product's ids, code, sale name, creator, picture, creation
 * time and subscription flag. Nothing here fills or checks the rows, so rows stays null until
 * setRows is called. The outer toString embeds each row's own toString through the list's string
 * form.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class ProductListCanDyBean {
    private List<ProductListBean> rows;
    /**
     * Held as a String, so callers needing arithmetic must parse it themselves and handle null or
     * non-numeric text.
     */
    private String total;

    /**
     * Static, so rows can be created and deserialized without an enclosing page object.
     */
    public static class ProductListBean {
        public long create_time;
        public String createrName;
        public String id;
        /**
         * Primitive int, so an unset flag reads as 0; the code does not define which values mean
         * subscribed.
         */
        public int isSubscribe;
        public String list_pic_url;
        public String product_code;
        public String sale_id;
        public String sale_name;
        public String sub_id;

        public long getCreate_time() {
            return this.create_time;
        }

        public String getCreaterName() {
            return this.createrName;
        }

        public String getId() {
            return this.id;
        }

        public int getIsSubscribe() {
            return this.isSubscribe;
        }

        public String getList_pic_url() {
            return this.list_pic_url;
        }

        public String getProduct_code() {
            return this.product_code;
        }

        public String getSale_id() {
            return this.sale_id;
        }

        public String getSale_name() {
            return this.sale_name;
        }

        public String getSub_id() {
            return this.sub_id;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setList_pic_url(String list_pic_url) {
            this.list_pic_url = list_pic_url;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public void setSale_name(String sale_name) {
            this.sale_name = sale_name;
        }

        public void setSub_id(String sub_id) {
            this.sub_id = sub_id;
        }

        @Override
        public String toString() {
            return "ProductListBean{" +
                    "id='" + id + '\'' +
                    ", sale_id='" + sale_id + '\'' +
                    ", create_time=" + create_time +
                    ", product_code='" + product_code + '\'' +
                    ", sale_name='" + sale_name + '\'' +
                    ", createrName='" + createrName + '\'' +
                    ", isSubscribe=" + isSubscribe +
                    ", list_pic_url='" + list_pic_url + '\'' +
                    '}';
        }
    }

    public List<ProductListBean> getRows() {
        return this.rows;
    }

    public String getTotal() {
        return this.total;
    }

    public void setRows(List<ProductListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * A null rows list prints as rows=null, while an empty list prints as rows=[].
     */
    @Override
    public String toString() {
        return "ProductListCanDyBean{" +
                "total='" + total + '\'' +
                ", rows=" + rows +
                '}';
    }
}
