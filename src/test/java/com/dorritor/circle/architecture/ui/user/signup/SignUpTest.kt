/*
 * Walks a new account through sign-up under Robolectric. openSignUp switches the region to Taiwan
 * through the picker and its policy check box. It then opens the brand log-in web page and hands
 * the JS bridge a token message, which leads to the gender and details step. fill enters the user
 * id and nickname and picks a gender in a dialog. The tests check the body sent to
 * auth/terms/accept, the duplicate-id check through users/name-exists, and that leaving a terms
 * page keeps the entries. After sign-up, a fresh launch suggests users to follow, and a follow
 * tapped there is written to the store.
 */
package com.dorritor.circle.architecture.ui.user.signup

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.login.followAll
import com.dorritor.circle.ui.user.login.fragments
import com.dorritor.circle.ui.user.login.openLogIn
import com.dorritor.circle.ui.user.login.texts
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.dorritor.circle.ui.user.login.webView
import com.fastretailing.renleria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A new account signs up: the region changed to Taiwan on the log-in screen (with its policy
 * confirmation), the brand account's page answers through the JS bridge, then the sign-up details; the next start
 * shows the people to follow.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Test
    fun newAccountSignsUpWithItsDetails() {
        val run = AppRun()
        val login = openSignUp(run)
        // The register button is checked only after fill, once the id, nickname and gender are all
        // set.
        fill(run, login, "lin_tw", "Lin")
        assertTrue(login.findViewById<View>(R.id.register)!!.isEnabled)
        login.findViewById<View>(R.id.register)!!.performClick()
        run.idle()
        // The last accept request's body is parsed as JSON. The !! fails if no such request was
        // sent.
        val body = com.google.gson.JsonParser.parseString(run.server.lastCall("auth/terms/accept")!!.body).asJsonObject
        assertEquals("lin_tw", body.get("username").asString)
        assertEquals("Lin", body.get("nickname").asString)
        // fill picks row 1 of the gender dialog, and the request carries gender 2.
        assertEquals(2, body.get("gender").asInt)
        // "TW" comes from the region chosen in openSignUp.
        assertEquals("TW", body.get("region").asString)
        val main = run.followAll(login)
        assertTrue(main is MainActivity)
        assertTrue(texts(main.window.decorView).containsAll(listOf("Lin", "@lin_tw")))
        // The next start from the launcher greets the new user with people to follow: Ana, in Taiwan too.
        run.store.users[3]!!.addProperty("region", "TW")
        val next = run.launch()
        assertTrue(texts(next.window.decorView).containsAll(listOf("Hi Lin, here are people to follow", "Ana", "@ana")))
        // Matches any shown TextView with this label, not only buttons.
        findView(next.window.decorView) { it is TextView && it.text.toString() == "Follow" && it.isShown }!!.performClick()
        run.idle()
        // The new user's id is assigned by the store at sign-up, so lin looks it up by username.
        assertTrue(run.store.follows(lin(run), 3))
        assertTrue(texts(next.window.decorView).contains("Following"))
        findView(next.window.decorView) { it is TextView && it.text.toString() == "Continue" && it.isShown }!!.performClick()
        run.idle()
        assertTrue(run.followAll(next) is MainActivity)
    }

    /**
     * first throws when no user named lin_tw exists, which happens when sign-up created no
     * account.
     */
    private fun lin(run: AppRun) = run.store.users.entries.first { it.value.get("username").asString == "lin_tw" }.key

    @Test
    fun aTakenUserIdCannotBeRegistered() {
        val run = AppRun()
        val login = openSignUp(run)
        fill(run, login, "mika", "Mika two")
        // The duplicate check reaches the server before any message is shown.
        assertTrue(run.server.lastCall("users/name-exists") != null)
        // The messages are read from resources, so the test follows their wording.
        assertTrue(texts(login.window.decorView).contains(run.app.getString(R.string.signUp_textFieldMessage_userIDDuplicated)))
        assertFalse(texts(login.window.decorView).contains(run.app.getString(R.string.signUp_textFieldMessage_userIDAvailable)))
        assertFalse(login.findViewById<View>(R.id.register)!!.isEnabled)
        // With the id taken, no accept request is ever sent.
        assertNull(run.server.lastCall("auth/terms/accept"))
    }

    @Test
    fun backFromTheTermsPageKeepsTheSignUp() {
        val run = AppRun()
        // Terms changed since get-start, so the sign-up asks for them, with links to their pages.
        val login = openSignUp(run, termVersion = "4")
        fill(run, login, "lin_tw", "Lin")
        val terms = login.findViewById<TextView>(R.id.terms_and_policy)!!
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).first().onClick(terms)
        run.idle()
        assertTrue(fragments(login.supportFragmentManager).any { it is SettingWebFragment && it.isVisible })
        // Going back removes the web page and returns to the same step.
        login.onBackPressed()
        run.idle()
        assertFalse(fragments(login.supportFragmentManager).any { it is SettingWebFragment })
        assertTrue(fragments(login.supportFragmentManager).any { it is SignUpGenderFragment && it.isVisible })
        // The id typed before opening the terms is still in the field.
        assertEquals("lin_tw", login.findViewById<EditText>(R.id.user_id_input)!!.text.toString())
    }

    /** From the log-in screen: region Taiwan, its brand account for an account the app has no user for. */
    private fun openSignUp(run: AppRun, termVersion: String? = null): FragmentActivity {
        val login = run.openLogIn()
        // Set only after openLogIn, so the start saw the earlier version and the sign-up sees this
        // newer one.
        termVersion?.let { run.store.termVersion = it }
        login.findViewById<View>(R.id.tv_login_change_region)!!.performClick()
        run.idle()
        val list = findView(login.window.decorView) { it is RecyclerView && it.isShown } as RecyclerView
        // Scrolls to the last row so that the Taiwan row, which the search below needs, is laid
        // out.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        run.idle()
        var row = findView(login.window.decorView) { it is TextView && it.text.toString() == "Taiwan" && it.isShown }!!
        // Climbs from the label to the nearest ancestor with a click listener. If none exists, the
        // cast fails at the root.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        run.idle()
        // The change of region is confirmed on its policy screen.
        (findView(login.window.decorView) { it is CheckBox && it.isShown } as CheckBox).isChecked = true
        login.findViewById<View>(R.id.button)!!.performClick()
        run.idle()
        assertTrue(texts(login.window.decorView).contains("Taiwan"))
        login.findViewById<View>(R.id.lnLoginUniqlo)!!.performClick()
        run.idle()
        // The brand's log-in page loads, then posts its tokens to the app's message handler.
        val web = webView(login.window.decorView)!!
        // The shadow WebView loads nothing, so the page's start and finish callbacks are invoked
        // by hand with the last loaded URL.
        val url = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        (shadowOf(web).getJavascriptInterface("messageHandlers") as LoginTwFragment.MessageHandlers)
            .onMessageIntercept("""{"uq":{"access_token":"tw-lin","refresh_token":"r1","acpf_access_token":"a1"},"gu":{"access_token":"","refresh_token":"","acpf_access_token":""}}""")
        run.idle()
        // Reaching the gender step shows the tokens led to a new account rather than a log-in.
        assertTrue(fragments(login.supportFragmentManager).any { it is SignUpGenderFragment })
        return login
    }

    private fun fill(run: AppRun, login: FragmentActivity, userId: String, nickname: String) {
        login.findViewById<EditText>(R.id.user_id_input)!!.setText(userId)
        login.findViewById<EditText>(R.id.nick_name_input)!!.setText(nickname)
        run.idle()
        // Opens the gender dialog, then picks position 1 and confirms with the positive button.
        login.findViewById<View>(R.id.select_spinner_text)!!.performClick()
        run.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(dialog.listView.getChildAt(1), 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.idle()
    }

    /**
     * Searches depth-first and returns the first matching view, or null.
     */
    private fun findView(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), p) } else null
}
