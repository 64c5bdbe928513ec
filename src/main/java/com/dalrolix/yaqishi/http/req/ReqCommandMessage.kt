package com.dalrolix.yaqishi.http.req

//command 指令消息
data class ReqCommandMessage(
    val from_id: String,      //自己uid
    val target_id: String,   //对方uid
    val message: String
) {

    /**
     * These sit in the body, so equals, hashCode and toString ignore them.
     */
    val from_platform: String = "yqsAndroid"
    val commonMessageType: Int = 2171   //消息指令
    val action_type: String = "command" //指令消息类型
}
