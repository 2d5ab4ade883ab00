/*
 * Caches outfit cards in memory and republishes the whole list through a MediatorLiveData as
 * Resource.success whenever it is replaced, extended or patched. Two sources feed patches:
 * comment-count changes and star changes. Each is matched by outfitId and swapped in at the same
 * index. Navigation, sign-in and star-save errors are pushed as one-shot Event values through
 * private MutableLiveData fields exposed under read-only names, while starring and the login check
 * go to their use cases.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.domain.usecases.outfit.IncreaseStarUseCase
import kotlinx.coroutines.flow.Flow
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate
import com.dorritor.circle.architecture.data.share.OutfitStarInfo
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardPayload

class OutfitCardViewModelDelegateImpl(
    private val increaseStarUseCase: IncreaseStarUseCase,
    private val isUserLoginUseCase: IsUserLoginUseCase,
    private val outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate
) : OutfitCardViewModelDelegate, OutfitDataSyncViewModelDelegate by outfitDataSyncViewModelDelegate {

    private val outfitsLiveData = MediatorLiveData<Resource<List<OutfitCardModel>>>()
    /**
     * A custom getter reads outfitUpdateEvent on each access, so the backing field may be declared
     * after this line; an initializer here would read it before it is set.
     */
    override val navigate2GalroLio: LiveData<Event<OutfitCardModel>>
        get() = outfitUpdateEvent
    private val outfitUpdateEvent: MutableLiveData<Event<OutfitCardModel>> = MutableLiveData()

    /**
     * The names are crossed: this property carries OutfitCardPayload events, while
     * navigate2GalroLio carries OutfitCardModel events.
     */
    override val navigateToGalroLio: LiveData<Event<OutfitCardPayload>>
        get() = payloadEvent
    private val payloadEvent: MutableLiveData<Event<OutfitCardPayload>> = MutableLiveData()


    override val navigate2SignInAction: LiveData<Event<Unit>>
        get() = refreshEvent
    private val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()


    private val errorEvent: MutableLiveData<Event<Throwable>> = MutableLiveData()
    /**
     * Read-only view of errorEvent for observers.
     */
    override val saveStarError: LiveData<Event<Throwable>> = errorEvent


    /**
     * Backing list shared by every emission and returned as is by cacheOutfitCards.
     */
    private val outfits = ArrayList<OutfitCardModel>()

    init {
        // Adjust the comment count of the matching outfit
        outfitsLiveData.addSource(updateOutfitOutfitCommentEvent) {
            val iterator = outfits
            var removeIndex = -1
            for ((index, item) in iterator.withIndex()) {
                if (item.outfitId == it.outfitId) {
                    removeIndex = index
                    break
                }
            }
            // An outfitId that is not in the cache leaves the list unchanged and emits nothing.
            if (removeIndex == -1) return@addSource
            val old = outfits[removeIndex]
            // copy() without arguments gives a separate instance, so the count change below does
            // not touch the old card object.
            val updateItem = old.copy()
            // Adds or subtracts itemCount according to the flag: with commentCount 4 and itemCount
            // 2, an added comment gives 6 and a removal gives 2.
            updateItem.commentCount =
                if (it.isAddNewComment) updateItem.commentCount + it.itemCount else updateItem.commentCount - it.itemCount

            // Removing and re-inserting at the same index keeps each card's position in the list.
            iterator.removeAt(removeIndex)
            iterator.add(removeIndex, updateItem)
            outfitsLiveData.value = Resource.success(iterator)
        }

        // Apply the new star state to the matching outfit
        outfitsLiveData.addSource(updateOutfitStarEvent) {
            val iterator = outfits
            var removeIndex = -1
            for ((index, item) in iterator.withIndex()) {
                if (item.outfitId == it.outfitId) {
                    removeIndex = index
                    break
                }
            }
            if (removeIndex == -1) return@addSource
            val old = outfits[removeIndex]
            val updateItem = old.copy(
                starCount = it.starCount.toInt(),
                isStared = it.starFlag
            )

            iterator.removeAt(removeIndex)
            iterator.add(removeIndex, updateItem)
            outfitsLiveData.value = Resource.success(iterator)
        }
    }

    /**
     * Two overloads: a payload goes to navigateToGalroLio observers, and a model goes to
     * navigate2GalroLio observers.
     */
    override fun navigate2GalroLio(outfitCardPayload: OutfitCardPayload) {
        payloadEvent.value = Event(outfitCardPayload)
    }

    override fun navigate2GalroLio(outfitCardModel: OutfitCardModel) {
        outfitUpdateEvent.value = Event(outfitCardModel)
    }

    override fun navigate2SignIn() {
        refreshEvent.value = Event(Unit)
    }

    override fun updateStarSuccessAction(isSuccess: Boolean) {
        updateStarSuccess(isSuccess)
    }

    override val outfitCardModelsResource: MediatorLiveData<Resource<List<OutfitCardModel>>>
        get() = outfitsLiveData


    override fun updateOutfitStarState(outfitStarInfo: OutfitStarInfo) {
        updateOutfitStar(outfitStarInfo)
    }

    override fun increaseOutfitStar(idPfOutfit: Int): Flow<Resource<PostOutfitStarResponse>> =
        increaseStarUseCase.observe(idPfOutfit)

    override suspend fun isUserLogin(): Resource<Boolean> {
        return isUserLoginUseCase(Unit)
    }

    /**
     * Clears the cache first, whereas addAllOutfitCardModels appends to it.
     */
    override fun updateOutfitCardModels(outfitCardModels: List<OutfitCardModel>) {
        outfits.clear()
        outfits.addAll(outfitCardModels)

        outfitsLiveData.value = Resource.success(outfits)
    }

    override val cacheOutfitCards: List<OutfitCardModel>
        get() {
        return outfits
    }

    override fun addAllOutfitCardModels(outfitCardModels: List<OutfitCardModel>) {
        outfits.addAll(outfitCardModels)

        outfitsLiveData.value = Resource.success(outfits)
    }

    /**
     * Replaces the first card with a matching outfitId; unknown ids are ignored without an
     * emission.
     */
    override fun updateCachedOutfitCardModel(outfitCardModel: OutfitCardModel) {
        val index = outfits.indexOfFirst { it.outfitId == outfitCardModel.outfitId }
        if (index == -1) return
        outfits[index] = outfitCardModel
        outfitsLiveData.value = Resource.success(outfits)
    }

    override fun saveStarError(throwable: Throwable) {
        errorEvent.value = Event(throwable)
    }
}
