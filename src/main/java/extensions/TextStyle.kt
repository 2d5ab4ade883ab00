package extensions

import android.graphics.Typeface
import android.widget.TextView

/** Sets the text bold when [bold] is true, otherwise normal weight. */
fun TextView.applyStyle(bold: Boolean) {
    if (bold) setTypeface(typeface, Typeface.BOLD)
    else setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
}
