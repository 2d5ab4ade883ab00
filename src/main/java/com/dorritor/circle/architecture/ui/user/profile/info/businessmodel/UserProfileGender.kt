/*
 * Pairs each numeric gender id with a string resource. getGenderLabel resolves that resource
 * through the given Context.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

import android.content.Context

import androidx.annotation.StringRes

import com.fastretailing.renleria.R

enum class UserProfileGender(val value: Int, @StringRes val resource: Int) {
    MAN(1, R.string.shared_option_male_caps),
    WOMAN(2, R.string.shared_option_female_caps);

    companion object {
        fun getGenderLabel(genderId: Int?, context: Context): String? {
            // Ids other than 1 and 2, and a null id, give null so that callers can omit the label.
            return when (genderId) {
                MAN.value -> context.getString(MAN.resource)
                WOMAN.value -> context.getString(WOMAN.resource)
                else -> null
            }
        }
    }
}
