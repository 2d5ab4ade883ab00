/*
 * Signals an item edit as an UpdateStatus, tagged with fragmentHashCode, which defaults to -1.
 */
package com.dorritor.circle.architecture.ui.match.edit

data class EditMyClosetItem(val fragmentHashCode: Int = -1) : UpdateStatus()
