package com.dalrolix.yaqishi.pojo;

/**
 * Body of cust/nego/delete: the negotiated price to delete.
 */
public class DeletYiJia {
    public static class DeletYiJiaRq {
        private String id;

        public DeletYiJiaRq(String id) {
            this.id = id;
        }
    }
}
