package com.dorritor.circle.architecture.ui.setting.push

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationKrBottomSheet
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrFragment
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push setting switched off in the settings (the Korean screen in Korea, where all of them go off at once) is stored by the backend. */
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

    @Test
    fun aKoreanUserSwitchesAllPushOffOnTheKoreanScreen() {
        val s = SettingsRun()
        s.openSettings(s.run.app.getString(R.string.shared_option_korea))
        s.tap("Push notifications")
        assertTrue(s.shown() is PushNotificationSettingKrFragment)
        // the all-notifications row (its title is the screen's too)
        s.tap(s.run.app.getString(R.string.pushNotificationSetting_parentPush_description))
        assertEquals(false, s.run.store.users[1]!!.getAsJsonObject("push").get("likes").asBoolean)
        assertEquals(false, s.run.store.users[1]!!.getAsJsonObject("push").get("follow").asBoolean)
        // the sheet telling the user what changed, with its OK
        val sheet = s.fragments().single { it is PushNotificationKrBottomSheet }
        assertTrue(s.texts(sheet.requireView()).contains(s.run.app.getString(R.string.shared_dialog_buttonOK)))
    }
}
