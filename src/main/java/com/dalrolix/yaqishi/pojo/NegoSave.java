/*
 * Holds the request fields for saving a negotiated product price: the product id, the agreed
 * amount and the id of the matching bargaining record, all as strings, plus a status that starts
 * as "1". NegoSaveRq is a non-static inner class, so it can only be created through a NegoSave
 * instance.
 */
package com.dalrolix.yaqishi.pojo;

public class NegoSave {
    public class NegoSaveRq {
        //商品id
        private String product_id;
        //商品砍价金额
        private String final_price;
        //对应砍价的 砍价id
        private String sale_id;

        /**
         * Every new request starts with "1" and keeps it unless setStatus replaces it.
         */
        private String status = "1";

        public String getFinal_price() {
            return final_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSale_id() {
            return sale_id;
        }

        public String getStatus() {
            return status;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSale_id(String sale_id) {
            this.sale_id = sale_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "NegoSaveRq{" +
                    "product_id='" + product_id + '\'' +
                    ", final_price='" + final_price + '\'' +
                    ", sale_id='" + sale_id + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}
