/*
 * Shows outfits from followed users. queryToLoad starts observing the view model's LiveData and
 * then requests pages whenever the user id emits; each feed emission replaces the adapter's rows
 * with FollowingOutfitItem wrappers and rechecks the empty and end-of-list states. Star results,
 * tag fetches and follow or favourite actions update the shared feed models in place and redraw
 * single rows. Clicks go through NavigationHelper's navigator, and many actions pass the string
 * constants below to UBT. onAddTags depends on onAddToSizeRecommend having stored the row position
 * first.
 */
package com.dorritor.circle.architecture.ui.following

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.FeedOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import app.extensions.NavigationHelper
import app.deeplink.showApiErrorMessage
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.SuccessResource
import javax.inject.Inject

/**
 * Screen and button name strings passed to UBT calls in this and other feed code;
 * UTB_OUTFIT_DETAIL and UBT_OUTFIT_DETAIL hold the same text.
 */
const val UTB_EXPLORE_FOLLOWING_GUEST = "Explore-Following-Guest"

const val UBT_SCREEN_NAME_FOLLWING = "Explore-Following"
const val UBT_DISPLAY_NEW_USER = "Explore-Following-NewUser"

const val UBT_OUTFIT_SHARE_BUTTON = "Outfit_ShareButton"

const val UBT_BTN_TAG_BALLOON = "BtnTagBalloon"

const val UBT_CTN_OUTFIT_PHOTO_LIST = "CtnOutfitPhotoList"


const val UTB_RECOMMEND_USER_LIST = "RecommendUser_List"
const val UBT_BTN_FOLLOW = "BtnFollow"
const val UBT_BTN_UNFOLLOW = "BtnUnfollow"
const val UBT_BTN_FIND_PEOPLE = "BtnFindPeople"
const val UBT_BTN_VIEW_MORE = "BtnViewMore"
const val UBT_BTN_PULL_TO_REFRESH = "BtnPullToRefresh"
const val UBT_BTN_TRY_AGAIN = "BtnTryAgain"
const val UBT_TXT_USER_NAME = "TxtUserName"
const val UBT_TXT_NICK_NAME = "TxtNickName"

const val UTB_OUTFIT_DETAIL = "Outfit_Detail"
const val UBT_BTN_NEW_MESSAGE = "BtnNewMessage"
const val UBT_BTN_OUTFIT_STAR = "BtnOutfitStar"
const val UBT_BTN_OUTFIT_UNSTAR = "BtnOutfitUnstar"
const val UBT_BTN_TAG = "BtnTag"
const val UBT_BTN_FAVES = "BtnFaves"
const val UBT_BTN_COMMENT = "BtnComment"
const val UBT_BTN_COMMENT_POST = "Comment_Post"
const val UBT_USER_DETAIL = "User_Detail"
const val UBT_TIPS_DETAIL = "Tips_Detail"

const val UBT_BTN_UNTAG = "BtnUnTag"
const val UBT_OUTFIT_DETAIL = "Outfit_Detail"

