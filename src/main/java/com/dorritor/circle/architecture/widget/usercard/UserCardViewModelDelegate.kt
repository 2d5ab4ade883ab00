/*
 * Declares the contract a view model fulfils for user cards: LiveData fields expose the card list
 * resource, errors and navigation targets wrapped in Event, while the methods update cards, raise
 * those events or start follow requests.
 */
package com.dorritor.circle.architecture.widget.usercard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.data.model.FollowBusinessModel
import kotlinx.coroutines.flow.Flow

/**
 * Contract used to interact with [UserCardView]
 */
interface UserCardViewModelDelegate {
    val userCardModelsResource: MediatorLiveData<Resource<List<UserCardModel>>>
    val cacheUserCards: MutableList<UserCardModel>
    val apiErrorHandler: LiveData<Event<Throwable>>
    val navigateSignInAction: LiveData<Event<Unit>>
    val navigateRecommendUserAction: LiveData<Event<Unit>>
    val navigateGalroLio: LiveData<Event<UserOutfit>>
    /**
     * Carries the tapped card with an Int position paired alongside it.
     */
    val navigateSwipeGalroLio: LiveData<Event<Pair<UserCardModel, Int>>>
    val navigateUserProfile: LiveData<Event<UserCardModel>>
    val followFireBase: LiveData<Event<UserCardModel>>
    fun updateUserCardModels(userCardModels: List<UserCardModel>)
    fun addAllUserCardModels(userCardModels: List<UserCardModel>)
    fun updateFollow(followBusinessModel: FollowBusinessModel)
    fun apiErrorHandler(throwable: Throwable)
    fun navigateSignIn()
    fun navigateRecommendUser()
    fun navigateGalroLio(userOutfit: UserOutfit)
    fun navigateSwipeGalroLio(userCardModel: UserCardModel, position: Int)
    fun navigate2UserProfile(userCardModel: UserCardModel)
    /**
     * The follow result arrives as Resource values emitted by the returned Flow, not through
     * LiveData.
     */
    fun onFollowClicked(userCardModel: UserCardModel): Flow<Resource<FollowBusinessModel>>
    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun isCurrentUserLogin(): Resource<Boolean>
    fun followFireBase(userCardModel: UserCardModel)
}
