/*
 * Signals a removal as an UpdateStatus, with fragmentHashCode defaulting to -1.
 */
package com.dorritor.circle.architecture.ui.match.edit

data class RemoveCloseItem(val fragmentHashCode: Int = -1) : UpdateStatus()
