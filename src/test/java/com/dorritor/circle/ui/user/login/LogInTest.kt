package com.dorritor.circle.ui.user.login

import android.widget.ImageView
import com.dorritor.circle.AppRun
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logging in with an Instagram account from the log-in screen. */
@RunWith(RobolectricTestRunner::class)
class LogInTest {

    @Test
    fun instagramAccountLogsInToTheMainScreen() {
        val run = AppRun()
        run.store.users[1]!!.addProperty("instagram", "ig-mika")
        val login = run.openLogIn()
        // its button shows a logo
        assertNotNull(login.findViewById<ImageView>(R.id.loginInstagramLogo)!!.drawable)
        val main = run.followAll(run.logInWithInstagram(login, "ig-mika"))
        assertTrue(main is MainActivity)
        assertTrue(run.server.lastCall("auth/instagram")!!.path.isNotEmpty())
        // The session of the log-in is the one the app goes on with.
        val token = run.store.tokens.entries.first { it.value == 1 }.key
        assertEquals("Bearer $token", run.server.lastCall("users/me")!!.authorization)
    }

    @Test
    fun anInstagramAccountWithoutUserIsNotSignedUp() {
        val run = AppRun()
        val login = run.logInWithInstagram(run.openLogIn(), "ig-nobody")
        // The new account is refused with the sign-up dialog; the user stays on the Instagram page.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(run.app.getString(R.string.loginSelect_dropInsSignupDialog_title)))
        assertNull(shadowOf(run.app).nextStartedActivity)
        assertTrue(login.supportFragmentManager.fragments.any { it is com.dorritor.circle.architecture.ui.user.login.InstagramLoginFragment })
    }
}
