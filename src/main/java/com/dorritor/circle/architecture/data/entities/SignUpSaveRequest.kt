/*
 * Sign-up choices to save; every field is nullable, so any of them may be absent.
 */
package com.dorritor.circle.architecture.data.entities

data class SignUpSaveRequest (
    val language: String?,
    val region: String?,
    val genderValue: Int?,
    val userId: String?
)
