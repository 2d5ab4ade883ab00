package com.dorritor.circle.architecture.data.entities

// titleResourceId holds a string resource id written as text
enum class SignUpUserGender(val value: Int, val title: String, var titleResourceId: String) {
    MAN(1, "male", "2132018095"),
    WOMAN(2, "female", "2132018079"),
    NON_GENDER(9, "prefer not to say", "2132018104");

    /**
     * Returns the resource id text rather than the name or title, so string conversion shows the
     * id.
     */
    override fun toString(): String {
        return titleResourceId
    }
}
