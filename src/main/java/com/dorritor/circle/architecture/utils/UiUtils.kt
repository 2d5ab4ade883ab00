/*
 * Converts between pixels, dp and sp using system display metrics, falling back to 1080x1920 and
 * scale 1 when metrics are absent, and maps status codes to known ApiErrorType values.
 */
package com.dorritor.circle.architecture.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import com.dorritor.circle.architecture.data.api.ApiErrorType

object UiUtils {

	/**
	 * Resources.getSystem() gives system-wide metrics rather than an activity's, captured once at
	 * object initialization.
	 */
	private val displayMetrics: DisplayMetrics? = Resources.getSystem().displayMetrics

	val windowWidth get() = displayMetrics?.widthPixels ?: 1080
	val windowHeight get() = displayMetrics?.heightPixels ?: 1920

	@Suppress("MemberVisibilityCanBePrivate")
	fun px2dp(pxValue: Float): Int {
		val scale = displayMetrics?.density ?: 1.0f
		// Adding 0.5 before truncation rounds non-negative results to nearest: 100 px at density
		// 2.75 is 36.36, plus 0.5, giving 36.
		return (pxValue / scale + 0.5f).toInt()
	}

	@Suppress("MemberVisibilityCanBePrivate")
	fun dp2px(dipValue: Float): Int {
		val scale = displayMetrics?.density ?: 1.0f
		return (dipValue * scale + 0.5f).toInt()
	}

	fun px2sp(pxValue: Float): Int {
		// scaledDensity includes the user's font size setting, so sp results differ from dp ones
		// when text is enlarged.
		val fontScale = displayMetrics?.scaledDensity ?: 1.0f
		return (pxValue / fontScale + 0.5f).toInt()
	}

	fun sp2px(spValue: Float): Int {
		val fontScale = displayMetrics?.scaledDensity ?: 1.0f
		return (spValue * fontScale + 0.5f).toInt()
	}

	/**
	 * Null or any unlisted code yields null.
	 */
	fun isNeedShowSnackbarAction(statusCode: Int?): ApiErrorType? {
		return when (statusCode) {
			ApiErrorType.NETWORK_CONNECTION_ERROR.httpStatusCode -> ApiErrorType.NETWORK_CONNECTION_ERROR
			ApiErrorType.HTTP_TIMEOUT.httpStatusCode -> ApiErrorType.HTTP_TIMEOUT
			ApiErrorType.HTTP_GATEWAY_TIMEOUT.httpStatusCode -> ApiErrorType.HTTP_GATEWAY_TIMEOUT
			ApiErrorType.HTTP_BAD_GATEWAY.httpStatusCode -> ApiErrorType.HTTP_BAD_GATEWAY
			ApiErrorType.HTTP_INTERNAL_ERROR.httpStatusCode -> ApiErrorType.HTTP_INTERNAL_ERROR

			ApiErrorType.HTTP_CONFLICT.httpStatusCode -> ApiErrorType.HTTP_CONFLICT
			ApiErrorType.HTTP_CLIENT_TIMEOUT.httpStatusCode -> ApiErrorType.HTTP_CLIENT_TIMEOUT
			ApiErrorType.HTTP_NOT_ACCEPTABLE.httpStatusCode -> ApiErrorType.HTTP_NOT_ACCEPTABLE
			ApiErrorType.HTTP_METHOD_NOT_ALLOWED.httpStatusCode -> ApiErrorType.HTTP_METHOD_NOT_ALLOWED
			ApiErrorType.HTTP_NOT_FOUND.httpStatusCode -> ApiErrorType.HTTP_NOT_FOUND
			ApiErrorType.HTTP_BAD_REQUEST.httpStatusCode -> ApiErrorType.HTTP_BAD_REQUEST
			else -> null
		}
	}

}
