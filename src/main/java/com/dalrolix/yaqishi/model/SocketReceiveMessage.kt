/*
 * Holds one decoded WebSocket frame: sender, target, timestamp, message type and body, action type
 * and unread count.
 */
package com.dalrolix.yaqishi.model

data class SocketReceiveMessage(
    val record_id: String,
    val action_type: String,
    val msg_ctime: Long,
    val from_id: String,
    val from_name: String,
    val from_avatar: String,
    val target_id: String,
    val target_name: String,
    val from_platform:String,
    val msg_type:String,
    val message:String,
    val unread:Int
)
