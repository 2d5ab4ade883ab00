/*
 * Lists the sort options as a sort parameter string, a label resource and a numeric analytics
 * value.
 */
package com.dorritor.circle.architecture.ui.search.result.businessmodel

import com.fastretailing.renleria.R

/**
 * isChecked is a var on shared enum constants, so setting it affects every user of that constant.
 */
enum class SearchSorting(val value: String, val text: Int, val firebaseValue: Int, var isChecked: Boolean = false) {
    POPULARITY(
        "-star_count", R.string.shared_sorting_popularity,
        1
    ),
    UPLOADED_TIME("-created_at", R.string.shared_sorting_create_time, 2),
    /**
     * Outfit and item options reuse the same labels and analytics values, but each has its own
     * sort string.
     */
    POPULARITY_ITEM("-tag_count", R.string.shared_sorting_popularity, 1),
    ARRIVAL_TIME(
        "-sales_start_date",
        R.string.shared_sorting_create_time,
        2
    )
}
