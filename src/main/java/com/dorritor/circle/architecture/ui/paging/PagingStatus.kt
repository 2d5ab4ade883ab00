/*
 * Defines the statuses the adapter reacts to; fromLoading maps flags to one, with isLoading false
 * always giving finish-loading.
 */
package com.dorritor.circle.architecture.ui.paging

sealed class PagingStatus {
    companion object {
        fun fromLoading(isLoading: Boolean, isRefresh: Boolean = false): PagingStatus {
            return if (!isLoading) {
                PagingStatusFinishLoading
            } else if (isRefresh) {
                PagingStatusRefreshLoading
            } else {
                PagingStatusLoading
            }
        }
    }
}
