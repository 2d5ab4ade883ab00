package com.dorritor.circle.ui.user.login

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.appsflyer.AppsFlyerLib
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.data.source.LocalRepository
import com.fastretailing.renleria.R
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.PreferenceCenterFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent UI. At the first start the consent configuration asks for the banner, so the
 * log-in screen opens the preference center; the choice is kept per category and its broadcast
 * makes the application start AppsFlyer only when advertising (C0004) is allowed, and stop it when that is withdrawn.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentBannerTest {

    @Test
    fun allowAllAtFirstStartKeepsConsentAndStartsAppsFlyer() {
        val run = AppRun()
        val pc = preferenceCenterAtFirstStart(run)
        pc.requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_allow_all)!!.performClick()
        run.idle()

        val consent = consent(run)
        listOf("C0002", "C0003", "C0004").forEach { assertEquals(it, 1, consent.getInt(it)) }
        assertTrue(LocalRepository(run.app).getAppsflyerInitial())
        assertFalse(pc.isAdded)
    }

    @Test
    fun rejectAllKeepsAppsFlyerOff() {
        val run = AppRun()
        val pc = preferenceCenterAtFirstStart(run)
        pc.requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_reject_PC)!!.performClick()
        run.idle()

        assertEquals(0, consent(run).getInt("C0004"))
        assertFalse(LocalRepository(run.app).getAppsflyerInitial())
    }

    @Test
    fun withdrawingAdvertisingInThePreferenceCenterStopsAppsFlyer() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Privacy settings")
        s.tap("Cookie and tracking preferences")
        preferenceCenter(s).requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_allow_all)!!.performClick()
        s.run.idle()
        assertFalse(AppsFlyerLib.getInstance().isStopped)

        // Advertising (C0004) switched off in the preference center, the choice confirmed.
        s.tap("Cookie and tracking preferences")
        val pc = preferenceCenter(s)
        val row = s.find(pc.requireView()) { it is TextView && it.text.toString() == "Targeting" }!!.parent as View
        (s.find(row) { it is SwitchCompat } as SwitchCompat).isChecked = false
        pc.requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_confirm_choices)!!.performClick()
        s.run.idle()

        assertEquals(0, consent(s.run).getInt("C0004"))
        assertTrue(AppsFlyerLib.getInstance().isStopped)
        assertTrue(LocalRepository(s.run.app).getAppsflyerIsStopTracked())
    }

    /** Switches left with the back key are dropped, as with close: a later confirm keeps the earlier choice. */
    @Test
    fun backKeyDropsTheSwitchesLeftInThePreferenceCenter() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Privacy settings")
        s.tap("Cookie and tracking preferences")
        preferenceCenter(s).requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_allow_all)!!.performClick()
        s.run.idle()

        // Advertising (C0004) switched off, then the preference center left with the back key.
        s.tap("Cookie and tracking preferences")
        val pc = preferenceCenter(s)
        val row = s.find(pc.requireView()) { it is TextView && it.text.toString() == "Targeting" }!!.parent as View
        (s.find(row) { it is SwitchCompat } as SwitchCompat).isChecked = false
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { pc.requireDialog().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        s.run.idle()
        assertFalse(pc.isAdded)

        s.tap("Cookie and tracking preferences")
        preferenceCenter(s).requireView().findViewById<View>(com.lansano.otpublishers.headless.R.id.btn_confirm_choices)!!.performClick()
        s.run.idle()
        assertEquals(1, consent(s.run).getInt("C0004"))
    }

    private fun preferenceCenter(s: SettingsRun) = s.fragments().last { it is PreferenceCenterFragment && it.isAdded } as PreferenceCenterFragment

    private fun consent(run: AppRun) = JSONObject(
        run.app.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_CONSENT_STATUS_MAP", null)!!
    )

    /** The first start as [AppRun.firstStart] walks it, up to the log-in screen and its consent banner. */
    private fun preferenceCenterAtFirstStart(run: AppRun): PreferenceCenterFragment {
        val splash = run.launch()
        splash.findViewById<View>(R.id.skipView)!!.performClick()
        run.idle()
        val getStart = run.follow(shadowOf(run.app).nextStartedActivity)
        run.idle()
        getStart.findViewById<View>(R.id.get_start_read)!!.performClick()
        getStart.findViewById<View>(R.id.get_start_next)!!.performClick()
        run.idle()
        val login = run.follow(shadowOf(run.app).nextStartedActivity) as FragmentActivity
        run.idle()
        return login.supportFragmentManager.findFragmentByTag("OT_PC") as PreferenceCenterFragment
    }
}
