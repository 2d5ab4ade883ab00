package extensions

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity

/** Shows or (by default) hides the loading overlay of the activity behind this context. */
fun Context.setLoadingVisible(visible: Boolean = false) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    var context: Context? = this
    while (context is ContextWrapper && context !is UserActivity && context !is MainActivity) context = context.baseContext
    when (context) {
        is UserActivity -> context.setContainerVisibility(visibility)
        is MainActivity -> context.setLoadingVisibility(visibility)
    }
}
