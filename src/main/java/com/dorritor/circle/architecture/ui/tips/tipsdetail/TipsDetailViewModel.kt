/*
 * Turns repository requests into LiveData that the tips detail screen observes. Every request runs
 * on the IO scheduler, delivers on the main thread and is held in one CompositeDisposable that
 * onCleared clears. Simple requests go through load, which posts loading and then success or error
 * into a Resource LiveData; setTipsId and toggleStar post their own results. Loaded models are
 * mutable and shared: toggleStar and updateFollowState change the current instance and post it
 * again rather than building a new one.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.model.OutfitStarUser
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.CommentResponse
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.tipsdetail.TipsDetailRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.usecases.tipsdetail.TipsDetailResponse
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import follow.FollowUserItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tipsargs.TipsDeletedEvent
import javax.inject.Inject
import com.dorritor.circle.data.model.TaggedItem as ApiTaggedItem

/**
 * State and events of the tips detail screen: loads the tip, its tagged items, star users and
 * comments, and runs star, follow, block and delete requests. Taps come in as on*Clicked calls and
 * go out to the screen as one-shot events.
 */
class TipsDetailViewModel @Inject constructor(
    private val tipsDetailRepository: TipsDetailRepository,
    private val userProfileRepository: UserProfileRepository,
    private val outfitRepository: OutfitRepository,
    private val commentRepository: CommentRepository,
    private val preferenceStorage: PreferenceStorage,
) : ViewModel() {

    /** A photo of the tip swiped to, with its index. */
    class SwipedImage(val image: TipsDetailImageModel, val index: Int)

    /** The photo page selected in the image pager. */
    class FirebaseImageData(val position: Int, val image: TipsDetailImageModel)

    /**
     * Holds every running request; clearing it in onCleared stops results from being posted after
     * the view model is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by setTipsId and used as the fallback id when a comment tap brings none; it stays 0
     * until a tip is loaded.
     */
    private var tipsId = 0

    var sheetShown = false
    val isSheetShownState: Boolean get() = sheetShown
    /**
     * Read from preferences on each access, so it reflects the current login state.
     */
    val isLoggedInState: Boolean get() = !preferenceStorage.isAnonymousUser

    // Data of the tip.
    val tipsLiveData = MutableLiveData<TipsDetailModel>()
    val imageLiveData = MutableLiveData<TipsDetailModel>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val tipsStarLiveData = MutableLiveData<Resource<TipsDetailModel>>()
    val followStateLiveData = MutableLiveData<Resource<TipsDetailModel>>()
    val optionLiveData = MutableLiveData<Throwable?>()
    val commentsEventLiveData = MutableLiveData<List<TaggedItem>?>()
    val userProfileLiveData = MutableLiveData<Resource<List<OutfitStarUser>>>()
    val starLiveData = MutableLiveData<Resource<CommentResponse>>()
    val showFollow = MutableLiveData<Boolean>()
    private val tagsShown = MutableLiveData<Boolean>()

    // Request results.
    val followLiveData = MutableLiveData<Resource<Boolean>>()
    val blockLiveData = MutableLiveData<Resource<Boolean>>()
    val unblockLiveData = MutableLiveData<Resource<Boolean>>()
    val firebaseImageLiveData = MutableLiveData<Resource<FollowBusinessModel>>()
    val commentLiveData = MutableLiveData<Resource<FollowBusinessModel>>()

    // One-shot events for the screen.
    val refreshLiveData = MutableLiveData<Event<SwipedImage>>()
    val followEventLiveData = MutableLiveData<Event<TaggedItem>>()
    val editLiveData = MutableLiveData<Event<TaggedItem>>()
    val outfitLiveData = MutableLiveData<Event<String>>()
    val retryLiveData = MutableLiveData<Event<Unit>>()
    val colorLiveData = MutableLiveData<Event<Unit>>()
    val blockEventLiveData = MutableLiveData<Event<Int>>()
    val warningDialogLiveData = MutableLiveData<Event<Int>>()
    val openUserLiveData = MutableLiveData<Event<Pair<String, Boolean>>>()
    val shareLiveData = MutableLiveData<Event<Unit>>()
    val tagLiveData = MutableLiveData<Event<Unit>>()
    val userInfoLiveData = MutableLiveData<Event<Unit>>()
    val tipsDetailLiveData = MutableLiveData<Event<Unit>>()
    val unblockEventLiveData = MutableLiveData<Event<Unit>>()
    val commentsLiveData = MutableLiveData<Event<Unit>>()
    val warningLiveData = MutableLiveData<Event<Unit>>()
    val loginLiveData = MutableLiveData<Event<Unit>>()
    /**
     * Returns the same LiveData object as loginLiveData, so posting through either name reaches
     * observers of both.
     */
    val refreshTipsLiveData: MutableLiveData<Event<Unit>> get() = loginLiveData
    val reportLiveData = MutableLiveData<Unit>()
    val detailLiveData = MutableLiveData<Unit>()
    /**
     * Returns the same object as detailLiveData.
     */
    val userFollowLiveData: MutableLiveData<Unit> get() = detailLiveData

    /**
     * Exposes tagsShown read-only; onTagClicked is what changes it.
     */
    fun getDeleteLiveData(): LiveData<Boolean> = tagsShown

    /** Loads the tip [id] and its tagged items. */
    fun setTipsId(id: Int) {
        // The id is kept before the request starts, so the comment fallbacks use it even while
        // loading.
        tipsId = id
        loadingLiveData.value = true
        tipsStarLiveData.value = Resource.loading()
        // Like the tagged list, each photo gets the tagged items whose image id is its own.
        disposables.add(tipsDetailRepository.getTipsDetail(id).map { it.toModel() }.flatMap { model ->
            tipsDetailRepository.getTipsTagItems(id).map { tagged ->
                model.tagCount = tagged.taggedItems.size
                // Example: tagged items with image ids 7, 7 and 9 and photos 7 and 8 give photo 7
                // two tags and photo 8 none, while tagCount is 3.
                model.imageTags.forEach { image ->
                    tagged.taggedItems.filter { it.imageId == image.tipsImageId }
                        .forEach { image.tipsImageTags.add(it.toTaggedItem()) }
                }
                // The flat list is built from fresh TaggedItem objects, separate from those added
                // to the photos, and it still holds items that match no photo.
                Pair(model, tagged.taggedItems.map { it.toTaggedItem() })
            }
        }.onMain().doFinally { loadingLiveData.value = false }
            .subscribe({ (model, taggedItems) ->
                tipsLiveData.value = model
                imageLiveData.value = model
                tipsStarLiveData.value = Resource.success(model)
                followStateLiveData.value = Resource.success(model)
                commentsEventLiveData.value = taggedItems
            }, { error ->
                tipsStarLiveData.value = Resource.error(error)
                optionLiveData.value = error
            }))
    }

    /** Loads the users who starred the tip [id]. */
    fun setColorIndex(id: Int) = load(userProfileLiveData,
        outfitRepository.getOutfitStarUsers(id, 1, STAR_USERS_LIMIT).map { it.users })

    /** Loads the latest comments of the tip [id]. */
    fun loadComments(id: Int) = load(starLiveData, commentRepository.getComments(id, COMMENTS_LIMIT, 0, 0))

    /** Stars the tip; the model is updated with the new count and posted again. */
    fun toggleStar(model: TipsDetailModel) {
        // The passed model is changed in place: starFlag is set to true and the count is taken
        // from the response, then that same instance is posted again; failures go to
        // optionLiveData.
        disposables.add(outfitRepository.postOutfitStar(model.tipsId).onMain().subscribe({ response ->
            model.starFlag = true
            model.starCount = response.starCount
            imageLiveData.value = model
        }, { optionLiveData.value = it }))
    }

    fun setShowFollow(show: Boolean) {
        showFollow.value = show
    }

    fun onTagClicked(show: Boolean) {
        tagsShown.value = show
    }

    fun postDefaultEvent() {
        reportLiveData.value = Unit
    }

    fun onFirebaseImageClicked(data: FirebaseImageData) {
        refreshLiveData.value = Event(SwipedImage(data.image, data.position))
    }

    fun onHashTagClicked(tag: String) {
        outfitLiveData.value = Event(tag)
    }

    fun postItemClicked(item: TaggedItem) {
        editLiveData.value = Event(item)
    }

    fun taggedItemClicked(item: TaggedItem?) {
        item?.let { followEventLiveData.value = Event(it) }
    }

    fun navigate2LikeListPage() {
        retryLiveData.value = Event(Unit)
    }

    fun onViewAllCommentsClicked(tipsId: Int?) {
        // Example: after setTipsId(42), a null argument emits 42.
        warningDialogLiveData.value = Event(tipsId ?: this.tipsId)
    }

    fun onProfileClicked(user: TipsUser) {
        openUserLiveData.value = Event(Pair(user.userId.toString(), true))
    }

    /**
     * The model is ignored; a tap only posts reportLiveData.
     */
    fun onStarClicked(model: TipsDetailModel?) = postDefaultEvent()

    fun onCommentClicked(model: TipsDetailModel?) {
        warningDialogLiveData.value = Event(model?.tipsId ?: tipsId)
    }

    fun onAddCommentClicked() {
        colorLiveData.value = Event(Unit)
    }

    fun onMoreOptionClicked() {
        shareLiveData.value = Event(Unit)
    }

    fun onEditClicked() {
        tagLiveData.value = Event(Unit)
    }

    fun onDeleteClicked() {
        userInfoLiveData.value = Event(Unit)
    }

    fun onBlockClicked() {
        tipsDetailLiveData.value = Event(Unit)
    }

    fun onUnblockClicked() {
        unblockEventLiveData.value = Event(Unit)
    }

    fun onReportClicked() {
        commentsLiveData.value = Event(Unit)
    }

    /** An option of the option sheet was picked: the sheet closes. */
    fun onOptionSelected() {
        warningLiveData.value = Event(Unit)
    }

    /** Deletes the tip [id]; the result comes on [followLiveData]. */
    fun setSelectedIndex(id: Int) = load(followLiveData, tipsDetailRepository.deleteTips(id).toSingleDefault(true))

    /**
     * Publishes the event on RxBus for its subscribers; nothing here is posted to LiveData.
     */
    fun deleteTips(event: TipsDeletedEvent) = RxBus.publish(event)

    fun followUser(user: FollowUserItem) = load(firebaseImageLiveData,
        userProfileRepository.follow(user.userId.toString()).map {
            // Builds the result from the response's follow flag and counts plus the tapped user's
            // id and name.
            FollowBusinessModel(false, user.userId, it.isFollow, it.followerCount, it.followingCount, user.userName)
        })

    fun unfollowUser(user: FollowUserItem) = load(commentLiveData,
        userProfileRepository.unFollow(user.userId.toString()).map {
            FollowBusinessModel(false, user.userId, it.isFollow, it.followerCount, it.followingCount, user.userName)
        })

    fun blockUser(userId: Int) = load(blockLiveData, userProfileRepository.blockUser(userId).toSingleDefault(true))

    fun unblockUser(userId: Int) = load(unblockLiveData, userProfileRepository.unBlockUser(userId).toSingleDefault(true))

    /** The author's follow and block state changed: the tip is posted again with it. */
    fun updateFollowState(model: FollowBusinessModel) {
        // Nothing happens until a tip is loaded, nor when the change is about a user other than
        // the tip's author.
        val tips = tipsLiveData.value ?: return
        if (tips.tipsUser.userId != model.userId) return
        // A null follow state counts as not following.
        tips.tipsUser.isFollow = model.isFollowing ?: false
        tips.tipsUser.isBlock = model.isBlock
        // The same instance is posted again, so observers redraw from the changed author data.
        tipsLiveData.value = tips
    }

    fun onFollowClicked(model: FollowBusinessModel) = updateFollowState(model)

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * observeOn the main thread lets subscribers assign LiveData.value, which must be done on the
     * main thread.
     */
    private fun <T : Any> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun <T : Any> load(target: MutableLiveData<Resource<T>>, request: Single<T>) {
        // Loading is posted at once, before the request is subscribed.
        target.value = Resource.loading()
        disposables.add(request.onMain().subscribe({ target.value = Resource.success(it) },
            { target.value = Resource.error(it) }))
    }

    private fun TipsDetailResponse.toModel(): TipsDetailModel {
        val userId = idUserApp
        val user = TipsUser(tipsId, title, userId, userImageUrl, nickName, username, badgeUrl, styleGender,
            height, placeId, placeText, unit, isFollow, preferenceStorage.getUserId == userId.toString())
        val images = images.map {
            TipsDetailImageModel(it.tipsImageId, it.tipsImageUrl, it.width, it.height)
        }.toMutableList()
        // The caption gets the current time in whole seconds, e.g. 5,432 ms gives 5, next to the
        // tip's post time.
        return TipsDetailModel(tipsId, user, TipsCaption(caption, System.currentTimeMillis() / 1000, postTime),
            commentCount, starCount, starFlag, privateFlag, 0, images)
    }

    /**
     * imageId becomes tipsImageId, the key setTipsId matches against each photo's tipsImageId.
     */
    private fun ApiTaggedItem.toTaggedItem() = TaggedItem(
        tipsImageId = imageId, idPfItem = idPfItem, itemId = idItem, brandName = brandName, imageName = imageName,
        productName = productName, imageUrl = sourceImageUrl, brandPageUrl = brandPageUrl, price = currentPrice,
        objectBoxes = objectBox, gender = gender, size = size, manualColorCode = manualColorCode,
        colorName = colorName, colorChip = colorChip, colorCode = colorCode
    )

    private companion object {
        const val STAR_USERS_LIMIT = 100
        const val COMMENTS_LIMIT = 3
    }
}
