/*
 * Maps the gender codes 1, 2 and 9 to API titles and string resources.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.R

enum class UserGender(val value: Int, val title: String, var titleResourceId: String) {
    MAN(1, "men", R.string.acc_men.toString()),
    WOMAN(2, "women", R.string.acc_women.toString()),
    NON_GENDER(9, "nongender", R.string.acc_nongender.toString());

    /**
     * Yields the resource id's digits, not the title.
     */
    override fun toString(): String {
        return titleResourceId
    }
}
