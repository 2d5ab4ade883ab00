/*
 * Lists request states, each with a fixed integer code.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel

enum class HttpState(val state: Int) {
    SUCCESS(0),
    LOADING(1),
    ERROR(2)
}
