/*
 * Visibility flags for three filter sections; each section is shown unless its flag is set to
 * false.
 */
package com.dorritor.circle.architecture.data.entities

data class FilterVisible(
    var genderVisible: Boolean = true,
    var regionVisible: Boolean = true,
    var rankingVisible: Boolean = true
)
