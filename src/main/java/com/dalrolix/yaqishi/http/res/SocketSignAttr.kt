package com.dalrolix.yaqishi.http.res

/**
 * The chat socket's sign (chat/getSign): the socket URL carries these three as sid, timestamp and
 * sign.
 */
data class SocketSignAttr(
    val custId: String,
    val timestamp: String,
    val sign: String
)
