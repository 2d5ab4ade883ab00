/*
 * Bundles the sign-up choices, language, region, gender value and user id, all of them nullable,
 * with hand-written value equality.
 */
package app.feed.model

class SignUpSaveRequest(val language: String?, val region: String?, val genderValue: Int?, val userId: String?
) {

    /**
     * Equal only when all four fields match, and two nulls in the same field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpSaveRequest) return false

        if (language != other.language) return false
        if (region != other.region) return false
        if (genderValue != other.genderValue) return false
        if (userId != other.userId) return false

        return true
    }

    /**
     * Hashes the same four fields with a 31 multiplier and nulls as 0, so equal requests hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = language?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (genderValue?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignUpSaveRequest(language=$language, region=$region, genderValue=$genderValue, userId=$userId)"
    }
}
