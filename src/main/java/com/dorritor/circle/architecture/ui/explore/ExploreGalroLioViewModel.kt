package com.dorritor.circle.architecture.ui.explore

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.feed.model.OutfitStarUser
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate
import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel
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
    private val deleteOutfitUseCase: DeleteOutfitUseCase,
    private val preferenceStorage: PreferenceStorage,
    deleteOutfitDataSyncDelegate: DeleteOutfitDataSyncDelegate
) : ViewModel(), DeleteOutfitDataSyncDelegate by deleteOutfitDataSyncDelegate {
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

    /** The users who starred the outfit, shown in its likes row. */
    private val starUsersSource = MutableLiveData<List<OutfitStarUser>>()
    val starUsers: LiveData<List<OutfitStarUser>> = starUsersSource

    /** The hashtag of the caption whose outfits open. */
    private val hashTagSource = MutableLiveData<Event<String>>()
    val openHashTagEvent: LiveData<Event<String>> = hashTagSource

    /** The video linked to the outfit that opens. */
    private val videoSource = MutableLiveData<Event<VideoListDataModel>>()
    val openVideoEvent: LiveData<Event<VideoListDataModel>> = videoSource

    /** The tagged item whose match-it (similar outfits) opens. */
    private val matchItSource = MutableLiveData<Event<TaggedItem>>()
    val openMatchItEvent: LiveData<Event<TaggedItem>> = matchItSource

    /** The image of the outfit was shown (or failed to load): the page need not wait for it. */
    private val imageLoadedSource = MutableLiveData<Event<Boolean>>()
    val imageLoadedEvent: LiveData<Event<Boolean>> = imageLoadedSource

    /** The outfit whose image was double tapped. */
    private val outfitClickedSource = MutableLiveData<Event<OutfitBusinessModel>>()
    val outfitClickedEvent: LiveData<Event<OutfitBusinessModel>> = outfitClickedSource

    /** Whether the tag circles on the image are shown. */
    private val taggedBoxVisibleSource = MutableLiveData<Boolean>()
    val taggedBoxVisible: LiveData<Boolean> = taggedBoxVisibleSource

    /** The match-it tutorial bubble on the tagged items. */
    val shouldShowTutorialForTaggedItem = ObservableBoolean(false)

    var isCaptionExpanded = false
        private set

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

    fun onImageLoaded() {
        imageLoadedSource.value = Event(true)
    }

    fun onOutfitClicked(outfit: OutfitBusinessModel) {
        outfitClickedSource.value = Event(outfit)
    }

    /** The star feedback (animation and hint) is for signed-in users, who can star. */
    fun shouldShowStarHint(): Boolean = !preferenceStorage.isAnonymousUser

    fun setTaggedBoxVisible(showTag: Boolean) {
        taggedBoxVisibleSource.value = showTag
    }

    fun showVideo(video: VideoListDataModel) {
        videoSource.value = Event(video)
    }

    fun captionExpanded() {
        isCaptionExpanded = true
    }

    fun onHashTagClicked(hashTag: String) {
        hashTagSource.value = Event(hashTag)
    }

    fun matchItClicked(item: TaggedItem) {
        matchItSource.value = Event(item)
    }

    /**
     * Stars the outfit, or takes its star back when it is starred already; the outfit keeps the
     * star state and count the backend answers. [fromDoubleTap] is true for a double tap on the image.
     */
    fun likeOutfit(outfit: OutfitBusinessModel, fromDoubleTap: Boolean) {
        val unstar = outfit.stared
        val call = if (unstar) outfitRepository.deleteOutfitStar(outfit.outfitId) else outfitRepository.postOutfitStar(outfit.outfitId)
        starSource.value = Resource.loading()
        disposables.add(call.subscribeOn(Schedulers.io())
            .subscribe({
                it.outfitId = outfit.outfitId
                outfit.stared = !unstar
                outfit.starCount = it.starCount
                starSource.postValue(Resource.success(it))
                loadStarUsers(outfit.outfitId)
            }, { starSource.postValue(Resource.error(it)) }))
    }

    fun loadStarUsers(outfitId: Int) {
        disposables.add(outfitRepository.getOutfitStarUsers(outfitId, 1, STAR_USERS_LIMIT).subscribeOn(Schedulers.io())
            .subscribe({ starUsersSource.postValue(it.users) }, { starUsersSource.postValue(emptyList()) }))
    }

    fun loadOutfit(outfitId: Int) {
        this.outfitId = outfitId
        outfitSource.value = Resource.loading()
        disposables.add(outfitRepository.getGalroLio(outfitId).subscribeOn(Schedulers.io())
            .subscribe({ outfitSource.postValue(Resource.success(it)) }, { outfitSource.postValue(Resource.error(it)) }))
    }

    fun starOutfit(outfitId: Int) = postOutfitStarUseCase.executeWithResult(outfitId, starSource)

    fun deleteOutfit(outfitId: Int) = deleteOutfitUseCase.executeWithResult(outfitId, deleteSource)

    companion object {
        /** The likes row shows at most three users. */
        private const val STAR_USERS_LIMIT = 3
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
