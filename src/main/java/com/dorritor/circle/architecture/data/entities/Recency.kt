package com.dorritor.circle.architecture.data.entities

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

/**
 * Ranking period options; DAILY has value 2 and WEEKLY value 1, so values run opposite to
 * declaration order.
 */
enum class Recency(
    val value: Int,
    @StringRes val wordingResId: Int,
    @StringRes val showStringResId: Int,
    val traceKey: String
) {
    DAILY(2, R.string.shared_option_daily, R.string.shared_filter_buttonRanking, "daily"),
    WEEKLY(1, R.string.shared_option_weekly, R.string.shared_option_weekly, "weekly")
}
