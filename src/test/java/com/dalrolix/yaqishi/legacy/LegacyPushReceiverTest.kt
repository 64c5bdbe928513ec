/*
 * Calls PushMessageReceiver's registration and custom-message hooks directly. It checks that the
 * application sent two broadcasts with the same action, and that only the second carries the
 * message text under "msg".
 */
package com.dalrolix.yaqishi.legacy

import cn.jpush.android.api.CustomMessage
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.jpushpake.PushMessageReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The old push receiver passes registration and messages on to the app as one broadcast. */
class LegacyPushReceiverTest : AppTest() {

    @Test
    fun registrationAndCustomMessageAreBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = PushMessageReceiver()

        receiver.onRegister(app, "reg-1")
        receiver.onMessage(app, CustomMessage().apply { message = "新订单" })

        // Filtering by action keeps any other broadcasts out of the count.
        val sent = shadowOf(app).broadcastIntents.filter { it.action == "com.dalrolix.yaqishi.register" }
        assertEquals(2, sent.size)
        assertFalse(sent[0].hasExtra("msg"))
        assertEquals("新订单", sent[1].getStringExtra("msg"))
    }
}
