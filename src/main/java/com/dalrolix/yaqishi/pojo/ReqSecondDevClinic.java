/*
 * Holds one dental_id, fixed at construction, with no accessor.
 */
package com.dalrolix.yaqishi.pojo;

public class ReqSecondDevClinic {
    private String dental_id;

    public ReqSecondDevClinic(String dental_id) {
        this.dental_id = dental_id;
    }
}
