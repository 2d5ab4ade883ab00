/*
 * Payload for registering a closet item: an integer id and a size name string.
 */
package com.dorritor.circle.architecture.domain.usecases.search

data class RegisterFRMyClosetParameters(
    val idPfName: Int,
    val sizeName: String
)
