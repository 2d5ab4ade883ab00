/*
 * Height range setting; gender is its only field that can be reassigned.
 */
package com.dorritor.circle.architecture.data.entities

data class HeightRangeRemoteConfig(
    val min: Int,
    val max: Int,
    var gender: Int,
    val interval: Int,
    val unit: Int,
    val type: Int
)
