/*
 * Walks account deletion from settings: the confirm dialog, the reason screen, a second dialog,
 * then a re-login screen whose WebView redirect or brand sign-in gives a code. After that, the
 * backend should get a DELETE on account. The first two tests end on DeleteAccountCompleteFragment
 * with the user gone from the store. The third checks that done without a reason opens no dialog,
 * and that Cancel keeps the reason screen and makes no account call.
 */
package com.dorritor.circle.architecture.ui.setting.delete

import android.view.View
import android.webkit.WebView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.setting.SettingsRun
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInsHybridFragment
import com.dorritor.circle.ui.setting.delete.uqjp.DeleteUqJpLoginHybridFragment
import com.dorritor.circle.ui.user.login.brandSignIn
import com.dorritor.circle.ui.user.login.followAll
import com.dorritor.circle.ui.user.login.openBrandSignIn
import com.fastretailing.renleria.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deleting the account takes a reason, a new Instagram log-in (its redirect code) and
 * ends on the completion screen with the account gone at the backend; a JP brand account's re-login is its
 * brand's sign-in page, whose code the backend checks, and ends on the completion screen too.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @Test
    fun reasonThenReloginDeletesAccount() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Delete account")
        s.tapDialog("Delete")
        assertTrue(s.shown() is DeleteAccountReasonFragment)
        assertTrue(s.texts().toString(), s.texts().containsAll(listOf("I don't use the app any more", "I have another account")))
        s.tap("I have another account")
        s.shown().requireView().findViewById<View>(R.id.done)!!.performClick()
        s.run.idle()
        s.tapDialog("Yes")
        val relogin = s.shown()
        assertTrue(relogin.javaClass.name, relogin is DeleteConfirmLoginInsHybridFragment)
        val web = s.find(relogin.requireView()) { it is WebView } as WebView
        // Calling the client's shouldOverrideUrlLoading stands in for the login redirect; its code
        // is the one SettingsRun.signIn linked to user 1.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://redirect.example/?code=ig-mika")
        s.run.idle()
        // ?.method makes a missing call fail the assertion instead of throwing, and the message
        // lists every call made.
        assertTrue(s.run.server.calls.map { it.method + " " + it.path }.toString(), s.run.server.lastCall("account")?.method == "DELETE")
        assertFalse(s.run.store.users.containsKey(1))
        assertTrue(s.shown().javaClass.name, s.shown() is DeleteAccountCompleteFragment)
    }

    @Test
    fun japanBrandAccountReloginDeletesAccount() {
        val run = AppRun()
        // seed user 2 has linked the JP brand account and logs in with it
        val login = run.openBrandSignIn("uqjp", "jp-ken", "Japan")
        run.brandSignIn(login, "jp-ken")
        // main must be set before showSettings, which reads it.
        val s = SettingsRun(run).apply { main = run.followAll(login) as MainActivity }
        s.showSettings()
        s.tap("Delete account")
        s.tapDialog("Delete")
        s.tap("I have another account")
        s.shown().requireView().findViewById<View>(R.id.done)!!.performClick()
        s.run.idle()
        s.tapDialog("Yes")
        assertTrue(s.shown().javaClass.name, s.shown() is DeleteUqJpLoginHybridFragment)
        // the brand's sign-in page (the stand-in's, setting plst_jp.base_url) gives the re-login's code
        run.brandSignIn(s.main, "jp-ken")
        val delete = run.server.lastCall("account")!!
        // The DELETE body must carry a code starting with re-login-; the body is printed if it
        // does not.
        assertTrue(delete.body, delete.method == "DELETE" && delete.body.contains("code=re-login-"))
        assertFalse(run.store.users.containsKey(2))
        assertTrue(s.shown().javaClass.name, s.shown() is DeleteAccountCompleteFragment)
    }

    @Test
    fun doneNeedsReasonAndCancelKeepsAccount() {
        val s = SettingsRun()
        s.openSettings()
        s.tap("Delete account")
        s.tapDialog("Delete")
        // The number of dialogs shown so far, to compare after done is pressed without a reason.
        val dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        s.shown().requireView().findViewById<View>(R.id.done)!!.performClick()
        s.run.idle()
        // An unchanged count means done with no reason picked opened no confirmation.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().size == dialogs)
        s.tap("Other")
        s.shown().requireView().findViewById<View>(R.id.done)!!.performClick()
        s.run.idle()
        // Cancelling the confirmation leaves the user on the reason screen.
        s.tapDialog("Cancel")
        assertTrue(s.shown() is DeleteAccountReasonFragment)
        assertTrue(s.run.store.users.containsKey(1))
        // lastCall is null, so no account request of any method was sent.
        assertTrue(s.run.server.lastCall("account") == null)
    }
}
