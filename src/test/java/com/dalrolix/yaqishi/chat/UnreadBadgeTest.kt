/*
 * Logs in without connecting the socket by hand and waits for the service to connect on its own.
 * It then checks that the map screen's badge goes from 4 to 5 when a customer peer sends a
 * message, that it agrees with unreadCount, and that tapping the message entry opens the
 * conversation list.
 */
package com.dalrolix.yaqishi.chat

import android.view.View
import com.dalrolix.yaqishi.service.SocketMessageService
import com.dalrolix.yaqishi.ui.map.MainActivity
import com.dalrolix.yaqishi.ui.message.ConversationListActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map's unread badge: the server's count of unread messages, refetched on each new message. */
class UnreadBadgeTest : ChatAppTest() {

    @Test
    fun mapBadgeFollowsNewMessages() {
        loginAs("13800000002")
        val main = open(MainActivity::class.java)
        val service = TheRouter.get(SocketMessageService::class.java)!!
        waitFor("the socket, connected after login") { service.isConnect() }
        // The badge must both read 4 and be visible; text alone could be set while the badge stays
        // hidden.
        waitFor("badge") { main.binding.tvUnread.text.toString() == "4" && main.binding.tvUnread.visibility == View.VISIBLE }

        peer("20001").say("10002", "货到了吗？")
        waitFor("badge after a new message") { main.binding.tvUnread.text.toString() == "5" }
        // The badge on screen and unreadCount must agree after the new message.
        assertEquals(5, unreadCount())

        main.binding.clMessage.performClick()
        follow(main, ConversationListActivity::class.java)
    }
}
