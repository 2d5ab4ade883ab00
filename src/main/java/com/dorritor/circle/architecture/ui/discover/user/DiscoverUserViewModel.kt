/*
 * Searches for users to discover based on the stored gender filter and the app region, and
 * publishes them as user cards. requestUsers checks the selected genders first. If both BABY and
 * KIDS are chosen, it emits a restriction event instead of a request. Otherwise it posts a
 * UserRequest, and switchMap turns that into a use-case result. The init block maps each success
 * to UserCardModel items that always replace the list. It forwards loading (once, while the flag
 * is set) and errors into the same card LiveData.
 */
package com.dorritor.circle.architecture.ui.discover.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.ui.setting.region.RegionType

import user.follow.UserCardDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import hk.UserOutfitModel

import pl.RegionCodeMapper

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

import wa.GenderMapper

import wc.DiscoverUsersUseCase
import wc.UserRequest

/**
 * Card members such as getUserCardsData and replaceUsers come from userCardDelegate through
 * interface delegation.
 */
class DiscoverUserViewModel(
    private val discoverUsersUseCase: DiscoverUsersUseCase,
    private val preferenceStorage: SharedPreferenceStorage,
    private val userCardDelegate: UserCardDelegate,
) : ViewModel(), UserCardDelegate by userCardDelegate {

    private var regionType: RegionType? = null
    private var showLoading = true
    private var autoRefresh = true

    private val userCardsResult = getUserCardsData()

    fun getUserCards(): LiveData<Resource<List<UserCardModel>>> {
        return userCardsResult
    }

    private val userRequest = MutableLiveData<UserRequest>()

    /**
     * The gender set is read under the guest key for anonymous users and under the per-user key
     * otherwise. Any non-numeric stored value makes toInt throw.
     */
    fun requestUsers() {
        val genderKey: String = if (preferenceStorage.isAnonymousUser()) {
            "KEY_GUEST_OUTFIT_GENDERS"
        } else {
            preferenceStorage.getFilterGenderUserId()
        }
        val userGender = preferenceStorage.getStringSet(genderKey)

        // Genders from the stored codes.
        val selectedGenders = userGender.map { gender -> GenderMapper.toOutfitGender(gender.toInt()) }

        // When this branch fires, no request is posted, so the card list stays as it was.
        if (selectedGenders.contains(OutfitGender.BABY) && selectedGenders.contains(OutfitGender.KIDS)) {
            restrictionEventData.value = Event(Unit)
            return
        }

        // Gender codes sent with the request.
        val selectedGendersCodes = userGender.toList().map { gender -> gender.toInt() }

        // Only one country is sent, unlike the outfit search, and it is taken from the region
        // resolved once in init.
        val preferredCountry = regionType?.regionCode() ?: ""

        userRequest.value = UserRequest(
            listOf(preferredCountry),
            if (selectedGenders.contains(OutfitGender.ALL)) null else selectedGendersCodes
        )
    }

    /**
     * This must come after userRequest, since initializers run in text order. A new request
     * replaces the previous source, so only the latest results arrive.
     */
    private val usersResult = userRequest.switchMap { usersRequestBody ->
        discoverUsersUseCase.execute(usersRequestBody).asLiveData()
    }

    fun getDiscoverUsersUseCase(): DiscoverUsersUseCase {
        return discoverUsersUseCase
    }

    /**
     * This is declared before init, and requestUsers only writes to it after construction, so it
     * is always initialized when used.
     */
    private val restrictionEventData: MutableLiveData<Event<Unit>> = MutableLiveData()

    init {
        regionType = RegionCodeMapper.toRegionType(preferenceStorage.getCurrentAppRegion())
        // Users are mapped together with their nested outfits into UserOutfitModel lists. There is
        // no paging, so each success replaces the whole list.
        getUserCardsData().addSource(usersResult) { usersLiveData ->
            when (usersLiveData) {
                is ResourceSuccess -> {
                    val users = usersLiveData.data.users.map { usersResponse ->
                        val usersOutfits = usersResponse.outfits.map { outfitResponse ->
                            UserOutfitModel(
                                outfitResponse.outfitId,
                                outfitResponse.outfitImageUrl,
                                outfitResponse.caption
                            )
                        }
                        UserCardModel(
                            userId = usersResponse.userId,
                            userName = usersResponse.userName,
                            nickName = usersResponse.nickName,
                            isFollowed = usersResponse.isFollow,
                            height = usersResponse.height,
                            gradientBg = usersResponse.badgeUrl,
                            followerCount = usersResponse.followerCount,
                            userImage = usersResponse.userImageUrl,
                            usersOutfit = usersOutfits,
                            isSelf = usersResponse.isSelf,
                            unit = usersResponse.unit
                        )
                    }
                    replaceUsers(users)
                }
            }
            // After the first forwarded loading state the flag is false, so later loads show no
            // loading until setShowLoading(true) is called.
            if (usersLiveData is ResourceLoading && isShowLoading()) {
                setShowLoading(false)
                getUserCardsData().value = Resource.ResourceFactory.loading()
            }
            if (usersLiveData is ResourceError) {
                getUserCardsData().value = Resource.ResourceFactory.error(usersLiveData.throwable)
            }
        }
    }

    /**
     * The event fires only for the BABY plus KIDS combination checked in requestUsers.
     */
    fun getRestrictionEvents(): MutableLiveData<Event<Unit>> {
        return restrictionEventData
    }

    fun isShowLoading(): Boolean {
        return showLoading
    }

    fun setShowLoading(showLoading: Boolean) {
        this.showLoading = showLoading
    }

    fun isAutoRefreshEnabled(): Boolean {
        return autoRefresh
    }

    fun setAutoRefreshEnabled(autoRefreshEnabled: Boolean) {
        this.autoRefresh = autoRefreshEnabled
    }
}
