/*
 * Carries a request to change the nickname and real name for an id, as a static nested type with
 * three string fields and plain accessors.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdateSalesmanMark {
    /**
     * Static, so it needs no UpdateSalesmanMark instance; with no declared constructor, all three
     * fields start null.
     */
    public static class UpdateSalesmanMarkRq {
        private String id;
        private String nickname;
        private String real_name;

        public String getId() {
            return this.id;
        }

        public String getNickname() {
            return this.nickname;
        }

        public String getReal_name() {
            return this.real_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        @Override
        public String toString() {
            return "UpdateSalesmanMarkRq{" +
                    "id='" + id + '\'' +
                    ", real_name='" + real_name + '\'' +
                    '}';
        }
    }
}
