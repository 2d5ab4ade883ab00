package veldenix

import android.widget.TextView
import com.fastretailing.renleria.R

/**
 * Puts the arrow after the spinner label: up while a filter other than "all" is chosen, down
 * otherwise.
 */
fun setArrowExpanded(textView: TextView, expanded: Boolean) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        0, 0, if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down, 0
    )
}
