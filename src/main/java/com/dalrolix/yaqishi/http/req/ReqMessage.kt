package com.dalrolix.yaqishi.http.req

//自定义消息
data class ReqMessage(
    val from_id: String, //自己uid
    val target_id: String, //对方uid
    val msg_type: String, //消息类型
    val message: String //消息内容
) {
    /**
     * These body fields are left out of equals, hashCode and toString, file fields included.
     */
    val from_platform: String = "yqsAndroid"
    val commonMessageType: Int = 2171
    //消息类型是文件类型的时 对应的值
    var media_url: String? = null     //文件路径
    var file_name: String? = null    //文件名称
    /**
     * Stays 0 unless a file message sets it.
     */
    var file_size: Long= 0L   //文件大小
}
