/*
 * Request body carrying a single measurement_system value, with equality by that value.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class PatchUserSettingsBody(
    @ApiField("measurement_system") private val measurementSystem: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatchUserSettingsBody) return false

        if (measurementSystem != other.measurementSystem) return false

        return true
    }

    override fun hashCode(): Int {
        // With one field the hash is just the Int itself, so a value of 2 hashes to 2.
        return measurementSystem.hashCode()
    }

    override fun toString(): String {
        return "PatchUserSettings(measurementSystem=$measurementSystem)"
    }
}
