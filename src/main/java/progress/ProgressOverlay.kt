package progress

import android.view.View
import androidx.fragment.app.Fragment
import com.dorritor.circle.ui.main.MainActivity

/**
 * Shows the main screen's progress indicator, then starts the request in [start]; the indicator
 * is hidden again by the next page load of the screen's WebView.
 */
fun Fragment.showProgressOverlay(start: () -> Unit) {
    (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
    start()
}
