/*
 * Gender filter options, each holding a numeric value, an option label, the label shown once the
 * option is chosen, and a tracking key.
 */
package com.dorritor.circle.architecture.data.entities

import android.os.Parcelable
import androidx.annotation.StringRes
import com.fastretailing.renleria.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OutfitGender(
    val value: Int,
    @StringRes val stringResId: Int,
    @StringRes val showStringResId: Int,
    val traceKey: String
) :
    Parcelable {
    /**
     * The numeric values do not follow declaration order: WOMEN is 2 while MEN is 1, so a value
     * does not equal an ordinal. ALL is the only entry whose shown label differs from its option
     * label.
     */
    ALL(0, R.string.shared_option_all_caps, R.string.shared_filter_buttonGender, "ALL"),
    WOMEN(2, R.string.shared_option_women_caps, R.string.shared_option_women_caps, "WOMEN"),
    MEN(1, R.string.shared_option_men_caps, R.string.shared_option_men_caps, "MEN"),
    KIDS(3, R.string.shared_option_kids_caps, R.string.shared_option_kids_caps, "KIDS"),
    BABY(4, R.string.shared_option_baby_caps, R.string.shared_option_baby_caps, "BABY"),
    KIDS_BABY(5, R.string.shared_option_kids_baby_caps, R.string.shared_option_kids_baby_caps, "KIDS&BABY");
}
