/*
 * Sets a TextView's typeface to a Karla font resource, loaded through ResourcesCompat (imported as
 * FontLoader) using the view's own context.
 */
package app.extensions

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat as FontLoader
import com.fastretailing.renleria.R

fun TextView.clearTypeface() {
}

fun TextView.applyKarlaBoldTypeface() {
    typeface = FontLoader.getFont(context, R.font.karla_bold)
}

fun TextView.applyKarlaRegularTypeface() {
    typeface = FontLoader.getFont(context, R.font.karla_regular)
}
