package com.dorritor.circle.architecture.ui.explore

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.PostOutfitStarResponse
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.domain.usecases.outfit.DeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.PostOutfitStarUseCase
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads one outfit of the detail screen and runs its star and delete actions. Taps on the rows of
 * the outfit (profile, image, tagged items, likes, comments) go out to the screen as one-shot events.
 */
class ExploreGalroLioViewModel(
    private val outfitRepository: OutfitRepository,
    private val postOutfitStarUseCase: PostOutfitStarUseCase,
    private val deleteOutfitUseCase: DeleteOutfitUseCase
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val outfitSource = MutableLiveData<Resource<GalroLio>>()
    val outfit: LiveData<Resource<GalroLio>> = outfitSource

    private val starSource = MutableLiveData<Resource<PostOutfitStarResponse>>()
    val starResult: LiveData<Resource<PostOutfitStarResponse>> = starSource

    private val deleteSource = MutableLiveData<Resource<OutfitDeleteResponse>>()
    val deleteResult: LiveData<Resource<OutfitDeleteResponse>> = deleteSource

    private var outfitId = 0

    /** The author whose profile opens. */
    private val profileSource = MutableLiveData<Event<User>>()
    val openProfileEvent: LiveData<Event<User>> = profileSource

    /** The tagged item whose detail opens. */
    private val taggedItemSource = MutableLiveData<Event<TaggedItem>>()
    val openTaggedItemEvent: LiveData<Event<TaggedItem>> = taggedItemSource

    /** The outfit whose star users (likes) list opens. */
    private val likeListSource = MutableLiveData<Event<Int>>()
    val openLikeListEvent: LiveData<Event<Int>> = likeListSource

    /** The outfit whose comments open; true when the comment input should get the keyboard. */
    private val commentsSource = MutableLiveData<Event<Pair<Int, Boolean>>>()
    val openCommentsEvent: LiveData<Event<Pair<Int, Boolean>>> = commentsSource

    /** The outfit to share. */
    private val shareSource = MutableLiveData<Event<OutfitBusinessModel>>()
    val shareEvent: LiveData<Event<OutfitBusinessModel>> = shareSource

    /** The outfit whose option menu (edit, delete, report) opens. */
    private val moreOptionSource = MutableLiveData<Event<OutfitBusinessModel>>()
    val moreOptionEvent: LiveData<Event<OutfitBusinessModel>> = moreOptionSource

    fun onProfileClicked(user: User?) {
        user?.let { profileSource.value = Event(it) }
    }

    fun taggedItemClicked(item: TaggedItem?) {
        item?.let { taggedItemSource.value = Event(it) }
    }

    fun navigate2LikeListPage() {
        likeListSource.value = Event(outfitId)
    }

    fun onCommentClicked(outfit: OutfitBusinessModel?) {
        commentsSource.value = Event(Pair(outfit?.outfitId ?: outfitId, false))
    }

    fun onViewAllCommentsClicked(outfitId: Int?) {
        commentsSource.value = Event(Pair(outfitId ?: this.outfitId, false))
    }

    fun onAddCommentClicked() {
        commentsSource.value = Event(Pair(outfitId, true))
    }

    fun onShareClicked(outfit: OutfitBusinessModel?) {
        outfit?.let { shareSource.value = Event(it) }
    }

    /** [anchor] is the tapped view; the menu is a sheet, so only the outfit goes out. */
    fun onMoreOptionClicked(outfit: OutfitBusinessModel?, anchor: View) {
        outfit?.let { moreOptionSource.value = Event(it) }
    }

    fun loadOutfit(outfitId: Int) {
        this.outfitId = outfitId
        outfitSource.value = Resource.loading()
        disposables.add(outfitRepository.getGalroLio(outfitId).subscribeOn(Schedulers.io())
            .subscribe({ outfitSource.postValue(Resource.success(it)) }, { outfitSource.postValue(Resource.error(it)) }))
    }

    fun starOutfit(outfitId: Int) = postOutfitStarUseCase.executeWithResult(outfitId, starSource)

    fun deleteOutfit(outfitId: Int) = deleteOutfitUseCase.executeWithResult(outfitId, deleteSource)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
