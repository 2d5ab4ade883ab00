/*
 * A row on the settings screen, where SEPARATE rows are dividers and the other types name actions.
 * Equality and hashing are written out over all six constructor values, including the private
 * hasNext flag. The last three of those are var, so equality changes when they are changed.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.ui.setting.region.RegionType

class SettingItem(
    val titleResourceId: Int,
    private val hasNext: Boolean,
    val type: SettingItemType,
    var rightValue: String,
    var regionType: RegionType? = null,
    var rightValueWordingRes: Int? = null
) {
    enum class SettingItemType {
        SEPARATE,
        TERMS_OF_USE,
        EDIT_PROFILE,
        CHANGE_PASSWORD,
        CHANGE_EMAIL_EMAIL_ADDRESS,
        ACCOUNT_INFORMATION,
        PRIVACY_SETTING,
        DATA_DOWNLOAD,
        LOGOUT,
        DELETE_ACCOUNT,
        PRIVACY_POLICY,
        COUNTRY,
        LANGUAGE,
        VERSION,
        FEEDBACK,
        CONTACT_US,
        OPEN_SOURCE_LIBRARIES,
        PUSH_NOTIFICATION_SETTING,
        BLOCKED_USERS,
        MEASUREMENT_SYSTEM
    }

    /**
     * True only for divider rows.
     */
    val isSeparate: Boolean
        get() = type == SettingItemType.SEPARATE

    /**
     * Checks each field in turn and returns false at the first that differs; two items match only
     * when all six are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingItem) return false

        if (titleResourceId != other.titleResourceId) return false
        if (hasNext != other.hasNext) return false
        if (type != other.type) return false
        if (rightValue != other.rightValue) return false
        if (regionType != other.regionType) return false
        if (rightValueWordingRes != other.rightValueWordingRes) return false

        return true
    }

    /**
     * Starts from titleResourceId and folds in each later field with the 31 multiplier; a null
     * regionType or rightValueWordingRes adds 0. Changing rightValue, regionType or
     * rightValueWordingRes changes the hash, so an item already stored in a hash set or map would
     * no longer be found.
     */
    override fun hashCode(): Int {
        var result = titleResourceId
        result = 31 * result + hasNext.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + rightValue.hashCode()
        result = 31 * result + (regionType?.hashCode() ?: 0)
        result = 31 * result + (rightValueWordingRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettingItem(titleResourceId=" + titleResourceId + ", hasNext=" + hasNext + ", type=" + type +
            ", rightValue=" + rightValue + ", regionType=" + regionType +
            ", rightValueWordingRes=" + rightValueWordingRes + ")"
    }
}
