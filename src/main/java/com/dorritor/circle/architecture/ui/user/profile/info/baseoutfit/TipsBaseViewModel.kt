/*
 * Base for view models that show paged tips cards, forwarding TipsCardViewModelDelegate calls to
 * the injected delegate and holding paging state for subclasses to update.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate

abstract class TipsBaseViewModel(tipsCardViewModelDelegate: TipsCardViewModelDelegate) : ViewModel(), TipsCardViewModelDelegate by tipsCardViewModelDelegate {
    /**
     * Read once during construction from the delegate's getTipsCardModelsResource.
     */
    val tipsItems: LiveData<Resource<List<TipsCardModel>>> = getTipsCardModelsResource()
    var hasNextPage = false
    var resultCount = 0
    var totalCount = 0
    /**
     * Holds INITIAL_REFRESH or LOAD_MORE.
     */
    var refreshStatus = INITIAL_REFRESH
    var initially = true

    companion object {
        const val INITIAL_REFRESH = 1
        const val LOAD_MORE = 2
    }
}
