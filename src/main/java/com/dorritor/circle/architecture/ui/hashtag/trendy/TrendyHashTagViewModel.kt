/*
 * Holds the trendy hashtag screen's state as LiveData. Hashtags and the anonymous-user flag are
 * each fed by a trigger LiveData through switchMap, so setting a trigger swaps in a new use case
 * source. Init fires both triggers, so observers get data as soon as the view model exists. A
 * hashtag click sends an analytics event and then publishes the chosen hashtag.
 * getForYouFilterGender reads the saved gender preference on the main-thread coroutine scope and
 * publishes one filter gender per request.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser as GetIsCurrentAnonymousUserUseCase

import com.dorritor.circle.architecture.analytics.AnalyticsHelper

import com.dorritor.circle.architecture.domain.common.invoke

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.explore.GetTrendyHashTagsUseCase
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.Resource

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.ui.base.firebase.definition.ObjectType

import hashtag.OutfitGenderFilterEvent

import kotlinx.coroutines.launch

import app.preference.usecase.GetOutfitGenders

/**
 * Trendy hash tag view model
 *
 */
class TrendyHashTagViewModel(
    private val getTrendyHashTagsUseCase: GetTrendyHashTagsUseCase,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase,
    private val getOutfitFilterGendersPrefUseCase: GetOutfitGenders,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    private val _hashTagsTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each new trigger value drops the previous use case LiveData and starts observing a fresh one
     * from getTrendyHashTagsUseCase.
     */
    val hashTags =
        _hashTagsTrigger.switchMap { getTrendyHashTagsUseCase(Unit) }

    private val _selectedHashTag = MutableLiveData<Event<HashTag>>()
    val selectedHashTag: LiveData<Event<HashTag>> = _selectedHashTag


    private val _anonymousUserTrigger = MutableLiveData<Event<Unit>>()
    private val _anonymousUser = _anonymousUserTrigger
        .switchMap(AnonymousUserSwitchMapper(getIsCurrentAnonymousUser))
    val anonymousUser: LiveData<Resource<Boolean>> = _anonymousUser

    private val _genderFilterResult = MutableLiveData<Event<String>>()
    val genderFilterResult: LiveData<Event<String>> = _genderFilterResult

    private val _forYouFilterGenderResult = MutableLiveData<OutfitGenderFilterEvent>()
    val forYouFilterGenderResult: LiveData<OutfitGenderFilterEvent> = _forYouFilterGenderResult

    var shouldRefresh: Boolean = false

    init {
        requestAnonymousUserCheck()

        requestHashTags()
    }

    fun getForYouFilterGender(hashTag: String) {
        viewModelScope.launch {
            // Responses other than Success are dropped, so observers get no event for that
            // request.
            when (val response = getOutfitFilterGendersPrefUseCase()) {
                is Success -> {
                    // A null list is treated as empty and so ends in ALL.
                    val genders = response.data.orEmpty()
                    // Picks one gender for the filter: no saved genders gives ALL, one saved
                    // gender is used as is, and two or more map to KIDS_BABY.
                    when {
                        genders.isEmpty() ->
                            _forYouFilterGenderResult.setValue(
                                OutfitGenderFilterEvent(hashTag, OutfitGender.ALL)
                            )

                        genders.size == 1 -> _forYouFilterGenderResult.setValue(
                            OutfitGenderFilterEvent(hashTag, genders[0])
                        )

                        else -> _forYouFilterGenderResult.setValue(
                            OutfitGenderFilterEvent(hashTag, OutfitGender.KIDS_BABY)
                        )
                    }
                }

                else -> {
                }
            }
        }
    }

    fun onHashTagClick(hashTag: HashTag) {
        // Analytics goes out before the selection is published. A hashtag source of "feed" becomes
        // the token "source=feed", and a null source sends no token.
        analyticsHelper.sendEvent(
            UserInteraction(
                source = "TrendyHashtag",
                actionOn = "PopularHashtag_Detail",
                objectType = ObjectType.HASHTAG.type,
                objectName = hashTag.keyWord,
                objectId = hashTag.id.toString(),
                attributionToken = if (hashTag.source != null) "source=${hashTag.source}" else null
            )
        )
        _selectedHashTag.setValue(Event(hashTag))
    }

    /**
     * Request hash tags
     */
    fun requestHashTags() {
        // Must be called on the main thread, since LiveData.setValue throws on any other thread.
        _hashTagsTrigger.setValue(Event(Unit))
    }


    /**
     * Request anonymous user check
     */
    private fun requestAnonymousUserCheck() {
        _anonymousUserTrigger.setValue(Event(Unit))
    }


}