class HomeFollowingFragment : BaseFeedsFragment<HomeFollowingViewModel>(),
    OnOutfitItemInteraction {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read on first use; it must have been injected by then, or the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    override val viewModel: HomeFollowingViewModel by lazy {
        ViewModelProvider(this, factory).get(HomeFollowingViewModel::class.java)
    }

    /**
     * The MainActivityViewModel comes from the activity's store, so it is the instance the
     * activity shares; it is handed to the view model before queryRecommendUser runs.
     */
    override fun queryRecommendUser() {
        viewModel.setMainActivityViewModel(
            ViewModelProvider(requireActivity(), factory).get(MainActivityViewModel::class.java)
        )
        viewModel.queryRecommendUser()
    }

    /** The feed's outfits are the list's rows; opening the detail or comments of one goes through the navigator. */
    private fun observeFeeds() {
        // Each emission rebuilds every row from the full list, and handleNoOutFit gets whether
        // this was a later page: page 1 passes false, and page 3 passes true.
        viewModel.feeds.observe(viewLifecycleOwner) { feeds ->
            feedAdapter.setNewData(feeds.map {
                FollowingOutfitItem(requireContext(), requireActivity(), viewModel, viewLifecycleOwner, it, getType())
            })
            handleNoOutFit(viewModel.page > 1)
        }
        viewModel.feedClickResult.observe(viewLifecycleOwner, EventObserver {
            // The gallery opens at index 0 for the clicked outfit.
            NavigationHelper.navigator(this)?.openGalroLio(0, it.idOutFit)
        })
        viewModel.openCommentsResult.observe(viewLifecycleOwner, EventObserver { onCommentClick(it.outfitId) })
        viewModel.feedError.observe(viewLifecycleOwner, EventObserver {
            // The loading indicator is cleared before the error message is shown against the
            // fragment's root view.
            outFitLoading(false)
            requireContext().showApiErrorMessage(it, rootView = mBinding.root)
        })
        // a star or its removal from a card: the card shows the state and count the backend answers
        viewModel.outfitLive.observe(viewLifecycleOwner) { (it as? SuccessResource)?.data?.let { r -> showStar(r.outfitId, true, r.starCount) } }
        viewModel.deleteOutfitLive.observe(viewLifecycleOwner) { (it as? SuccessResource)?.data?.let { r -> showStar(r.outfitId, false, r.starCount) } }
    }

    /**
     * Finds the row by outfit id and mutates that model in place before notifying only its
     * position. For a missing id or a null list, indexOfFirst or the elvis gives -1, getOrNull(-1)
     * is null, and nothing changes.
     */
    private fun showStar(outfitId: Int, starred: Boolean, starCount: Long) {
        val position = viewModel.feeds.value?.indexOfFirst { it.idOutFit == outfitId } ?: -1
        viewModel.feeds.value?.getOrNull(position)?.apply {
            starFlag = starred
            this.starCount = starCount
            feedAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Observers are attached before the user id is observed, so results of the queries that the id
     * triggers reach the list.
     */
    override fun queryToLoad() {
        observeFeeds()
        viewModel.userIdLive.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Both branches request the next feed page; the else branch also clears currentUserId
            // first.
            if (FrameworkSession.ME.isMe(it)) queryMoreFeeds(it)
            else queryBought(it)
        })
    }

    private fun queryMoreFeeds(userID: String) {
        viewModel.apply {
            // The following count comes with each feed page.
            queryMoreFeeds()
        }
    }

    private fun queryBought(userID: String) {
        currentUserId = null
        viewModel.apply {
            // The following count comes with each feed page.
            queryMoreFeeds()
        }
    }

    /**
     * The base class refresh runs before the view model reloads the feed.
     */
    override fun refreshFeed() {
        super.refreshFeed()
        viewModel.refreshFeeds()
    }

    /**
     * This flag is the guard the scroll detector reads before loading another page.
     */
    override fun isLoading(isLoading: Boolean) {
        viewModel.isLoading.value = isLoading
    }

    /**
     * The threshold is 5 rows. Example: 20 items, first visible row 10 and 6 rows on screen gives
     * 10 + 6 + 5 = 21, which is at least 20, so the next page loads. A null isLoading value skips
     * the load.
     */
    override fun lastItemViewedDetector(userID: String): RecyclerView.OnScrollListener {
        // Loads more when scrolling down brings the last visible row within the threshold of the
        // end of the list.
        return object : RecyclerView.OnScrollListener() {
            // Set the threshold for bottom detection
            val threshold = 5

            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // A cast that throws if its layout manager is not a
                // LinearLayoutManager.
                val layoutManager = view.layoutManager as LinearLayoutManager

                // When the layout scrolled vertically, detect the visible/total item count
                // to determine if we should load more
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    viewModel.isLoading.value?.let {
                        if (!it && pastVisibleItems + visibleItemCount + threshold >= totalItemCount) {
                            queryMoreFeeds(userID)
                        }
                    }
                }
            }
        }
    }

    /**
     * The feed items are built with this type, and it is also the name used for screen logging.
     */
    override fun getType(): String = UBT_SCREEN_NAME_FOLLWING

    override fun shouldSendDataOnStart(): Boolean = false

    /**
     * Three cases. Following nobody and no outfits shows the welcome item and stops auto-loading.
     * Following some users with no outfits shows the search prompt. With outfits, and only while
     * guests is null or empty, paging stops: a later page ends load-more, and a first page gets
     * the `end` footer if one exists. The loading indicator is cleared in every case.
     */
    override fun handleNoOutFit(isLoadingMore: Boolean) {
        when {
            (viewModel.followingCount.value ?: 0) == 0 && viewModel.feeds.value.isNullOrEmpty() -> {
                feedAdapter.apply {
                    loadMoreModule.isAutoLoadMore = false
                    setEmptyView(FollowingNoOutfitMessageItem())
                }
            }
            viewModel.feeds.value.isNullOrEmpty() -> setEmpty(
                R.drawable.ic_no_outfit_follow,
                R.string.feed_message_not_have,
                R.string.feed_message_follow,
                UBT_DISPLAY_NEW_USER
            )
            else -> {
                if (viewModel.guests?.value.isNullOrEmpty()) {
                    feedAdapter.loadMoreModule.isAutoLoadMore = false
                    if (isLoadingMore) {
                        feedAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        end?.let { feedAdapter.addFooterView(it) }
                    }
                }
            }
        }
        outFitLoading(false)
    }

    /**
     * The empty view is inflated once against ultimateRv without attaching, then reused and
     * refilled on every call.
     */
    override fun setEmpty(
        drawableID: Int,
        messageContentID: Int,
        messageButtonTextID: Int,
        type: String?
    ) {
        if (empty == null) {
            empty = LayoutInflater.from(context).inflate(
                R.layout.empty_view,
                mBinding.ultimateRv,
                false
            )
        }

        empty?.let {

            val clMessage = it.findViewById<ConstraintLayout>(R.id.clMessage)
            clMessage.apply {
                visible()
                // Message block rules: following count 0 hides it. A count below LIMIT_FOLLOWING
                // shows the find-people part. A higher count hides that part. In both shown cases
                // the top spacer is visible only while the adapter has no data and has an empty
                // view, and is otherwise INVISIBLE so it keeps its space.
                when {
                    (viewModel.followingCount.value ?: 0) == 0 -> gone()
                    (viewModel.followingCount.value ?: 0) < AppConstant.LIMIT_FOLLOWING -> {
                        //Space before message
                        findViewById<View>(R.id.vTop30).apply {
                            visibility =
                                if (feedAdapter.data.isEmpty() && feedAdapter.hasEmptyView()) View.VISIBLE else View.INVISIBLE
                        }
                        //Find more people
                        findViewById<View>(R.id.vBottom70).visible()
                    }
                    else -> {
                        //Space before message
                        findViewById<View>(R.id.vTop30).visibility =
                            if (feedAdapter.data.isEmpty() && feedAdapter.hasEmptyView()) View.VISIBLE else View.INVISIBLE
                        //Find more people
                        findViewById<View>(R.id.vBottom70).gone()
                    }
                }

            }

            it.findViewById<AppCompatImageView>(R.id.ivEmptyMessage)
                .setImageResource(drawableID)
            it.findViewById<AppCompatTextView>(R.id.tvEmptyMessageContent)
                .setText(messageContentID)
            // The click logs to UBT only when a type was passed, then always opens text search
            // with suggestions, passing false.
            it.findViewById<MaterialButton>(R.id.btnEmptyViewAuth).run {
                setOnClickListener {
                    type?.let {
                        UBT(it)
                        UBT().UBT("BtnFoundPeople")
                    }
                    NavigationHelper.navigator(this@HomeFollowingFragment)?.openTextSearchFragmentSuggestion(false)
                }
                setText(messageButtonTextID)
            }

            // Set on every call, so the adapter shows the latest filled-in view.
            feedAdapter.setEmptyView(it)
        }
    }


    /**
     * Logs the screen name, then asks UBT to set the full UI sequence.
     */
    override fun getFullUISequence() {
        UBT().apply {
            UBT(UBT_SCREEN_NAME_FOLLWING)
            setFullUISequence()
        }
    }

    /**
     * Opens the post form for the recommended outfit's user id.
     */
    override fun onRecommendUserItemClick(item: OpenItemScreen) {
        NavigationHelper.navigator(this)?.openPostForm(0, true, item.outfitFeed.userId, false, null)
    }

    /**
     * Logs the screen name, then the share button name.
     */
    override fun onShareFacebookItemTouchingUp() {
        UBT(UBT_SCREEN_NAME_FOLLWING)
        UBT().UBT(UBT_OUTFIT_SHARE_BUTTON)
    }

    /**
     * Logs the screen name, then the tag balloon name.
     */
    override fun onTagBalloonItemTouchingUp() {
        UBT(UBT_SCREEN_NAME_FOLLWING)
        UBT().UBT(UBT_BTN_TAG_BALLOON)
    }

    /**
     * The position is passed along so the view model can address the same row.
     */
    override fun onFollowItemClick(outfitFeed: FeedOutfit, position: Int) {
        viewModel.followOutfit(outfitFeed, position)
    }

    override fun onFeedItemClick(item: OpenItemScreen) {
        UBT(UBT_CTN_OUTFIT_PHOTO_LIST)
        NavigationHelper.navigator(this)?.openGalroLio(0, item.outfitFeed.idOutFit)
    }

    /**
     * Nothing is logged or opened when no navigator is found.
     */
    override fun onAvataClick(userID: String, nickname: String) {
        NavigationHelper.navigator(this)?.let { navigator ->
            UBT(UBT_USER_DETAIL)
            // isMe is given the userID. A match opens the user's own profile
            // tab.
            if (FrameworkSession.ME.isMe(userID)) {
                // Other users' ids open the post form for that user instead.
                navigator.openMyPage()
            } else
                navigator.openPostForm(0, true, userID, false, null)
        }
    }

    override fun onPlusTagClick(imagePath: String) {

        // The new-message event is logged only when userId equals FrameworkSession.ME.STYLE_ID.
        if (userId == FrameworkSession.ME.STYLE_ID) {
            UBT(UBT_BTN_NEW_MESSAGE)
        }

        (activity as? MainActivity)?.startPostOutfit()
    }

    override fun onWantedItemToggle(
        wanted: Boolean,
        feedOutfit: FeedOutfit,
        position: Int
    ) {
        // Sends the outfit detail event with three "key:value" strings built from the current
        // session and the outfit number.
        UBT(
            UBT_OUTFIT_DETAIL,
            "CircleNo:${FrameworkSession.ME.STYLE_ID}",
            "Circle_NickName:${FrameworkSession.ME.nickName}",
            "Outfit_No:${feedOutfit.outfitNumber}"
        )
        // The flag is inverted: a row currently marked wanted (true) sends false, which removes
        // it.
        viewModel.favorite(feedOutfit.outfitId, position, !wanted)
    }

    override fun onCommentClick(outfitId: String) {
        // The id must be a decimal integer string, since toInt converts it for the navigator.
        NavigationHelper.navigator(this)?.openOutfitOrTipComment(outfitId.toInt())
    }

    override fun onAddToSizeRecommend(outfitId: String, isAdded: Boolean, position: Int) {
        // The outfit's id and position are stored and its tags are fetched, so onAddTags can
        // refer to currentOutfitPosition later.
        currentOutfitId = outfitId
        currentOutfitPosition = position
        viewModel.loadFeedItemTag(outfitId)
    }

    /**
     * Puts the fetched tags on the outfit stored by onAddToSizeRecommend and redraws its row.
     */
    override fun onAddTags(data: List<TagOutfitBox>?) {
        // getOrNull leaves the data untouched when the stored position is no longer in the list.
        viewModel.feeds.value?.getOrNull(currentOutfitPosition)?.taggedItems = data
        feedAdapter.notifyItemChanged(currentOutfitPosition)
    }
}
