/*
 * Encloses an inner request class that has no fields, only an empty constructor.
 */
package com.dalrolix.yaqishi.pojo;

public class UpdateNickName {

    public class UpdateNickNameRq {
        public UpdateNickNameRq() {
        }
    }
}
