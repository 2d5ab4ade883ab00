/*
 * Abstract base ViewModel that holds paging and refresh state for a user's item list. Item syncing
 * and item card behaviour are delegated to the injected delegates. saveItems exposes the sync
 * delegate's itemsResource, and the var fields are left for callers to set.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate

abstract class BaseUserItemViewModel(
    itemDataSyncDelegate: ItemDataSyncDelegate,
    itemCardDelegate: ItemCardDelegate,
) : ViewModel(),
    ItemDataSyncDelegate by itemDataSyncDelegate,
    ItemCardDelegate by itemCardDelegate {
    var hasNextPage: Boolean = false
    var totalCount: Int = 0
    /**
     * The initializer reads itemsResource once at construction, so saveItems keeps that LiveData
     * object.
     */
    val saveItems: LiveData<Resource<List<ItemBusinessModel>>> = itemsResource
    /**
     * Starts at INITIAL_REFRESH and is meant to be compared with the two companion constants.
     */
    var itemCardRefreshStatus = INITIAL_REFRESH
    var initially = true
    val noFrCommodity = 3

    companion object {
        const val INITIAL_REFRESH = 1
        const val LOAD_MORE = 2
    }
}
