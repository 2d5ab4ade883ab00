/*
 * Extension functions on TextView that set its typeface from font resources through
 * ResourcesCompat. getCursorWhenClick maps a horizontal x coordinate to a character index by
 * measuring text prefixes with a Paint set up like the view.
 */
package com.dorritor.circle.extension

import android.graphics.Paint
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dorritor.circle.R

fun TextView.setFont(font : Int){
    this.typeface = ResourcesCompat.getFont(context, font)
}
fun TextView.fontKarlaRegular(){
    typeface = ResourcesCompat.getFont(context, R.font.karla_regular)
}
fun TextView.fontKarlaBold() {
    typeface = ResourcesCompat.getFont(context, R.font.karla_bold)
}
fun TextView.fontAvenirNextDemiBold() {
    typeface = ResourcesCompat.getFont(context, R.font.avenir_next_demi_bold)
}
fun TextView.fontHelveticaRegular(){
    typeface = ResourcesCompat.getFont(context,R.font.helvetica_regular)
}
// Returns the last character index whose preceding text is narrower than x.
fun TextView.getCursorWhenClick(x: Int): Int {
    // The Paint copies the view's typeface and text size so that measured widths follow the view's
    // own font.
    val paint = Paint()
    paint.typeface = this.typeface
    paint.textSize = this.textSize
    when {
        x <= 0 -> return 0
        x >= this.width -> return this.length()
        else -> for (i in this.length() - 1 downTo 0) {
            if (paint.measureText(this.text, 0, i) < x) {
                return i
            }
        }
    }

    return 0
}
fun TextView.fontOfficeItalic() {
}
fun TextView.fontOfficeBoldAndItalic() {
}
fun TextView.customToolbarFont() {
}
