/*
 * Carries a product's name, picture, URL and sale id. The fields are public and also have getters
 * and setters, so they can be read or written either way, with no validation.
 */
package com.dalrolix.yaqishi.pojo;

public class ProductChatInfo {

    public String product_name;
    public String product_pic;
    public String product_url;
    public String sale_id;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_pic() {
        return product_pic;
    }

    public String getProduct_url() {
        return product_url;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_pic(String product_pic) {
        this.product_pic = product_pic;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    /**
     * Lists sale_id first and product_name last, the reverse of the declaration order; null fields
     * print as the text null.
     */
    @Override
    public String toString() {
        return "ProductChatInfo{" +
                "sale_id='" + sale_id + '\'' +
                ", product_url='" + product_url + '\'' +
                ", product_pic='" + product_pic + '\'' +
                ", product_name='" + product_name + '\'' +
                '}';
    }
}
