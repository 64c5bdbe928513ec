/*
 * Wraps a static nested request type that pairs a record id with a product_catalogue string; the
 * outer class has no fields.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdataCatalogue {
    public static class UpdataCatalogueRq {
        private String id;
        private String product_catalogue;

        public String getId() {
            return this.id;
        }

        public String getProduct_catalogue() {
            return this.product_catalogue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProduct_catalogue(String product_catalogue) {
            this.product_catalogue = product_catalogue;
        }

        /**
         * Prints product_catalogue before id, the reverse of their field order.
         */
        @Override
        public String toString() {
            return "UpdataCatalogueRq{" +
                    "product_catalogue='" + product_catalogue + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
