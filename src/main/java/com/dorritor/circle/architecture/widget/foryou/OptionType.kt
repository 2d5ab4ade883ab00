/*
 * Lists the dialog's option kinds, each pairing an integer value with a string resource for its
 * label; NOTHING carries 0 as its title.
 */
package com.dorritor.circle.architecture.widget.foryou

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

enum class OptionType(val value: Int, @StringRes val title: Int) {
    NOTHING(0,0),
    GENDER(1, R.string.shared_subtitle_gender),
    SORTING(2, R.string.explore_title_sorting),
    OPTION_EDIT(3, R.string.shared_dialog_buttonEdit),
    OPTION_DELETE(4, R.string.shared_dialog_buttonDelete),
    OPTION_REPORT_OUTFIT(5, R.string.shared_dialog_buttonReport);

    companion object {
        /**
         * Only 1 and 2 map back; every other value, including 3 to 5, becomes NOTHING.
         */
        fun fromValue(value: Int): OptionType {
            return when(value){
                GENDER.value -> GENDER
                SORTING.value -> SORTING
                else -> NOTHING
            }
        }
    }
}
