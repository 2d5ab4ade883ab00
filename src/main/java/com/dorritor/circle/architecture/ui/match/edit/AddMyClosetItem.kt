/*
 * Signals an item add as an UpdateStatus, tagged with fragmentHashCode, which defaults to -1.
 */
package com.dorritor.circle.architecture.ui.match.edit

data class AddMyClosetItem(val fragmentHashCode: Int = -1) : UpdateStatus()
