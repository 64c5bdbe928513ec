/*
 * Keeps one WebSocket connection and fans incoming frames out to registered listeners.
 * connectSocket opens the socket with signed URL parameters, and each text frame is parsed into a
 * SocketReceiveMessage and routed by its action_type to one listener callback. Normal and callback
 * frames are first converted to ChatMessage, while command and revoke frames pass through
 * unchanged. The send methods serialize requests to JSON and send them only while the socket
 * reports status 1.
 */
package com.dalrolix.yaqishi.service

import cn.zhxu.okhttps.HTTP
import cn.zhxu.okhttps.WebSocket
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.therouter.inject.ServiceProvider
import com.therouter.inject.Singleton
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.http.req.ReqCommandMessage
import com.dalrolix.yaqishi.http.req.ReqMessage
import com.dalrolix.yaqishi.http.res.SocketSignAttr
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.ImageMessage
import com.dalrolix.yaqishi.model.SocketReceiveMessage
import java.util.concurrent.CopyOnWriteArraySet

@ServiceProvider(returnType = SocketMessageService::class)
@Singleton
class SocketMessageService {
    private var webSocket: WebSocket? = null
    /**
     * Copy-on-write set: adding the same listener twice yields one callback, and iteration runs
     * over a snapshot, so a listener may unregister itself during a callback.
     */
    private val messageListeners = CopyOnWriteArraySet<MessageListener>()

    fun registerMessageListener(listener: MessageListener) {
        messageListeners.add(listener)
    }

    fun unregisterMessageListener(listener: MessageListener) {
        messageListeners.remove(listener)
    }

    // status 1: connected
    fun isConnect(): Boolean {
        return webSocket?.status() == 1
    }

    //connectSocket 关联 disConnectSocket
    fun connectSocket(attr: SocketSignAttr) {
        // Closes any previous socket with code 1001 before replacing it; onClosed below skips
        // logging for codes 0 and 1001, so a reconnect stays quiet.
        webSocket?.close(1001, "reconnect")
        webSocket = HTTP.builder().build()
            .webSocket(System.getProperty("yaqishi.ws.host", "wss://socket-host.example/service/ws/cli"))
            .heatbeat(15, 0)
            .pingSupplier { "0" }
            .addUrlPara("sid", attr.custId)
            .addUrlPara("timestamp", attr.timestamp)
            .addUrlPara("sign", attr.sign)
            .addUrlPara("platform_source", 60002)
            .setOnOpen { socket, result ->
                LogUtils.e(result)
            }.setOnMessage { socket, message ->
                disposeMessage(message)
            }.setOnClosed { socket, close ->
                if (close.code != 0 && close.code != 1001) {
                    LogUtils.e(close)
                }
            }.setOnException { socket, e ->
                LogUtils.e(e)
            }.listen()
    }

    fun disConnectSocket() {
        // The reference is kept after closing, so isConnect afterwards depends on the closed
        // socket's status.
        webSocket?.close(1002, "logout")
    }

    private fun disposeMessage(data: WebSocket.Message) {
        LogUtils.e(data)
        // Non-text frames are ignored, and an unknown action_type falls through to the empty else
        // branch, so no listener is called.
        if (data.isText) {
            val message = GsonUtils.fromJson(data.toString(), SocketReceiveMessage::class.java)
            // Both "revoke" and "revokeCallback" reach onMessageRevoke, so a listener can tell
            // them apart only by reading action_type.
            when (message.action_type) {
                "normal" -> receiveMessage(message)
                "revoke", "revokeCallback" -> receiveRevoke(
                    message
                )

                "callback" -> receiveCallback(message)
                "command" -> receiveCommand(message)
                else -> {}
            }

        }
    }

    private fun receiveMessage(temp: SocketReceiveMessage) {
        val message = assembleMessage(temp)
        messageListeners.forEach {
            it.onReceiveMessage(message)
        }
    }

    private fun receiveCallback(temp: SocketReceiveMessage) {
        val message = assembleMessage(temp)
        messageListeners.forEach {
            it.onMessageCallback(message)
        }
    }

    /**
     * Copies fields by position into ChatMessage with null as the second argument, so any change
     * to ChatMessage's constructor order must be mirrored here.
     */
    private fun assembleMessage(temp: SocketReceiveMessage): ChatMessage {
        return ChatMessage(
            temp.record_id,
            null,
            temp.from_id,
            temp.from_name,
            temp.from_avatar,
            temp.from_platform,
            temp.msg_ctime,
            temp.msg_type,
            temp.message,
            temp.target_id,
            temp.target_name,
            temp.unread,
        )
    }

    private fun receiveCommand(temp: SocketReceiveMessage) {
        messageListeners.forEach { it.onReceiveCommand(temp) }
    }

    private fun receiveRevoke(temp: SocketReceiveMessage) {
        messageListeners.forEach { it.onMessageRevoke(temp) }
    }

    fun reportReadMessage(targetId: String) {
        // The userId!! throws if no user is set, and it runs before the connection check.
        val message = ReqCommandMessage(
            UserManager.getInstance().userId!!,
            targetId,
            "readed",
        )
        // When not connected, the request is dropped silently; nothing is queued or retried.
        if (webSocket?.status() == 1) {
            webSocket?.send(GsonUtils.toJson(message))
        }
    }

    fun sendTextMessage(targetId: String, msg: String) {
        val message =
            ReqMessage(
                UserManager.getInstance().userId!!,
                targetId,
                "text",
                msg,
            )
        if (webSocket?.status() == 1) {
            webSocket?.send(GsonUtils.toJson(message))
        }
    }

    fun sendImageUrl(targetId: String, imageMessage: ImageMessage) {
        // The whole ImageMessage is sent as JSON text in the message body, and its pic_url is also
        // copied to media_url.
        val imageJson = GsonUtils.toJson(imageMessage)
        val message = ReqMessage(
            UserManager.getInstance().userId!!,
            targetId,
            "image",
            imageJson
        )
        message.media_url = imageMessage.pic_url
        if (webSocket?.status() == 1) {
            webSocket?.send(GsonUtils.toJson(message))
        }
    }

}
