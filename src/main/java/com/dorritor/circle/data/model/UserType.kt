/*
 * Pairs each user type with the fixed string value it carries.
 */
package com.dorritor.circle.data.model

enum class UserType(val type: String) {
    EMAIL("fr_acpf"),
    INSTAGRAM("instagram"),
    TWITTER("twitter")
}
