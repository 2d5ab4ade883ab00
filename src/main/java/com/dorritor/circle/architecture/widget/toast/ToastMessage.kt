package com.dorritor.circle.architecture.widget.toast

/**
 * Data model class of toast message
 *
 *
 * @param [messageId] resource ID of string message to set to toast message
 * @param [longDuration] define the duration of displaying
 * @param [autoDismiss] define if the toast message gets dismissed by default
 */
data class ToastMessage(val messageId: Int, val longDuration: Boolean = false, val autoDismiss: Boolean = true)
