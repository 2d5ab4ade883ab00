package app.support

import android.content.res.Resources
import com.dorritor.circle.architecture.data.api.ApiErrorType
import kotlin.math.roundToInt

/**
 * Screen size and dp conversion from the device's display metrics.
 * Also maps an API status code to its ApiErrorType.
 */
object ApiErrorMapper {

    val instance get() = this

    /** The error type whose status code matches, or null. */
    fun findErrorType(statusCode: Int?): ApiErrorType? = ApiErrorType.values().firstOrNull { it.httpStatusCode == statusCode }

    fun getErrorType(statusCode: Int?): ApiErrorType? = findErrorType(statusCode)

    private val metrics get() = Resources.getSystem().displayMetrics

    fun dpToPx(dp: Float): Int = (dp * metrics.density).roundToInt()

    fun getScreenWidth(): Int = metrics.widthPixels

    fun screenWidth(): Int = getScreenWidth()

    fun getScreenHeight(): Int = metrics.heightPixels

    fun screenHeight(): Int = getScreenHeight()

    fun displayHeight(): Int = getScreenHeight()
}
