/*
 * Pairs a privacy setting type with its selected flag and compares both by value.
 */
package app.feed.model

import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingType

class PrivacySettingRequest(
    val type: PrivacySettingType,
    val selected: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacySettingRequest) return false

        if (type != other.type) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, so selected true adds 1231 after
        // the type hash is multiplied by 31.
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivacySettingRequest(type=$type, isSelected=$selected)"
    }


}
