package com.dalrolix.yaqishi.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrolix.yaqishi.ScreenTest
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.http.res.SocketSignAttr
import com.dalrolix.yaqishi.service.SocketMessageService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.therouter.TheRouter
import java.net.URI
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.After
import org.junit.Before

/**
 * Base of the chat tests: the app's chat socket setting (`yaqishi.ws.host`) points at the stub's
 * socket; a chat peer is a plain WebSocket client; screens opened here are closed after the test,
 * so their socket listeners go with them.
 */
abstract class ChatAppTest : ScreenTest() {

    private val peers = ArrayList<Peer>()

    @Before
    fun pointSocketAtServer() {
        System.setProperty("yaqishi.ws.host", server.wsUrl())
    }

    @After
    fun closeChat() {
        // the screens first, so that their socket listeners go with them
        closeScreens()
        TheRouter.get(SocketMessageService::class.java)?.disConnectSocket()
        peers.forEach { it.closeBlocking() }
    }

    /** Logs [mobile] in and connects the app's socket as the map screen does after login, with the sign of chat/getSign. */
    fun loginAndConnect(mobile: String): SocketMessageService {
        loginAs(mobile)
        val attrs = JsonParser.parseString(URL(api("chat/getSign")).readText()).asJsonObject["attrs"]
        val service = TheRouter.get(SocketMessageService::class.java)!!
        service.connectSocket(Gson().fromJson(attrs, SocketSignAttr::class.java))
        waitFor("the app's socket") { service.isConnect() }
        return service
    }

    /** [path] of the API as the logged-in user calls it. */
    fun api(path: String) =
        "${server.url()}service/api/$path?custId=${UserManager.getInstance().userId}&tokenId=${UserManager.getInstance().token}"

    /** The unread count the map's badge shows (jim/message/messageNum). */
    fun unreadCount(): Int =
        JsonParser.parseString(URL(api("jim/message/messageNum")).readText()).asJsonObject["attrs"].asJsonObject["msgCount"].asInt

    /** The chat account [id] (a customer, say) on its own device, connected with its sign. */
    fun peer(id: String): Peer {
        val ts = System.currentTimeMillis().toString()
        val peer = Peer(id, URI("${server.wsUrl()}?sid=$id&timestamp=$ts&sign=${server.sign(id, ts)}"))
        peers.add(peer)
        peer.connectBlocking()
        waitFor("peer $id online") { peer.isOpen }
        return peer
    }

    /** The row view of adapter position [position], scrolled to. */
    fun RecyclerView.row(position: Int): View {
        var view: View? = null
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position)?.itemView?.also { view = it } != null }
        return view!!
    }

    /** A chat client speaking api.md §4; every frame it receives is kept. */
    class Peer(val id: String, uri: URI) : WebSocketClient(uri) {
        val frames = CopyOnWriteArrayList<JsonObject>()

        fun say(to: String, text: String, type: String = "text") = send(
            Gson().toJson(mapOf("from_id" to id, "target_id" to to, "msg_type" to type, "message" to text,
                "from_platform" to "shopAndroid", "commonMessageType" to 2171)))

        fun read(from: String) = send(
            Gson().toJson(mapOf("from_id" to id, "target_id" to from, "message" to "readed",
                "from_platform" to "shopAndroid", "commonMessageType" to 2171, "action_type" to "command")))

        fun got(action: String, from: String, message: String? = null) = frames.any {
            it["action_type"].asString == action && it["from_id"].asString == from &&
                (message == null || it["message"].asString == message)
        }

        override fun onOpen(handshake: ServerHandshake?) {}
        override fun onMessage(message: String) {
            frames.add(JsonParser.parseString(message).asJsonObject)
        }
        override fun onClose(code: Int, reason: String?, remote: Boolean) {}
        override fun onError(ex: Exception?) {}
    }
}
