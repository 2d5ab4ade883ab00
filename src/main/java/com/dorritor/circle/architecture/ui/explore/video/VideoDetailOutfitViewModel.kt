/*
 * Supplies outfit cards to a video detail sheet and reports the user's pick or a close request as
 * one-shot events. initData keeps the list and posts it. goToOutfit and closeDialog set their
 * LiveData directly, so they must run on the main thread.
 */
package com.dorritor.circle.architecture.ui.explore.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import java.util.ArrayList
import javax.inject.Inject

class VideoDetailOutfitViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts empty so the field is readable before initData runs.
     */
    private var outfitsData: List<OutfitCardModel> = ArrayList()

    private val _outfitsList = MutableLiveData<List<OutfitCardModel>>()
    val outfitsList: LiveData<List<OutfitCardModel>> = _outfitsList

    private val _navigateToGalroLioScreen = MutableLiveData<Event<OutfitCardModel>>()
    val navigateToGalroLioScreen: LiveData<Event<OutfitCardModel>> =
        _navigateToGalroLioScreen

    private val _closeScreen = MutableLiveData<Event<Unit>>()
    val closeScreen: LiveData<Event<Unit>> = _closeScreen

    fun initData(data: List<OutfitCardModel>) {
        outfitsData = data
        // postValue allows a background caller; delivery to observers happens later on the main
        // thread.
        _outfitsList.postValue(data)
    }

    fun goToOutfit(outfitCardModel: OutfitCardModel) {
        // Wraps the chosen card so observers can react to one specific tap.
        _navigateToGalroLioScreen.value = Event(outfitCardModel)
    }

    fun closeDialog() {
        _closeScreen.value = Event(Unit)
    }
}
