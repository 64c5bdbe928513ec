package com.dalrolix.yaqishi.pojo.addywy;

/**
 * Body of salesman/add (mobile, password, name) and of cust/addmember and cust/dobind (the same
 * with the nickname and the salesman id).
 */
public class YWYBean {
    public static class YUYRq {
        private String mobile;
        private String password;
        private String real_name;
        private String nickname;
        private String id;

        public YUYRq(String mobile, String password, String real_name) {
            this.mobile = mobile;
            this.password = password;
            this.real_name = real_name;
        }

        public YUYRq(String mobile, String password, String real_name, String nickname, String id) {
            this.mobile = mobile;
            this.password = password;
            this.real_name = real_name;
            this.nickname = nickname;
            this.id = id;
        }
    }
}
