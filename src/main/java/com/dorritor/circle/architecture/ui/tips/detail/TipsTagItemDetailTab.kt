/*
 * Names the two tabs; each value matches its pager position.
 */
package com.dorritor.circle.architecture.ui.tips.detail

enum class TipsTagItemDetailTab(val value: Int) {
    SEARCH_TAB(0),

    MANUAL_TAB(1)
}
