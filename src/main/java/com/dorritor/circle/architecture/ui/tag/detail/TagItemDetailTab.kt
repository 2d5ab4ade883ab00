package com.dorritor.circle.architecture.ui.tag.detail

/**
 * Names the detail screen's two tabs; value holds each tab's index.
 */
enum class TagItemDetailTab(val value: Int) {
    SEARCH_TAB(0),
    MANUAL_TAB(1)
}
