/*
 * Checks the conversation list reached through the router. It holds four rows that mix two support
 * contacts with two customer conversations, each showing its last message and unread badge. A live
 * message then bumps one badge, and the title bar's right button clears all of them. The rows
 * helper turns each row into a title, last-text and badge triple, so a whole screen can be
 * compared in one assert.
 */
package com.dalrolix.yaqishi.chat

import android.app.Activity
import android.view.View
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.message.ConversationListActivity
import com.drake.brv.utils.models
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The conversation list: support contacts merged with conversations, unread badges, mark all read. */
class ConversationListTest : ChatAppTest() {

    /** Title, last message and unread badge (blank when hidden) of each row. */
    private fun ConversationListActivity.rows() = (0 until (binding.rvConversation.models?.size ?: 0)).map {
        val row = binding.rvConversation.row(it)
        val badge = row.findViewById<android.widget.TextView>(R.id.tv_unread)
        listOf(
            row.findViewById<android.widget.TextView>(R.id.tv_title).text.toString(),
            row.findViewById<android.widget.TextView>(R.id.tv_last_message).text.toString(),
            if (badge.visibility == View.VISIBLE) badge.text.toString() else ""
        )
    }

    @Test
    fun contactsAndConversationsWithUnreadBadgesUntilAllRead() {
        loginAndConnect("13800000002")
        val peer = peer("20004")
        val from = open(Activity::class.java)
        TheRouter.build("yaqishi/message_list").navigation(from)
        val list = follow(from, ConversationListActivity::class.java)
        waitFor("rows") { list.binding.rvConversation.models?.size == 4 }
        assertEquals(
            listOf(
                listOf("平台客服", "您好，平台客服为您服务，有问题请随时联系", "1"),
                listOf("售后服务", "", ""),
                listOf("望京齿科-刘医生", "你好，上次说的树脂什么时候到货？", "1"),
                listOf("孙医生", "需要二十盒", "2")
            ), list.rows()
        )

        peer.say("10002", "在吗？")
        // The incoming text becomes that conversation's last message and raises its badge from 2
        // to 3.
        waitFor("the new message in the list") { list.rows().any { it == listOf("孙医生", "在吗？", "3") } }

        list.binding.titleBar.rightView.performClick()
        waitForToast("操作成功")
        waitFor("badges cleared") { list.rows().all { it[2] == "" } }
        // The unread count must also drop to zero, not only the badges drawn on screen.
        assertEquals(0, unreadCount())
    }
}
