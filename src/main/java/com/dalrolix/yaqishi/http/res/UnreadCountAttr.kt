package com.dalrolix.yaqishi.http.res

/**
 * The number of unread chat messages (jim/message/messageNum).
 */
data class UnreadCountAttr(
    val msgCount: Int
)
