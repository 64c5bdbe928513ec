/*
 * Carries fifteen achievement figures, one for each pair of measure and period, all as read-only
 * strings. The outer class only groups the nested type and has no members of its own. No field is
 * assigned here, so every getter returns null until a value is set from outside, and callers must
 * parse the text before doing any arithmetic.
 */
package com.dalrolix.yaqishi.pojo;

/**
 * attrs of query/get_achievement: money (m), orders (i) and new customers (c) for yesterday,
 * today, last month, this month and in total.
 */
public class YJBean {
    public static class YJRP {
        /**
         * Because every value is a string, a caller that sums or compares figures must handle null
         * and text that is not a number.
         */
        private String mYestoday;
        private String mToday;
        private String mLastMon;
        private String mThisMon;
        private String mTotal;
        private String iYestoday;
        private String iToday;
        private String iLastMon;
        private String iThisMon;
        private String iTotal;
        private String cYestoday;
        private String cToday;
        private String cLastMon;
        private String cThisMon;
        private String cTotal;

        /**
         * Each getter name keeps the lowercase prefix letter as it stands, for example
         * getmYestoday or getcTotal, so calls must use that exact spelling.
         */
        public String getmYestoday() {
            return mYestoday;
        }

        public String getmToday() {
            return mToday;
        }

        public String getmLastMon() {
            return mLastMon;
        }

        public String getmThisMon() {
            return mThisMon;
        }

        public String getmTotal() {
            return mTotal;
        }

        public String getiYestoday() {
            return iYestoday;
        }

        public String getiToday() {
            return iToday;
        }

        public String getiLastMon() {
            return iLastMon;
        }

        public String getiThisMon() {
            return iThisMon;
        }

        public String getiTotal() {
            return iTotal;
        }

        public String getcYestoday() {
            return cYestoday;
        }

        public String getcToday() {
            return cToday;
        }

        public String getcLastMon() {
            return cLastMon;
        }

        public String getcThisMon() {
            return cThisMon;
        }

        public String getcTotal() {
            return cTotal;
        }
    }
}
