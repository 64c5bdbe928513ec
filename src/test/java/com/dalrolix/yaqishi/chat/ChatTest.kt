/*
 * Drives one chat screen end to end against the test server, with a socket peer acting as the
 * customer. It opens the third conversation row, checks the loaded history and an older page
 * pulled in by refresh, then sends a text and watches its read receipt change. The message list is
 * newest first, so index 0 is the latest message and the last item is the oldest one loaded.
 */
package com.dalrolix.yaqishi.chat

import android.widget.TextView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.ui.message.ChatActivity
import com.dalrolix.yaqishi.ui.message.ConversationListActivity
import com.drake.brv.utils.models
import org.junit.Assert.assertEquals
import org.junit.Test

/** A chat with a customer: history, texts both ways, read receipts. */
class ChatTest : ChatAppTest() {

    /**
     * Every model in the chat list is cast to ChatMessage, so a row of any other type fails the
     * cast.
     */
    private fun ChatActivity.messages() = binding.rvMsg.models.orEmpty().map { it as ChatMessage }

    /**
     * Row 0 is the newest message, so right after a send this is the status of the text just sent.
     */
    private fun ChatActivity.readStatus() = binding.rvMsg.row(0).findViewById<TextView>(R.id.tv_read_status).text.toString()

    @Test
    fun historyTextsAndReadReceipts() {
        loginAndConnect("13800000002")
        val peer = peer("20001")
        val list = open(ConversationListActivity::class.java)
        waitFor("rows") { list.binding.rvConversation.models?.size == 4 }
        list.binding.rvConversation.row(2).performClick()
        val chat = follow(list, ChatActivity::class.java)
        assertEquals("望京齿科-刘医生", chat.binding.titleBar.title.toString())
        waitFor("history") { chat.messages().size == 10 }
        assertEquals("你好，上次说的树脂什么时候到货？", chat.messages()[0].msg_text)
        // Opening a chat that has unread history must deliver a readed command to the peer before
        // the test goes on.
        waitFor("the customer told it was read") { peer.got("command", "10002", "readed") }
        chat.binding.refreshLayout.autoRefresh()
        later()
        // Refresh appends the older page at the end: 10 history messages plus 3 older ones gives
        // 13.
        waitFor("older page") { chat.messages().size == 13 }
        assertEquals("您好，我是负责您诊所的业务员李明", chat.messages().last().msg_text)

        // An empty input is refused with a toast, and no frame goes out; the single normal frame
        // checked below confirms that.
        chat.binding.tvSend.performClick()
        waitForToast("发送的消息不能为空")
        later()
        chat.binding.etContent.setText("明天上午送到")
        chat.binding.tvSend.performClick()
        waitFor("the sent text, echoed") { chat.messages()[0].msg_text == "明天上午送到" }
        assertEquals(listOf("明天上午送到"), peer.frames.filter { it["action_type"].asString == "normal" }.map { it["message"].asString })
        assertEquals("未读", chat.readStatus())

        peer.read("10002")
        waitFor("marked read") { chat.readStatus() == "已读" }

        peer.say("10002", "好的，谢谢")
        waitFor("the customer's text") { chat.messages()[0].msg_text == "好的，谢谢" }
        // A reply that arrives while the chat is open triggers a second read command; the first
        // one went out when the chat opened.
        waitFor("read again") { peer.frames.count { it["action_type"].asString == "command" } == 2 }
    }
}
