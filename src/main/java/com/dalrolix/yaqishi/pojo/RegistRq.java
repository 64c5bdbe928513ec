package com.dalrolix.yaqishi.pojo;

/**
 * Body of cust/push/regist: the push registration id of this device.
 */
public class RegistRq {
    private String registration_id;

    public RegistRq(String registration_id) {
        this.registration_id = registration_id;
    }
}
