package com.dorritor.circle.architecture.ui.explore.foryou

/**
 * Scroll state of the ForYou task list, sent when the screen comes into or leaves view.
 */
sealed class ScrollEvent {
    object OnTaskOffView : ScrollEvent()
    object OnTaskOnView : ScrollEvent()
    object OnTaskScrollToTop : ScrollEvent()
}
