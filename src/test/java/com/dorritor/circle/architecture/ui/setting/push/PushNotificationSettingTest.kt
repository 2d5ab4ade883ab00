package com.dorritor.circle.architecture.ui.setting.push

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 23: a push setting switched off in the settings is stored by the backend. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationSettingTest {

    @Test
    fun switchingLikesOffIsStored() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Push notifications")
        assertTrue(s.shown() is PushNotificationSettingFragment)
        assertTrue(s.texts().containsAll(listOf("New followers", "Likes", "Comments")))
        s.tap("Likes")
        assertEquals("PUT", s.run.server.lastCall("settings/push")!!.method)
        assertEquals(false, s.run.store.users[1]!!.getAsJsonObject("push").get("likes").asBoolean)
        assertEquals(true, s.run.store.users[1]!!.getAsJsonObject("push").get("follow").asBoolean)
    }
}
