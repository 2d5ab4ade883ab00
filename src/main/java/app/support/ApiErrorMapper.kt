package app.support

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Screen size and dp conversion from the device's display metrics.
 */
object ApiErrorMapper {

    val instance get() = this

    private val metrics get() = Resources.getSystem().displayMetrics

    fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun getScreenWidth(): Int = metrics.widthPixels

    fun screenWidth(): Int = getScreenWidth()

    fun getScreenHeight(): Int = metrics.heightPixels

    fun screenHeight(): Int = getScreenHeight()

    fun displayHeight(): Int = getScreenHeight()
}
