package extensions

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.fastretailing.renleria.R

/** Closes a screen opened as its own activity, sliding it out to the main screen under it. */
fun Activity.backToMain() {
    finish()
    overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
}

/** Width left for a comment's text: the screen width less the avatar column and the end margin. */
fun Context.getAvatarSize(): Int = resources.displayMetrics.widthPixels -
        resources.getDimensionPixelSize(R.dimen.comment_avatar_comment_margin) -
        resources.getDimensionPixelSize(R.dimen.comment_avatar_parent_margin)

/** Makes [toolbar] the action bar with no back arrow or title; a tap on it runs [onClick]. */
fun Activity.setToolbarWithoutBackArrow(toolbar: Toolbar, onClick: () -> Unit) {
    (this as? AppCompatActivity)?.run {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
    toolbar.setOnClickListener { onClick() }
}
