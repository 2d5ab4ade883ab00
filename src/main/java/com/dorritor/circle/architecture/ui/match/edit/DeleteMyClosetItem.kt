/*
 * Signals an item deletion as an UpdateStatus, with fragmentHashCode defaulting to -1.
 */
package com.dorritor.circle.architecture.ui.match.edit

data class DeleteMyClosetItem(val fragmentHashCode: Int = -1) : UpdateStatus()
