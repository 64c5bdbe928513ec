/*
 * Callbacks for socket events; every method has an empty default, so implementers override only
 * the events they need.
 */
package com.dalrolix.yaqishi.service

import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.SocketReceiveMessage

interface MessageListener {
    fun onMessageRevoke(message: SocketReceiveMessage){}

    fun onReceiveCommand(message: SocketReceiveMessage){}

    fun onReceiveMessage(chatMessage: ChatMessage){}

    fun onMessageCallback(chatMessage: ChatMessage){}
}
