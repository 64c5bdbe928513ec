/*
 * Conversation value with a fixed id, where datetime and unread default to zero.
 */
package com.dalrolix.yaqishi.model

data class Conversation(
    val id: String,
    var title: String,
    var headImage: String,
    var lastMessage: String?,
    var datetime: Long = 0L,
    var unread: Int = 0
)
