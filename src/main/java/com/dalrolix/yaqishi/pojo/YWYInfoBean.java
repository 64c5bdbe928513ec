/*
 * Splits one salesman response into two holders: content describes the person, and attrs points to
 * two small objects that hold the commission rate and the level name. All fields are read-only
 * here and are never assigned, so each starts null.
 */
package com.dalrolix.yaqishi.pojo;

/**
 * salesman/salesmaninfo: the salesman (content) with his level and commission rate (attrs).
 */
public class YWYInfoBean {
    public static class YWYInfoContent {
        private String real_name;
        private String username;
        private String create_time;

        public String getReal_name() {
            return real_name;
        }

        public String getUsername() {
            return username;
        }

        /**
         * The creation time is raw text, so any date display must parse it first.
         */
        public String getCreate_time() {
            return create_time;
        }
    }

    public static class YWYInfoAttrs {
        private Cr cr;
        private PartnerLevel partnerLevel;

        /** Null while no commission rate is set. */
        public Cr getCr() {
            return cr;
        }

        /**
         * Like cr, this is never set here, so check it for null before calling getLevel_name.
         */
        public PartnerLevel getPartnerLevel() {
            return partnerLevel;
        }
    }

    public static class Cr {
        private String commission_rate;

        public String getCommission_rate() {
            return commission_rate;
        }
    }

    public static class PartnerLevel {
        private String level_name;

        public String getLevel_name() {
            return level_name;
        }
    }
}
