package email

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens the user's mail app with a new message to the given address; without a mail app nothing
 * happens.
 */
object EmailIntentHelper {
    fun sendEmail(fragment: Fragment, to: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
}
