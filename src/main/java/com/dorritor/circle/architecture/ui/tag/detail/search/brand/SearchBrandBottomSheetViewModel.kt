/*
 * Holds the state of a brand-search bottom sheet. searchBrand posts a request parameter, and
 * switchMap turns each new parameter into a fresh use-case LiveData, so observers of
 * getSuggestBrandsAction see only results of the latest query. backAction and moveAction wrap
 * their values in Event so the UI can handle each one once; rows such as MyClosetBrandItem call
 * moveAction while being dragged. searchKeyWord can be changed only through updateSearchKeyWord.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.brand

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.dorritor.circle.data.source.remote.response.SuggestBrand
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsBrandsParameter
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestBrandUseCase

class SearchBrandBottomSheetViewModel(
    private val getSuggestBrandUseCase: GetSuggestBrandUseCase
) : ViewModel() {

    companion object {
        /**
         * Maximum number of suggestions asked for on every search.
         */
        const val DEFAULT_LIMIT = 20
    }

    var searchKeyWord: String = ""
        private set
    /**
     * Public and mutable, but not read or written anywhere in this class.
     */
    var searchBrandList: MutableList<SuggestBrand> = ArrayList()

    private val _getSuggestBrandsAction = MutableLiveData<GetSuggestionsBrandsParameter>()
    /**
     * Nothing is emitted until searchBrand is first called, and each new parameter drops the
     * previous use-case source.
     */
    val getSuggestBrandsAction = _getSuggestBrandsAction.switchMap {
        getSuggestBrandUseCase(it)
    }

    private val _backAction = MutableLiveData<Event<BrandModel>>()
    val backAction: LiveData<Event<BrandModel>> = _backAction

    private val _moveAction = MutableLiveData<Event<Boolean>>()
    val moveAction: LiveData<Event<Boolean>> = _moveAction

    fun backAction(brandModel: BrandModel) {
        // Setting value directly requires the main thread.
        _backAction.value = Event(brandModel)
    }

    fun moveAction(isMoveDown: Boolean) {
        _moveAction.value = Event(isMoveDown)
    }

    /**
     * An identical keyword still posts a new parameter and so runs the use case again.
     */
    fun searchBrand(keyword: String) {
        _getSuggestBrandsAction.value =
            GetSuggestionsBrandsParameter(
                limit = DEFAULT_LIMIT,
                keyword = keyword
            )
    }

    /**
     * Calling it with no argument resets the keyword to empty.
     */
    fun updateSearchKeyWord(query: String = "") {
        this.searchKeyWord = query
    }
}
