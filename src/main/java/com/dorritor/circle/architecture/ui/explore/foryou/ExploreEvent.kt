/*
 * Enumerates explore events; FILTER_APPLIED is its single constant.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

enum class ExploreEvent {
    FILTER_APPLIED
}
