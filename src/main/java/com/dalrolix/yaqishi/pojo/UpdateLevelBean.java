/*
 * Carries a level update as a static nested request holding the target id, the partner level id
 * and the partner level type, all as unvalidated strings. Because UpdateLevelRq is static and
 * declares no constructor, it can be created alone with new UpdateLevelBean.UpdateLevelRq() and
 * then filled through setters.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdateLevelBean {
    public static class UpdateLevelRq {
        private String id;
        private String partner_level_id;
        private String partner_level_type;

        public String getId() {
            return this.id;
        }

        public String getPartner_level_id() {
            return this.partner_level_id;
        }

        public String getPartner_level_type() {
            return this.partner_level_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPartner_level_id(String partner_level_id) {
            this.partner_level_id = partner_level_id;
        }

        public void setPartner_level_type(String partner_level_type) {
            this.partner_level_type = partner_level_type;
        }

        @Override
        public String toString() {
            return "UpdateLevelRq{" +
                    "id='" + id + '\'' +
                    ", partner_level_id='" + partner_level_id + '\'' +
                    ", partner_level_type='" + partner_level_type + '\'' +
                    '}';
        }
    }
}
