package extensions

import android.graphics.Typeface
import android.widget.TextView

/** Sets the text bold when [bold] is true, otherwise normal weight. */
fun TextView.applyStyle(bold: Boolean) {
    setTypeface(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
}
