/*
 * Event holding one integer, showOotdMsg, which is -1 unless a caller passes a value.
 */
package com.dorritor.circle.data.model

class UpdateOotdEvent(
    val showOotdMsg: Int = -1
)
