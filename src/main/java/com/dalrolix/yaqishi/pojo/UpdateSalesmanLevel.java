/*
 * Carries an id and a partner level id as an inner request type with plain accessors.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdateSalesmanLevel {

    /**
     * Unlike the static request types elsewhere in this package, this is an inner class, so it is
     * created as outer.new UpdateSalesmanLevelRq() from an UpdateSalesmanLevel instance.
     */
    public class UpdateSalesmanLevelRq {
        private String id;
        private String partner_level_id;

        public String getId() {
            return this.id;
        }

        public String getPartner_level_id() {
            return this.partner_level_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPartner_level_id(String partner_level_id) {
            this.partner_level_id = partner_level_id;
        }

        @Override
        public String toString() {
            return "UpdateSalesmanLevelRq{" +
                    "id='" + id + '\'' +
                    ", partner_level_id='" + partner_level_id + '\'' +
                    '}';
        }
    }
}
