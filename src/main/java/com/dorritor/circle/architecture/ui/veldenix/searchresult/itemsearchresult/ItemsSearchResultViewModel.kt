/*
 * Injected ViewModel for the item search result screen; it holds GetOutfitVeldeNixUseCase but
 * exposes no state or methods.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase

import javax.inject.Inject

class ItemsSearchResultViewModel @Inject constructor(
    private val getOutfitVeldeNixUseCase: GetOutfitVeldeNixUseCase,
) : ViewModel() {

}
