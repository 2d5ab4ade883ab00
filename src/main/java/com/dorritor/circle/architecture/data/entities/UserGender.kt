/*
 * Gender filter options, each with a numeric code, an option label, a filter-button label and a
 * tracking key.
 */
package com.dorritor.circle.architecture.data.entities

import com.fastretailing.renleria.R

enum class UserGender(val value: Int, val stringResId: Int,
                      val showStringResId: Int, val traceKey: String) {
    /**
     * Only ALL shows a different label on the filter button; the other options reuse their option
     * label.
     */
    ALL(0, R.string.shared_option_all_caps, R.string.shared_filter_buttonGender, "ALL"),
    FEMALE(2, R.string.shared_option_female, R.string.shared_option_female, "Female"),
    MALE(1, R.string.shared_option_male, R.string.shared_option_male, "Male"),
    PREFER_NOT_TO_SAY(9, R.string.shared_option_preferNotToSay, R.string.shared_option_preferNotToSay, "Prefer Not to Say");
}
