/*
 * Describes a conversation list. ConverSationRP carries a total and a list of RowsBean rows, and
 * each row holds one contact's avatar, id, names, last message, last time, mobile and unread
 * value. Every value is a String, including total and unread, so numeric use needs parsing first.
 */
package com.dalrolix.yaqishi.pojo;

import java.util.List;

public class ConverSationBean {



    public static class ConverSationRP {

        private String total;
        /**
         * Accessed through getRow and setRow, whose names differ from the field name rows.
         */
        private List<RowsBean> rows;

        /**
         * Returns the stored list itself, not a copy, so a caller's changes affect this object. It
         * is null until setRow is called.
         */
        public List<RowsBean> getRow() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRow(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Static, so rows can be created without a ConverSationRP instance.
         */
        public static class RowsBean {

            public String avatar;
            public String id;
            public String last_msg;
            public String last_time;
            public String mobile;
            public String name;
            public String nick_name;
            /**
             * Kept as text, so "0", "" and null are three distinct values that callers must handle
             * separately.
             */
            public String unread;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getLast_msg() {
                return last_msg;
            }

            public String getLast_time() {
                return last_time;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getUnread() {
                return unread;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLast_msg(String last_msg) {
                this.last_msg = last_msg;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setUnread(String unread) {
                this.unread = unread;
            }
        }
    }
}
