/*
 * Turns the stored outfit-gender filter and the app region into a discover-users request, and
 * publishes the resulting user cards. fetchUsers reads preferences and does one of two things: it
 * raises genderConflict, or it posts new params into requestTrigger. switchMap then runs the use
 * case for those params, and the mediator behind userCards passes each Resource to
 * handleUsersResult. That method maps a success to UserCardModel objects, shows loading only on
 * the first load, and forwards errors. The region is resolved once, when the instance is built.
 */
package app.discover.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersParams
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersUseCase
import app.feed.model.findOutfitGenderByValue
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.discover.DiscoverUsersResponse
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate as UserCardDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import com.dorritor.circle.architecture.widget.usercard.UserOutfit

/**
 * ViewModel that provides user data from [GetDiscoverUsersUseCase]
 */
class DiscoverUsersViewModel(
    private val getDiscoverUsersUseCase: GetDiscoverUsersUseCase,
    private val preferenceStorage: RenleriaPreferences,
    private val userCardViewModelDelegate: UserCardDelegate,
) : ViewModel(), UserCardDelegate by userCardViewModelDelegate {

    /**
     * Read from preferences only at construction, so a later region change is not seen by this
     * instance; null when no region matches the stored code.
     */
    private var regionType: RegionType? =
        RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)

    /**
     * Each value set here starts a new use-case call through the switchMap below.
     */
    private val requestTrigger = MutableLiveData<GetDiscoverUsersParams>()

    /**
     * switchMap drops the previous request's LiveData when new params arrive, so only the latest
     * request's results reach handleUsersResult.
     */
    private val userCardsResult = requestTrigger.switchMap(::loadUsers)

    /**
     * Fires when the stored genders include both BABY and KIDS; no request is sent in that case.
     */
    private val genderConflictSource = MutableLiveData<Event<Unit>>()
    val genderConflict: LiveData<Event<Unit>> = genderConflictSource

    val userCards: LiveData<Resource<List<UserCardModel>>> = userCardModelsResource

    /**
     * Cleared by the first Loading result, so later reloads keep the current cards on screen
     * instead of showing loading again.
     */
    var initialLoad = true
    var autoLoad: Boolean = true

    init {
        // A MediatorLiveData observes its sources only while it has active observers, so requests
        // only run while userCards is observed.
        userCardModelsResource.addSource(userCardsResult, ::handleUsersResult)
    }

    private fun handleUsersResult(result: Resource<DiscoverUsersResponse>) {
        if (result is Success) {
            // A null response or null users list maps to an empty list, so an empty success still
            // replaces the previous cards.
            result.data?.users.orEmpty().map {
                UserCardModel(
                    userId = it.userId,
                    userName = it.userName,
                    nickName = it.nickName,
                    isFollow = it.isFollow,
                    height = it.height,
                    badgeUrl = it.badgeUrl,
                    userProfileImageUrl = it.userImageUrl,
                    followerCount = it.followerCount,
                    unit = it.unit,
                    isSelf = it.isSelf,
                    outfits = it.outfits.map { outfit ->
                        UserOutfit(
                            idOutfit = outfit.outfitId,
                            sourceImageUrl = outfit.outfitImageUrl,
                            caption = outfit.caption
                        )
                    }
                )
            }.also(::updateUserCardModels)
        }

        if (result is Loading && initialLoad) {
            initialLoad = false
            userCardModelsResource.value = Resource.loading()
        }

        // An error replaces the card content with an error resource carrying the throwable.
        if (result is Error) {
            userCardModelsResource.value = Resource.error(result.throwable)
        }
    }

    fun fetchUsers() {
        // Anonymous users read their genders under a fixed guest key; signed-in users read them
        // under the key held in filterGenderUserId.
        val storedGenderUid = if (preferenceStorage.isAnonymousUser) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.filterGenderUserId
        }
        val storedGenders = preferenceStorage.getStringSet(storedGenderUid)
        // Each stored value is parsed with toInt, so a non-numeric entry throws
        // NumberFormatException here.
        val genders = storedGenders
            .map { findOutfitGenderByValue(it.toInt()) }

        if (genders.contains(OutfitGender.BABY) && genders.contains(OutfitGender.KIDS)) {
            genderConflictSource.value = Event(Unit)
            return
        }

        // The raw ids go out in the set's iteration order.
        val genderIds = storedGenders.toList().map { it.toInt() }
        // If ALL is among the genders, genders is sent as null. The region list always holds
        // exactly one code, which is the empty string when regionType is null.
        requestTrigger.value = GetDiscoverUsersParams(
            // no gender filter is sent when "all" is selected
            genders = if (genders.contains(OutfitGender.ALL)) null else genderIds,
            regions = listOf(regionType?.regionCode() ?: "")
        )
    }

    /**
     * Each call creates a fresh LiveData; asLiveData collects the use case's flow only while that
     * LiveData is observed.
     */
    private fun loadUsers(params: GetDiscoverUsersParams) =
        getDiscoverUsersUseCase(params).asLiveData()
}
