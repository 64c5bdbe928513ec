/*
 * Message value where only msg_type and unread are mutable, and only conversation_id and avatar
 * accept null.
 */
package com.dalrolix.yaqishi.model

data class ChatMessage(
    val record_id: String,
    val conversation_id: String?,
    val from_id: String,
    val from_name: String,
    val avatar: String?,
    val from_platform: String,
    val msg_ctime: Long,
    var msg_type: String,
    val msg_text: String,
    val target_id: String,
    val target_name: String,
    var unread: Int
)
