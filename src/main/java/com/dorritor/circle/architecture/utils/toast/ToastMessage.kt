/*
 * Carries one toast request: a string resource or raw text, an optional action, a duration and a
 * grouping id.
 */
package com.dorritor.circle.architecture.utils.toast

import androidx.annotation.StringRes

data class ToastMessage(
    @StringRes val messageId: Int = 0,
    @StringRes val actionId: Int? = null,
    val longDuration: Boolean = false,
    val requestChangeId: String? = null,
    val messageText: String? = null
)
