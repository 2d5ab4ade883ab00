/*
 * Runs the home feed screen. A view model sends outfit pages, suggested users and tag boxes
 * through observables that onCreateView subscribes to. The handlers copy the results into
 * outfitList and suggestedUsers and notify FeedAdapter, or NoUserOrFeedAdapter when the feed is
 * empty. displayItems mirrors the list as a header, the outfits and a block of suggestion
 * placeholders, so ImpressionTracker positions can be mapped back to outfits for impression
 * logging. When another screen reports a deleted outfit, it is removed here and remembered with
 * its index, and an undo button slides in; the button leaves after a 2.5 s timer, and an undo puts
 * the outfit back at that index. Results from screens opened with request codes 1111, 2222 and
 * 2345 arrive in onFragmentResult, which, like a popped fragment, ends in refreshIfNeeded to
 * reload the feed after a block or follow event.
 */
package com.dorritor.circle.ui.feed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.FollowUserEvent
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.OutfitFeed
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.model.ReloadEvent
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.StarNotification
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserSuggested
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.NotificationRepository
import com.dorritor.circle.data.source.OutfitRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.extension.addFragment
import com.dorritor.circle.extension.applySchedulers
import com.dorritor.circle.extension.applySingleSchedulers
import com.dorritor.circle.extension.getCurrentChildFragment
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.extension.handleError
import com.dorritor.circle.extension.handleErrorNotification
import app.support.loadImage
import com.dorritor.circle.extension.runAfterLayout
import com.dorritor.circle.extension.toIntSafely
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.Analytics
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.OutfitEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.explore.detail.ExploreGalroLioFragment
import com.dorritor.circle.ui.feed.adapter.NoUserOrFeedAdapter
import com.dorritor.circle.ui.feed.container.FeedContainerFragment
import com.dorritor.circle.ui.hashtag.HashTagOutfitFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.main.MainPageHost
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * feedAdapter, noUserOrFeedAdapter and viewModel are lateinit and assigned in onCreateView, so
 * public methods such as initFeed, resetFeed, refreshFeed or markOutfitDeleted must not be called
 * before the view is created. View access goes through getViews() and is skipped silently when
 * viewHolder is null.
 */
class FeedFragment : BaseFragment() {

    lateinit var feedAdapter: FeedAdapter

    lateinit var noUserOrFeedAdapter: NoUserOrFeedAdapter
    private var viewHolder: FeedViewHolder? = null
    private lateinit var viewModel: FeedVMContract

    /**
     * Read only by stopRefreshing. While it is true, a feed spinner that is already running is
     * left spinning.
     */
    private var hasPendingRefresh: Boolean = false
    /**
     * Stays null when setupImpressionTracker finds no RecyclerView. isTrackerReady then stays
     * false, and it gates start, pause, stop and impression logging.
     */
    private var exposureTracker: ImpressionTracker<Any>? = null
    private var isTrackerReady = false

    /**
     * Id of the outfit most recently removed through markOutfitDeleted or onFragmentResult.
     * deleteOutfit sends this id in the undo request.
     */
    private var outfitId = 0
    /**
     * False while an undo request is in flight, so repeated taps on the undo button send only one
     * request. doFinally sets it back whether the request succeeds or fails.
     */
    private var shouldReload = true
    /**
     * Built once by animateUndoTranslation and reused for every slide-out. marginAnimator is
     * rebuilt on every slide-in.
     */
    private var translationAnimator: ValueAnimator? = null
    private var marginAnimator: ValueAnimator? = null
    /**
     * Only startUndoTimer adds to this set. Clearing it in deleteOutfit or onDetach cancels an
     * undo countdown that has not fired yet. All other subscriptions go through addDisposables.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds, in order: one header placeholder, the outfits, and suggestedUsers.size + 1 suggestion
     * placeholders. It is cleared and refilled in place and never reassigned, so the list object
     * given to the tracker stays the one this class updates.
     */
    private var displayItems: MutableList<Any> = mutableListOf()
    /**
     * A cold one-shot timer. Each subscription starts its own 2500 ms countdown and emits once.
     */
    private val throttledTicks = Observable.timer(2500, TimeUnit.MILLISECONDS).applySchedulers()
    private var isUndoShown = false

    /**
     * The removed outfit and its index in outfitList before removal, kept so an undo can put it
     * back. selectedIndex is -1 when there is nothing to restore.
     */
    private var lastDeletedOutfit: OutfitFeed? = null
    private var taggedOutfit: OutfitFeed? = null
    private var selectedIndex = -1
    /**
     * Set to the outfit count of each non-empty feed load. handleWhenUndoSuccess adds one per
     * restore and drops the last outfit whenever outfitList grows past it.
     */
    private var feedCount = 0
    /**
     * Makes loadFeedData skip its reset step and initFeed return early. In this class it is
     * cleared only by refreshFeed and by a RESULT_OK for request 2345.
     */
    private var isLoading = false

    /**
     * Set from outside through setFeedVisible. While it is true, tapping the feed tab does not
     * reload.
     */
    private var isFeedVisible = false

    /**
     * Both lists are handed to FeedAdapter in onCreateView and are always cleared and refilled in
     * place rather than reassigned.
     */
    private var outfitList: MutableList<OutfitFeed> = mutableListOf()
    private var suggestedUsers: MutableList<UserSuggested> = mutableListOf()
    /**
     * Suggestions shown by NoUserOrFeedAdapter on the empty-feed layout. They are kept apart from
     * the in-feed suggestedUsers.
     */
    private var noUserSuggestions: MutableList<UserSuggested> = mutableListOf()
    /**
     * Either flag makes refreshIfNeeded reset and reload the whole feed. needsReload is set by a
     * block event and hasFollowEvent by a follow event that is not skipped.
     */
    private var needsReload = false
    /**
     * Set after a successful undo so the next feed load keeps the scroll position. The first
     * non-empty load that follows consumes it.
     */
    private var isRestoredByUndo = false
    private var hasFollowEvent = false

    /**
     * Only logs a screen-view event under the main activity's previous screen name. It does
     * nothing when the host is not MainActivity.
     */
    private fun showUndoButton() {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            logEvent(ScreenViewEvent(screenName = mainActivity.getPreviousScreenName()))
        }
    }

    /**
     * Runs once the undo button has settled. After 2.5 s it slides the button off to the side and
     * disables it. deleteOutfit or onDetach cancels the countdown by clearing disposables.
     */
    private fun startUndoTimer() {
        disposables.add(
            throttledTicks
                .subscribe {
                    // The slide-out animator is created on the first countdown only; later
                    // countdowns restart the same animator.
                    if (translationAnimator == null) {
                        animateUndoTranslation()
                    }
                    translationAnimator?.start()
                    // Disabled at the start of the slide-out, so a tap while the button leaves
                    // cannot send an undo.
                    getViews()?.undoButton?.isEnabled = false
                }
        )
    }

    /**
     * Slides the undo button down into view. Its sideways offset is reset first, and each animated
     * value is written into its topMargin over 600 ms.
     */
    private fun animateUndoButtonIn() {
        getViews()?.undoButton?.translationX = 0F
        val undoButtonMarginTop = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        marginAnimator = ValueAnimator.ofInt(undoButtonMarginTop)
        marginAnimator?.duration = 600
        marginAnimator?.interpolator = DecelerateInterpolator()
        marginAnimator?.addUpdateListener {
            val value = it.animatedValue as Int
            val params = getViews()?.undoButton?.layoutParams as? RelativeLayout.LayoutParams
            params?.topMargin = value
            getViews()?.undoButton?.layoutParams = params
            // The button becomes tappable, and the 2.5 s dismiss countdown starts, only once the
            // margin equals the target dimension.
            if (value == undoButtonMarginTop) {
                getViews()?.undoButton?.isEnabled = true
                startUndoTimer()
            }
        }
        marginAnimator?.start()
    }

    /**
     * Only builds the slide-out animator; startUndoTimer starts it. The animated value runs up to
     * the screen width and is applied as translationX, moving the button sideways off screen.
     */
    private fun animateUndoTranslation() {
        // Use TranslationX
        translationAnimator =
                ValueAnimator.ofInt(requireContext().getScreenWidth())
        translationAnimator?.duration = 600
        translationAnimator?.interpolator = AccelerateInterpolator()
        translationAnimator?.addUpdateListener {
            // The animator yields Int values, and translationX needs a Float.
            getViews()?.undoButton?.translationX = it.animatedValue as Int * 1F
        }
    }

    /**
     * Handles a tap on the undo button. The button is disabled and the pending dismiss timer is
     * cancelled. Then the view model is asked to undo the deletion of outfitId. On success
     * handleWhenUndoSuccess restores the outfit; on failure handleWhenUndoError enables the button
     * again.
     */
    fun deleteOutfit() {
        getViews()?.undoButton?.isEnabled = false
        logEvent(ButtonClickEvent(buttonName = "BtnDeletedMessage"))
        // Clearing disposables disposes the undo countdown, so the button does not slide away
        // while the request runs.
        disposables.clear()
        if (shouldReload) {
            shouldReload = false
            viewModel.undoDeleteOutfit(outfitId)
                .doFinally { shouldReload = true }
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError)
        }
    }

    /**
     * Opens the find-people screen with request code 2345. The result is handled in the 2345
     * branch of onFragmentResult.
     */
    private fun eventOnSuggestionViewMoreClicked() {
        logEvent(ButtonClickEvent(buttonName = "BtnViewMore"))
        (parentFragment as? FeedContainerFragment)
            ?.openFindPeople(2345, "Feed-FindPeople")
    }

    /**
     * Stops the refresh spinners after a feed load. The feed spinner is cleared when there is no
     * pending refresh or it is not spinning. The no-feed spinner is always cleared.
     */
    private fun stopRefreshing() {
        val feedRefreshLayout = getViews()?.feedRefreshLayout
        if (feedRefreshLayout != null) {
            val isRefreshing = feedRefreshLayout.isRefreshing
            if (!hasPendingRefresh || !isRefreshing) {
                getViews()?.feedRefreshLayout?.isRefreshing = false
            }
        }

        getViews()?.noFeedRefreshLayout?.isRefreshing
        getViews()?.noFeedRefreshLayout?.isRefreshing = false
    }

    /**
     * Must run after the view exists, because the tracker is bound to the RecyclerView.
     * onViewCreated calls it before the first loadFeed.
     */
    private fun setupImpressionTracker() {
        // setup a listener to log track events
        val recyclerView = getViews()?.recyclerView ?: return
        exposureTracker =
                ImpressionTracker(
                    recyclerView, displayItems,
                    offsetLeft = requireActivity().dimen(R.dimen.tabLayoutHeight)
                )
        // Two tracked items count as the same when areItemTheSame says so. Only items that pass
        // checkClass, which means outfits, reach processItem.
        exposureTracker?.setItemComparator(this::areItemTheSame)
        exposureTracker?.setOnItemShown(this::processItem)
        exposureTracker?.setItemFilter(this::checkClass)
        isTrackerReady = true
    }

    private fun notifyFeedChanged() {
        feedAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuilds the tracker's list from outfitList. With no outfits it stays empty, so no
     * suggestion placeholders are inserted either.
     */
    private fun rebuildDisplayItems() {
        displayItems.clear()
        if (outfitList.isEmpty()) return

        // This header placeholder puts the first outfit at display index 1.
        displayItems.add(Any()) // placeholder cho header
        displayItems.addAll(outfitList)
        insertSuggestions()
    }

    /**
     * Chèn chỗ trống cho suggestion vào vị trí đã tính
     */
    private fun insertSuggestions() {
        // It bails out when the list is empty, when placeholders are already present (size already
        // above outfitList.size + 1), or when there are no suggestions. Calling it twice therefore
        // never doubles the block.
        val position = getSuggestionInsertPosition()
        if (displayItems.size == 0 || displayItems.size > outfitList.size + 1 || position == -1) return
        // The range is inclusive, so suggestedUsers.size + 1 placeholders are inserted. Example: 5
        // outfits and 2 suggestions give [H, O0..O4] with 6 entries and position 3. Indices 3, 4
        // and 5 get placeholders, so O2..O4 move to 6..8 and the list has 9 entries.
        for (index in position..position + suggestedUsers.size) {
            displayItems.add(index, Any()) // placeholder cho suggestion
        }
    }

    /**
     * Quyết định vị trí chèn suggestion vào feed
     */
    private fun getSuggestionInsertPosition() =
        if (suggestedUsers.size == 0) {
            -1
        } else if (outfitList.size > 2) {
            // With more than two outfits, the block goes at display index 3, after the header and
            // the first two outfits.
            3
        } else {
            // With one or two outfits, the index equals outfitList.size. For example, 2 outfits
            // give index 2, between O0 and O1, and 1 outfit gives index 1, before O0.
            outfitList.size
        }

    /**
     * Expands the app bar, hides the find-people prompt and clears both reload flags before asking
     * the view model to reload. The flags must be cleared so the same event does not trigger a
     * second reload.
     */
    private fun resetFeedState() {
        getViews()?.appBarLayout?.setExpanded(true)
        getViews()?.findPeopleLayout?.visibility = View.GONE

        needsReload = false
        hasFollowEvent = false
        viewModel.reloadData()
    }

    /**
     * Called after every popped fragment and every fragment result. It resets the feed only when a
     * block or follow event has happened since the last reset.
     */
    private fun refreshIfNeeded() {
        if (!needsReload && !hasFollowEvent) {
            return
        }
        resetFeed()
    }

    private fun handleFollowerUserEvent(event: FollowUserEvent) {
        // A skipped follow event clears the flag again, so it cancels any earlier follow event
        // that has not been handled yet.
        hasFollowEvent = !event.isSkip
    }

    private fun handleUpdateStatusAfterFollow(event: ListenLoadFollowerEvent) {
        // Matches on idAppUser. A user who is not in the in-feed suggestions is ignored without
        // redrawing.
        suggestedUsers.find { it.userApp.idAppUser == event.idUser }?.let {
            it.isFollowing = event.isFollow
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Toggles the star on an outfit. While a request for the outfit is pending (isRequesting), no
     * request is sent, yet the click is still logged as BtnOutfitStar. Only a new star also logs
     * an OutfitEvent.
     */
    private fun eventOnStarItemClicked(outfit: OutfitFeed) {
        var buttonName = "BtnOutfitStar"
        if (!outfit.isRequesting) {
            if (outfit.starFlag) {
                viewModel.unstarOutfit(outfit.idOutFit)
                buttonName = "BtnOutfitUnstar"
            } else {
                viewModel.starOutfit(outfit.idOutFit)
                logEvent(
                    OutfitEvent(
                        contentType = ContentType.OUTFIT.type,
                        contentName = "",
                        contentId = outfit.idOutFit.toString()
                    )
                )
            }
        }
        // Logged on every click, including clicks ignored because a request is pending.
        logEvent(
            ButtonClickEvent(
                buttonName = buttonName,
                contentType = ContentType.OUTFIT.type,
                contentId = outfit.idOutFit.toString()
            )
        )
    }

    /**
     * Logs the tap and opens the outfit's detail screen with request code 2222. A tagged tap with
     * a null tagItem logs nothing but still opens the detail.
     */
    private fun eventOnItemOutfitClicked(outfit: OutfitFeed, isTagged: Boolean, tagItem: TagOutfitBox?) {
        if (isTagged) {
            if (tagItem != null) {
                val event: ButtonClickEvent
                val tagName = tagItem.imageName
                // A tag with a non-empty imageName counts as a balloon tap. Otherwise the tap is
                // logged like a plain photo tap.
                if (tagName != null && tagName.isNotEmpty()) {
                    event =
                        ButtonClickEvent(buttonName = "BtnTagBalloon")
                } else {
                    event =
                        ButtonClickEvent(buttonName = "CtnOutfitPhotoList",
                            contentType = ContentType.OUTFIT.type,
                            contentId = outfit.idOutFit.toString())
                }
                logEvent(event)
            }
        } else {
            logEvent(
                ButtonClickEvent(
                    buttonName = "CtnOutfitPhotoList", contentType = ContentType.OUTFIT.type,
                    contentId = outfit.idOutFit.toString()
                )
            )
        }

        (activity as? MainActivity)?.setNavigationEnabled(false)
        // Only the image URL and size come from the outfit. Every other GalroLio argument is a
        // fixed value, and the whole object is sent as Gson JSON to openGalroLio.
        val photo = ImageInfo(outfit.sourceImageUrl, outfit.width, outfit.height, "")
        val tags: MutableList<OutfitTag> = ArrayList()
        val detail = GalroLio(photo, false, 1L, 1L, 0L, false, 0L, "", null, tags, 1, 0, "", "", 0, 0, null)
        (parentFragment as? MainNavigator)
            ?.openGalroLio(2222, outfit.idOutFit, false, "Feed-GalroLio", Gson().toJson(detail))
    }

    /**
     * Logs an impression for each outfit the tracker reports as shown, with how long it was
     * visible. Nothing is logged before the tracker is ready or for non-outfit rows.
     */
    private fun processItem(showingItem: ShowingItem<out Any>) {
        if (isTrackerReady) {
            val outfit = showingItem.item as? OutfitFeed
            if (outfit != null) {
                // Takes the suggestion block out of the raw list position so the logged position
                // does not depend on how many suggestions are shown.
                val position = getOutfitIdIndex(showingItem.positionOnList)
                val showingTime = showingItem.showingTime
                val contentId = outfit.idOutFit.toString()
                val contentType = ContentType.OUTFIT.type
                logEvent(
                    ItemImpressionEvent(
                        componentName = "CtnOutfitPhotoList",
                        showingTime = showingTime,
                        contentType = contentType,
                        contentId = contentId,
                        position = position
                    )
                )
            }
        }
    }

    /**
     * Applies a star change published on the event bus to the matching outfit. Outfits not in
     * outfitList are ignored.
     */
    private fun handleUpdateStarInfoSuccess(event: StarInfoEvent) {
        outfitList.find { it.idOutFit == event.id }?.let {
            it.starFlag = event.starFlag
            it.starCount = event.starCount
            // A value of -1 means the tag count did not change. Any other value replaces the count
            // and closes the tag overlay, so stale boxes are not drawn.
            if (event.taggedItemCount != -1) {
                it.isShowTag = false
                it.taggedItemCount = event.taggedItemCount
            }
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the same detail screen as a plain photo tap, with request code 2222, but logs nothing.
     */
    private fun eventOnTagBoxClicked(tagItem: TagOutfitBox, outfit: OutfitFeed) {
        (activity as? MainActivity)?.setNavigationEnabled(false)
        val photo = ImageInfo(outfit.sourceImageUrl, outfit.width, outfit.height, "")
        val tags: MutableList<OutfitTag> = ArrayList()
        val detail = GalroLio(photo, false, 1L, 1L, 0L, false, 0L, "", null, tags, 1, 0, "", "", 0, 0, null)
        (parentFragment as? MainNavigator)
            ?.openGalroLio(2222, outfit.idOutFit, false, "Feed-GalroLio", Gson().toJson(detail))
    }

    /**
     * Looks up the outfit in the view model's list, not in outfitList, and moves its comment count
     * by itemCount. For example, 5 comments minus 2 deleted gives 3. An unknown id changes
     * nothing.
     */
    private fun handleUpdateComment(event: UpdateCommentEvent) {
        val selectedIdx = viewModel.getOutfits().indexOfFirst { it.idOutFit == event.idOutfit }
        if (selectedIdx > -1) {
            val commentCount = viewModel.getOutfits()[selectedIdx].commentCount
            viewModel.getOutfits()[selectedIdx].commentCount =
                if (event.isAddNewComment) commentCount + event.itemCount else commentCount - event.itemCount
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the current user's profile image as a Bitmap into the header avatar. The request
     * options are set only when the avatar view exists, and the override uses the view's layout
     * size.
     */
    private fun handleGetUserSuccess(user: User) {
        val requestOptions = RequestOptions()
        getViews()?.avatarImage?.let {
            requestOptions.diskCacheStrategy(DiskCacheStrategy.d)
                .override(it.layoutParams.width, it.layoutParams.height)
                .a(R.drawable.ic_defautl_avatar)
                .f()
        }
        val request = GlideApp.with(requireContext())
            .asBitmap()
        request.loadImage(user.userProfileImageUrl, true)
            .apply(requestOptions)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The avatar is looked up again on delivery, because the view may have been
                    // destroyed while the image loaded.
                    getViews()?.avatarImage?.setImageBitmap(resource)
                }
            })
    }

    /**
     * Opens the profile of a suggested user with request code 1111.
     */
    private fun eventOnItemSuggestionClicked(user: UserSuggested) {
        logEvent(ButtonClickEvent(buttonName = "TxtUsername"))
        openUserProfile(user.userApp.idAppUser.toString())
    }

    /**
     * Chooses unfollow or follow from the user's current isFollowing value and logs the matching
     * button name.
     */
    private fun eventOnBtnFollowClicked(user: UserSuggested, position: Int) {
        if (user.isFollowing) {
            logEvent(ButtonClickEvent(buttonName = "BtnUnfollow"))
            unfollowUser(user, position)
        } else {
            logEvent(ButtonClickEvent(buttonName = "BtnFollow"))
            followUser(user, position)
        }
    }

    /**
     * Only sets a flag. The feed is reset later, when refreshIfNeeded runs after a popped fragment
     * or a fragment result.
     */
    private fun handleBlockUserSuccess(event: BlockUserEvent) {
        needsReload = true
    }

    /**
     * Republishes the badge response on the event bus for other listeners.
     */
    private fun handleGetNotificationBadgeSuccess(response: NotificationBadgeResponse) {
        EventBus.publish(response)
    }

    /**
     * Runs when the undo request succeeds. It opens the detail screen for the restored outfit with
     * request code 2222 and the third argument true. If the outfit is still remembered, its image
     * data goes along as JSON; otherwise null is passed. Then the undo button is hidden and the
     * outfit is put back into the list.
     */
    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        var galroLio: GalroLio? = null
        (activity as? MainActivity)?.setHoverIndex(-1)
        // Detail JSON is built only when an index was remembered. Otherwise the detail screen
        // opens with just the id from the response.
        if (selectedIndex != -1) {
            lastDeletedOutfit?.let {
                val photo = ImageInfo(it.sourceImageUrl, it.width, it.height, "")
                val tags: MutableList<OutfitTag> = ArrayList()
                galroLio = GalroLio(photo, false, 1L, 1L, 0L, false, 0L, "", null, tags, 1, 0, "", "", 0, 0, null)
            }
        }
        (parentFragment as? MainNavigator)?.openGalroLio(
            2222,
            response.outfitId,
            true,
            "Feed-GalroLio",
            if (galroLio != null) Gson().toJson(galroLio) else null
        )
        // Moves the button back above the top edge so it is hidden again.
        resetUndoButtonPosition()
        // Makes the next non-empty feed load keep its scroll position instead of jumping to the
        // top.
        isRestoredByUndo = true
        if (selectedIndex != -1) {
            lastDeletedOutfit?.let {
                // The index is clamped to the current size. If the outfit was at index 7 but the
                // list now has 4 outfits, it is appended at index 4.
                outfitList.add(minOf(selectedIndex, outfitList.size), it)
                // Example: after a load of 10 outfits, feedCount is 10. The delete leaves 9, and
                // the undo brings the list back to 10 with feedCount 11, so nothing is trimmed.
                feedCount++
                if (outfitList.size > feedCount) {
                    outfitList.removeAt(outfitList.size - 1)
                }
                // The view model's list is replaced with the restored order so both lists agree
                // again.
                viewModel.getOutfits().clear()
                viewModel.getOutfits().addAll(outfitList)

                rebuildDisplayItems()
                feedAdapter.notifyDataSetChanged()
                // Lets the view model fetch more if the list is still short after the restore.
                viewModel.loadFeedIfNeeded()
            }
            // The memory is cleared so a second success cannot insert the same outfit twice.
            selectedIndex = -1
            lastDeletedOutfit = null
        }
    }

    /**
     * Reacts to a view model state. All three layouts are hidden first, then only the no-feed
     * layout is shown again for FIRST_TIME or NO_FEED_YET. Any other type leaves them hidden; the
     * feed layout is made visible by handleGetOutFitFeedSuccess.
     */
    private fun handleControlUI(type: FeedViewModel.ControlUIType) {
        getViews()?.let {
            it.feedRefreshLayout.visibility = View.GONE
            it.noFeedRefreshLayout.visibility = View.GONE
            it.errorView.visibility = View.GONE
            it.menuButton.isEnabled = true
        }
        // FIRST_TIME and NO_FEED_YET differ only in the screen name they set. FIRST_TIME sets it
        // only when the views exist.
        when (type) {
            FeedViewModel.ControlUIType.FIRST_TIME -> {
                getViews()?.let {
                    (activity as? MainActivity)?.setCurrentScreenName("Feed-NewUser")
                    it.noFeedRefreshLayout.visibility = View.VISIBLE
                    it.noFeedRefreshLayout.isRefreshing = false
                    it.suggestionRecyclerView.scrollToPosition(0)
                }
            }
            FeedViewModel.ControlUIType.NO_FEED_YET -> {
                (activity as? MainActivity)?.setCurrentScreenName("Feed")
                getViews()?.let {
                    it.noFeedRefreshLayout.visibility = View.VISIBLE
                    it.noFeedRefreshLayout.isRefreshing = false
                    it.suggestionRecyclerView.scrollToPosition(0)
                }
            }
            else -> {
            }
        }
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            logEvent(ScreenViewEvent(screenName = mainActivity.getPreviousScreenName()))
        }
    }

    /**
     * Applies tag boxes to taggedOutfit, the outfit whose hanger was tapped last. The response is
     * not matched by id, so a reply that arrives after another hanger tap lands on the newer
     * outfit.
     */
    private fun handleItemTagObjectBoxSuccess(notification: Notification<List<TagOutfitBox>>) {
        if (notification.isOnNext) {
            val data = notification.value
            if (data != null) {
                taggedOutfit?.isShowTag = true
                taggedOutfit?.tagOutfitBoxes = data
            }
            // Redraws even when the value is null, in which case the outfit keeps its old tag
            // state.
            feedAdapter.notifyDataSetChanged()
        } else if (notification.isOnError) {
            // The view model's flag lets only one error dialog show at a time. The second callback
            // sets it and the first clears it.
            if (!viewModel.isShowingErrorDialog()) {
                context?.let {
                    it.handleErrorNotification(
                        notification,
                        {
                            viewModel.setShowingErrorDialog(false)
                        },
                        {
                            viewModel.setShowingErrorDialog(true)
                        })
                }
            }
        }
    }

    /**
     * Opens the hashtag screen through the parent navigator when there is one. Otherwise
     * HashTagOutfitFragment is added to the activity's container, tagged with its class name.
     */
    private fun eventOnHashTagClicked(hashTag: String) {
        if (parentFragment is MainNavigator) {
            (parentFragment as? MainNavigator)?.openHashTag(hashTag)
        } else {
            activity?.let {
                it.addFragment(
                    R.id.galroLioContainerActivity,
                    HashTagOutfitFragment.newInstance(hashTag),
                    {},
                    HashTagOutfitFragment::class.java.name
                )
            }
        }
    }

    /**
     * Enables the undo button again so the user can retry, then shows at most one error dialog.
     */
    private fun handleWhenUndoError(throwable: Throwable) {
        getViews()?.undoButton?.isEnabled = true
        if (!viewModel.isShowingErrorDialog()) {
            context?.let {
                it.handleError(throwable, {
                    viewModel.setShowingErrorDialog(false)
                }, {
                    viewModel.setShowingErrorDialog(true)
                })
            }
        }
    }

    /**
     * Returns true when the new item is an outfit and either the old item is not an outfit or both
     * have the same id. Outfit 5 against outfit 5 gives true; outfit 5 against outfit 6 gives
     * false; any item against a placeholder gives false.
     */
    private fun areItemTheSame(oldItem: ShowingItem<out Any>, newItem: ShowingItem<out Any>): Boolean {
        return newItem.item is OutfitFeed && (oldItem.item !is OutfitFeed
                || (oldItem.item as OutfitFeed).idOutFit == (newItem.item as OutfitFeed).idOutFit)
    }

    /**
     * A double tap only ever stars, never unstars, and does nothing while a request for the outfit
     * is pending.
     */
    private fun eventOnItemOutfitDoubleClicked(outfit: OutfitFeed) {
        if (!outfit.isRequesting) {
            viewModel.starOutfit(outfit.idOutFit)
            logEvent(
                OutfitEvent(
                    contentType = ContentType.OUTFIT.type,
                    contentName = "",
                    contentId = outfit.idOutFit.toString()
                )
            )
        }
    }

    /**
     * Runs after a follow or unfollow reply. On the empty-feed layout, the find-people prompt is
     * shown as soon as any suggested user is followed; otherwise the in-feed adapter is notified.
     */
    private fun updateSuggestionVisibility(user: UserSuggested) {
        val views = getViews()
        if (views != null) {
            if (views.noFeedRefreshLayout.visibility == View.VISIBLE) {
                noUserOrFeedAdapter.notifyFollowChanged()
                // The loop returns at the first followed user. Each user passed before that hides
                // the prompt. With an empty list the prompt is left as it was.
                for (index in 0 until noUserSuggestions.size) {
                    if (noUserSuggestions[index].isFollowing) {
                        getViews()?.findPeopleLayout?.visibility = View.VISIBLE
                        return
                    }
                    getViews()?.findPeopleLayout?.visibility = View.GONE
                }
                return
            }
            feedAdapter.notifyFollowChanged()
        }
    }

    /**
     * Follows a suggested user. The displayed state is taken from the server's isFollow reply, not
     * assumed. Errors go to handleFollowError.
     */
    private fun followUser(user: UserSuggested, position: Int) {
        viewModel.follow(user.userApp.idAppUser.toString())
            .applySingleSchedulers()
            .subscribe({
                user.isFollowing = it.isFollow
                updateSuggestionVisibility(user)
            }, this::handleFollowError)
    }

    /**
     * Handles a feed page from the view model. It first logs a screen view, with URL_SCHEME as the
     * source when the app was opened from a URL. Then it shows the feed layout and replaces the
     * outfits and suggestions.
     */
    private fun handleGetOutFitFeedSuccess(notification: Notification<List<OutfitFeed>>) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.setCurrentScreenName("Feed")
            val currentActivity = activity as? MainActivity
            if (currentActivity != null) {
                if (currentActivity.isOpenedFromUrlScheme()) {
                    logEvent(
                        ScreenViewEvent(
                            FirebaseEventType.URL_SCHEME.type,
                            currentActivity.getPreviousScreenName()
                        )
                    )
                    // The URL-scheme flag is cleared after one log, so later loads are logged as
                    // normal screen views.
                    currentActivity.setOpenedFromUrlScheme(false)
                } else {
                    logEvent(ScreenViewEvent(screenName = currentActivity.getPreviousScreenName()))
                }
            }
        }

        getViews()?.menuButton?.isEnabled = true
        if (notification.isOnNext) {
            notification.value?.let { outfits ->
                getViews()?.let {
                    it.feedRefreshLayout.visibility = View.VISIBLE
                    it.errorView.visibility = View.GONE
                    it.noFeedRefreshLayout.visibility = View.GONE
                    it.findPeopleLayout.visibility = View.GONE
                }
                // An empty page clears the outfits and resets the tracker but leaves the feed
                // layout visible.
                if (outfits.isEmpty()) {
                    outfitList.clear()
                    feedAdapter.notifyDataSetChanged()
                    exposureTracker?.reset()
                } else {
                    // Both lists are cleared before refilling. rebuildDisplayItems below rebuilds
                    // the tracker list from the new outfits.
                    displayItems.clear()
                    outfitList.clear()
                    outfitList.addAll(outfits)

                    // Becomes the cap that handleWhenUndoSuccess trims to after a restore.
                    feedCount = outfitList.size
                    getViews()?.recyclerView?.let {
                        // The scroll and the visible-item check run through runAfterLayout, so the
                        // tracker measures rows after the list has been laid out.
                        it.runAfterLayout {
                            // After an undo the list keeps its position
                            if (viewModel.getPage() == 1 && !isRestoredByUndo) {
                                // Only a first-page load that did not come from an undo jumps to
                                // the top. Later pages and restores keep the current position.
                                getViews()?.recyclerView?.scrollToPosition(0)
                            }
                            if (isRestoredByUndo) {
                                isRestoredByUndo = false
                            }
                            exposureTracker?.checkVisibleItems()
                        }
                    }
                    // Suggestions are copied before rebuildDisplayItems, so the placeholder block
                    // matches the current suggestion count.
                    suggestedUsers.clear()
                    suggestedUsers.addAll(viewModel.getSuggestedUsers())

                    rebuildDisplayItems()
                    feedAdapter.notifyDataSetChanged()
                }
                stopRefreshing()
            }
        } else if (notification.isOnError) {
            // Errors are handled apart from a normal page, and the spinners are not stopped here.
            handleFeedError(notification)
        }
    }

    /**
     * Request code 1111 sends the profile screen's result to the matching branch of
     * onFragmentResult.
     */
    private fun openUserProfile(userId: String) {
        (parentFragment as? MainNavigator)?.openProfile(1111, userId, false, "Feed-Profile")
    }

    private fun handleFollowError(throwable: Throwable) {
        if (!viewModel.isShowingErrorDialog()) {
            context?.let {
                it.handleError(throwable, {
                    viewModel.setShowingErrorDialog(false)
                }, {
                    viewModel.setShowingErrorDialog(true)
                })
            }
        }
    }

    /**
     * Refreshes the in-feed suggestions. insertSuggestions adds placeholders only if none are
     * present yet.
     */
    private fun handleGetSuggestionsSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            suggestedUsers.clear()
            suggestedUsers.addAll(viewModel.getSuggestedUsers())
            insertSuggestions()
            feedAdapter.notifySuggestionsChanged()
        }
    }

    /**
     * Filter for the tracker: only OutfitFeed rows are tracked.
     */
    private fun checkClass(showingItem: ShowingItem<out Any>): Boolean {
        return showingItem.item is OutfitFeed
    }

    private fun eventOnUserNameClicked(outfit: OutfitFeed) {
        logEvent(ButtonClickEvent(buttonName = "TxtUsername"))
        val user = outfit.user
        // Authors without a user object cannot be opened, but the tap is still logged.
        if (user != null) {
            openUserProfile(user.id.toString())
        }
    }

    /**
     * Unfollows a suggested user. Like followUser, it trusts the server's isFollow reply.
     */
    private fun unfollowUser(user: UserSuggested, position: Int) {
        viewModel.unfollow(user.userApp.idAppUser.toString())
            .applySingleSchedulers()
            .subscribe({
                user.isFollowing = it.isFollow
                updateSuggestionVisibility(user)
            }, this::handleFollowError)
    }

    /**
     * On page 1, the feed and no-feed layouts are replaced by the error view. On later pages the
     * page counter steps back by one, so page 3 failing leaves it at 2, and the loaded items stay
     * visible.
     */
    private fun handleFeedError(notification: Notification<List<OutfitFeed>>) {
        if (viewModel.getPage() == 1) {
            getViews()?.let {
                it.feedRefreshLayout.visibility = View.GONE
                it.errorView.visibility = View.VISIBLE
                it.noFeedRefreshLayout.visibility = View.GONE
            }
        } else {
            viewModel.setPage(viewModel.getPage() - 1)
            getViews()?.feedRefreshLayout?.isRefreshing = false
            getViews()?.noFeedRefreshLayout?.isRefreshing = false
        }

        if (!viewModel.isShowingErrorDialog()) {
            context?.let {
                it.handleErrorNotification(notification, {
                    // Once the dialog closes, a first-page failure also stops any scroll and the
                    // spinners.
                    if (viewModel.getPage() == 1) {
                        getViews()?.recyclerView?.stopScroll()
                        stopRefreshing()
                    }
                    viewModel.setShowingErrorDialog(false)
                }, {
                    viewModel.setShowingErrorDialog(true)
                })
            }
        }
    }

    /**
     * Also used for the view model's load and action errors and for badge failures. It shows at
     * most one error dialog.
     */
    private fun handleGetUserError(throwable: Throwable) {
        if (!viewModel.isShowingErrorDialog()) {
            context?.let {
                it.handleError(throwable, {
                    viewModel.setShowingErrorDialog(false)
                }, {
                    viewModel.setShowingErrorDialog(true)
                })
            }
        }
    }

    /**
     * Fills the suggestions shown on the empty-feed layout.
     */
    private fun handleGetSuggestionsEmptyFeedSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            noUserSuggestions.clear()
            noUserSuggestions.addAll(viewModel.getEmptyFeedSuggestedUsers())
            noUserOrFeedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finds the outfit by id and remembers it and its index for undo; if the id is not found,
     * selectedIndex is -1 and nothing is removed.
     */
    private fun removeOutfit(idOutfit: Int) {
        selectedIndex = -1
        for (i in 0 until outfitList.size) {
            if (outfitList[i].idOutFit == idOutfit) {
                lastDeletedOutfit = outfitList[i]
                selectedIndex = i
                break
            }
        }
        // Nothing is removed while the view model's list is empty, even if the id is found
        // locally. In that case lastDeletedOutfit and selectedIndex are still set.
        if (viewModel.getOutfits().isNotEmpty() && selectedIndex != -1 && lastDeletedOutfit != null) {
            outfitList.removeAt(selectedIndex)
            viewModel.getOutfits().clear()
            viewModel.getOutfits().addAll(outfitList)
            // The tracker list is rebuilt and the visible items are checked again after layout, so
            // impressions line up with the shortened list.
            rebuildDisplayItems()
            getViews()?.recyclerView?.let {
                it.runAfterLayout {
                    exposureTracker?.checkVisibleItems()
                }
            }
            feedAdapter.notifyDataSetChanged()
            // Removing the last outfit asks the view model to load more instead of leaving an
            // empty feed.
            if (outfitList.isEmpty()) {
                viewModel.loadFeedIfNeeded()
            }
        }
    }

    /**
     * Toggles the tag overlay. Closing it is local and immediate. Opening it requests tag boxes
     * sized to the image, and the reply reaches handleItemTagObjectBoxSuccess through
     * taggedOutfit, set here.
     */
    private fun eventOnHangerClicked(outfit: OutfitFeed) {
        taggedOutfit = outfit
        var buttonName = "BtnTag"
        if (outfit.isShowTag) {
            buttonName = "BtnUnTag"
            outfit.isShowTag = false
            feedAdapter.notifyDataSetChanged()
        } else {
            // The outfit's image width and height are passed so the boxes can be placed for that
            // size.
            val size = Point(outfit.width, outfit.height)
            viewModel.getItemTagBoxes(outfit.idOutFit, size)
        }
        logEvent(
            ButtonClickEvent(
                buttonName = buttonName,
                contentType = ContentType.OUTFIT.type,
                contentId = outfit.idOutFit.toString()
            )
        )
    }

    /**
     * Applies a star reply to the matching outfit's flag and count. Errors show at most one
     * dialog.
     */
    private fun handleGetNotificationStarCompleted(notification: Notification<StarNotification>) {
        if (notification.isOnNext) {
            val starNotification = notification.value
            if (starNotification != null) {
                outfitList.find { it.idOutFit == starNotification.id }?.let {
                    it.starFlag = starNotification.starFlag
                    it.starCount = starNotification.starCount
                    feedAdapter.notifyDataSetChanged()
                }
                return
            }
        } else if (notification.isOnError) {
            if (!viewModel.isShowingErrorDialog()) {
                context?.let {
                    it.handleErrorNotification(notification, {
                        viewModel.setShowingErrorDialog(false)
                    }, {
                        viewModel.setShowingErrorDialog(true)
                    })
                }
            }
        }
    }

    /**
     * Reloads the feed for a signed-in user. When no load is running, it resets paging to page 1
     * with no max id, resets the tracker and asks for a reload. Guests get no feed reload or user
     * fetch here.
     */
    private fun loadFeedData(isFirstLoad: Boolean) {
        val baseFragment = parentFragment as? BaseFragment
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && !baseActivity.isGuestMode()) {
            // When a load is already running, the reset is skipped, but the user may still be
            // fetched.
            if (!isLoading) {
                isLoading = true
                viewModel.setMaxId(null)
                viewModel.setPage(1)
                exposureTracker?.reset()
                resetFeedState()
            }
            // Only the feed page that is currently shown loads the user
            if (baseFragment?.getCurrentChildFragment(baseFragment.getContainerId()) is FeedFragment) {
                viewModel.getUser()
                    .applySingleSchedulers()
                    .subscribe(this::handleGetUserSuccess, this::handleGetUserError)
            }
        }
        // The badge is fetched only on a feed-tab tap and only while this fragment is the shown
        // child, in guest mode too.
        if (isFirstLoad && baseFragment?.getCurrentChildFragment(baseFragment.getContainerId()) is FeedFragment) {
            viewModel.getNotificationBadge()
                .applySingleSchedulers()
                .subscribe(this::handleGetNotificationBadgeSuccess, this::handleGetUserError)
        }
    }

    /**
     * Turns a tracker list position into the position it would have without the suggestion block.
     * The header still counts.
     */
    private fun getOutfitIdIndex(listPosition: Int): Int {
        var position = listPosition
        // Example: 5 outfits and 2 suggestions put the block at 3 through 5. Position 7 is above 3
        // + 2, so it becomes 7 − 2 − 1 = 4. Positions up to 5 are returned unchanged.
        if (suggestedUsers.size > 0 && position > getSuggestionInsertPosition() + suggestedUsers.size) {
            position = position - suggestedUsers.size - 1
        }
        return position
    }

    /**
     * Opens the comment screen for the outfit. The -1 and 0 arguments are passed as they stand.
     */
    private fun eventOnCommentClicked(outfit: OutfitFeed) {
        logEvent(
            ButtonClickEvent(
                buttonName = "BtnComment",
                contentType = ContentType.OUTFIT.type,
                contentId = outfit.idOutFit.toString()
            )
        )
        (parentFragment as? MainNavigator)?.openOutfitComment(
            outfit.idOutFit,
            false,
            -1,
            0,
            "Feed-OutfitComment"
        )
    }

    /**
     * Flips the flag on every emission, so each value from the view model toggles it. While it is
     * set, star taps and double taps do not send requests.
     */
    private fun handleUpdateRequestingStatusOfOutfit(postId: Int) {
        val outfit = outfitList.find { it.idOutFit == postId }
        if (outfit != null) {
            outfit.isRequesting = !outfit.isRequesting
        }
    }

    private fun eventOnFavesClicked(outfit: OutfitFeed) {
    }

    private fun eventOnMoreClicked() {}

    private fun handleCompletedCaption() {}

    /**
     * Returns null before onCreateView, and callers throughout treat that as "skip".
     */
    fun getViews() = viewHolder

    /**
     * Removes an outfit and remembers it for undo. Unlike removeOutfit, it always removes a found
     * outfit, even when the view model's list is empty. It also skips rebuilding displayItems and
     * does not load more when the list becomes empty.
     */
    fun markOutfitDeleted(idOutfit: Int) {
        outfitId = idOutfit
        selectedIndex = -1
        for (i in 0 until outfitList.size) {
            if (outfitList[i].idOutFit == idOutfit) {
                lastDeletedOutfit = outfitList[i]
                selectedIndex = i
                break
            }
        }
        if (selectedIndex != -1 && lastDeletedOutfit != null) {
            outfitList.removeAt(selectedIndex)
            viewModel.getOutfits().clear()
            viewModel.getOutfits().addAll(outfitList)
            feedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A screen popped off the stack may have blocked or followed someone, so the feed is reloaded
     * if needed.
     */
    override fun onFragmentPopped(fragment: Fragment) {
        super.onFragmentPopped(fragment)
        refreshIfNeeded()
    }

    /**
     * Handles results by request code: 1111 from profiles, 2222 from the detail screen, 2345 from
     * find-people, and 5000. Every branch falls through to refreshIfNeeded.
     */
    override fun onFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(fragment, requestCode, resultCode, data)
        when (requestCode) {
            1111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A profile screen reports a deleted outfit under ID_OUTFIT_CODE, and -1
                        // means none.
                        val outfitIdDelete = data.getIntExtra("ID_OUTFIT_CODE", -1)
                        if (outfitIdDelete != -1) {
                            val mOutfitId = outfitIdDelete
                            outfitId = mOutfitId
                            removeOutfit(outfitId)
                        }
                    }
                }
            }
            2222 -> {
                isUndoShown = false
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Both extras must be present and true. This case is a back press out of a
                        // detail screen that was opened by an undo.
                        if (data.hasExtra("KEY_OPEN_FROM_UNDO") && data.hasExtra("KEY_BY_BACK_PRESS")
                            && data.getBooleanExtra("KEY_OPEN_FROM_UNDO", false)
                            && data.getBooleanExtra("KEY_BY_BACK_PRESS", false)
                        ) {
                            val mainActivity = (activity as? MainActivity)
                            // Only when the main activity came from explore does it push an
                            // explore detail page and switch to tab 0.
                            if (mainActivity != null && mainActivity.isFromExplore()) {
                                (mainActivity.getCurrentPageFragment() as? MainPageHost)
                                    ?.pushFragment(ExploreGalroLioFragment())
                                mainActivity.selectTab(0)
                            }
                        } else if (data.hasExtra("KEY_DELETE_ID_OUTFIT")) {
                            // The undo button is hidden first, then slides in after 400 ms. Its
                            // timer starts once it has settled.
                            resetUndoAfterDelay()
                            val outfitIdDelete =
                                data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                            if (outfitIdDelete != -1) {
                                val mOutfitId = outfitIdDelete
                                outfitId = mOutfitId
                                removeOutfit(outfitId)
                            }
                        }
                    }
                }
            }
            2345 -> {
                // Restores the screen name or logs a screen view depending on which feed layout is
                // showing.
                if (getViews()?.noFeedRefreshLayout?.visibility == View.VISIBLE) {
                    (activity as? MainActivity)?.setCurrentScreenName("Feed-NewUser")
                } else {
                    logEvent(ScreenViewEvent())
                }

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Clearing isLoading lets loadFeedData run its reset, so the user's new
                        // follows show up in the feed.
                        isLoading = false
                        outfitList.clear()

                        feedAdapter.notifyDataSetChanged()

                        getViews()?.let {
                            it.noFeedRefreshLayout.visibility = View.GONE
                            it.findPeopleLayout.visibility = View.GONE
                        }
                        loadFeedData(false)
                    }
                    // On cancel, the feed is not reloaded. Only the follow state of the in-feed
                    // suggestions is updated from the ids listed under result_following.
                    Activity.RESULT_CANCELED -> {
                        val mainActivity = (activity as? MainActivity)
                        if (mainActivity != null) {
                            if (getViews()?.noFeedRefreshLayout?.visibility == View.VISIBLE) {
                                mainActivity.setCurrentScreenName("Feed-NewUser")
                            }
                            logEvent(ScreenViewEvent(screenName = mainActivity.getPreviousScreenName()))
                        }
                        if (data != null && data.hasExtra("result_following")) {
                            val listFollowing =
                                data.getIntegerArrayListExtra("result_following")
                            suggestedUsers.forEach {
                                // Only sets users to following. A suggested user who is not in the
                                // list keeps the state it had.
                                if (listFollowing.contains(it.userApp.idAppUser)) {
                                    it.isFollowing = true
                                }
                            }
                            feedAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {
                    }
                }
            }
            // Removes the reported outfit but, unlike the 2222 branch, does not show the undo
            // button.
            5000 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val outfitIdDelete = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    if (outfitIdDelete != -1) {
                        outfitId = outfitIdDelete
                        removeOutfit(outfitIdDelete)
                    }
                }
            }
        }
        // Runs for every request code, including ones no branch above handles.
        refreshIfNeeded()
    }

    /**
     * Logs a return to this screen and enables the undo button again, since deleteOutfit disables
     * it.
     */
    override fun onReturnFromFragment(fragmentClass: KClass<*>) {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            logEvent(ScreenViewEvent(screenName = mainActivity.getPreviousScreenName()))
        }
        getViews()?.undoButton?.isEnabled = true
    }

    /**
     * Logs the back press only while this fragment is the visible page.
     */
    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        if (userVisibleHint) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val buttonClickEvent =
                    ButtonClickEvent(screenName = mainActivity.getPreviousScreenName(), buttonName = "BtnDeviceBack")
                logEvent(buttonClickEvent)
            }
        }
    }

    /**
     * Logs a background return with BACKGROUND as the source, only while visible and signed in.
     */
    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        if (userVisibleHint) {
            val baseActivity = activity as? BaseActivity
            if (baseActivity != null && !baseActivity.isGuestMode()) {
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    logEvent(
                        ScreenViewEvent(
                            FirebaseEventType.BACKGROUND.type,
                            mainActivity.getPreviousScreenName()
                        )
                    )
                }
            }
        }
    }

    fun setFeedVisible(visible: Boolean) {
        isFeedVisible = visible
    }

    /**
     * Passes the position straight to the view model.
     */
    fun setCurrentPosition(position: Int) {
        viewModel.setCurrentPosition(position)
    }

    /**
     * Subscribes to star notifications and restarts the tracker if it is ready. The subscription
     * goes through addDisposables, so its lifetime follows the base class.
     */
    override fun onFragmentShown() {
        addDisposables(
            viewModel.getNotificationStar()
                .applySchedulers()
                .subscribe(this::handleGetNotificationStarCompleted)
        )

        if (isTrackerReady) {
            exposureTracker?.start()
        }
    }

    override fun shouldTrackScreen(): Boolean {
        return true
    }

    /**
     * Creates a fresh view model and its repositories, subscribes the handlers for signed-in users
     * only, wires the adapter callbacks and builds the views with Anko. For guests, none of the
     * view model or bus handlers are subscribed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = FeedViewModel(
            UserRepository(),
            LocalRepository(requireContext()),
            OutfitRepository(),
            NotificationRepository()
        )
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && !baseActivity.isGuestMode()) {
            viewModel.getItemTagBoxesObservable().applySchedulers()
                .subscribe(this::handleItemTagObjectBoxSuccess).also { addDisposables(it) }
            viewModel.getOutfitFeedObservable().applySchedulers()
                .subscribe(this::handleGetOutFitFeedSuccess).also { addDisposables(it) }
            viewModel.getControlUIObservable().applySchedulers()
                .subscribe(this::handleControlUI).also { addDisposables(it) }
            viewModel.getSuggestionsObservable().applySchedulers()
                .subscribe(this::handleGetSuggestionsSuccess).also { addDisposables(it) }
            viewModel.getSuggestionsEmptyFeedObservable().applySchedulers()
                .subscribe(this::handleGetSuggestionsEmptyFeedSuccess).also { addDisposables(it) }
            viewModel.getRequestingStatusObservable().applySchedulers()
                .subscribe(this::handleUpdateRequestingStatusOfOutfit).also { addDisposables(it) }
            // Load and action errors reuse the single-dialog error handler.
            viewModel.getLoadErrorObservable().applySchedulers()
                .subscribe(this::handleGetUserError).also { addDisposables(it) }
            viewModel.getActionErrorObservable().applySchedulers()
                .subscribe(this::handleGetUserError).also { addDisposables(it) }
            // Errors on these two bus streams are ignored, so a failure ends the stream without a
            // dialog.
            EventBus.listen(StarInfoEvent::class.java).applySchedulers()
                .subscribe(this::handleUpdateStarInfoSuccess, { }).also { addDisposables(it) }
            EventBus.listen(ReloadEvent::class.java).applySchedulers()
                .subscribe({ notifyFeedChanged() }, { }).also { addDisposables(it) }
            EventBus.listen(ListenLoadFollowerEvent::class.java).applySchedulers()
                .subscribe(this::handleUpdateStatusAfterFollow).also { addDisposables(it) }
            EventBus.listen(BlockUserEvent::class.java).applySchedulers()
                .subscribe(this::handleBlockUserSuccess).also { addDisposables(it) }
            EventBus.listen(FollowUserEvent::class.java).applySchedulers()
                .subscribe(this::handleFollowerUserEvent).also { addDisposables(it) }
            EventBus.listen(User::class.java).applySchedulers()
                .subscribe(this::handleGetUserSuccess).also { addDisposables(it) }
        }

        // The adapter gets outfitList and suggestedUsers and the current user name. Subscriptions
        // above may fire after this point, so the lateinit adapters are assigned before any view
        // work.
        feedAdapter = FeedAdapter(outfitList, suggestedUsers, viewModel.getCurrentUserName())
        noUserOrFeedAdapter = NoUserOrFeedAdapter(noUserSuggestions)

        feedAdapter.onStarItemClicked = this::eventOnStarItemClicked
        feedAdapter.onHangerClicked = this::eventOnHangerClicked
        feedAdapter.onItemOutfitClicked = this::eventOnItemOutfitClicked
        feedAdapter.onItemOutfitDoubleClicked = this::eventOnItemOutfitDoubleClicked
        feedAdapter.onUserNameClicked = this::eventOnUserNameClicked
        feedAdapter.onCommentClicked = this::eventOnCommentClicked
        feedAdapter.onItemSuggestionClicked = this::eventOnItemSuggestionClicked
        feedAdapter.onBtnFollowClicked = this::eventOnBtnFollowClicked
        feedAdapter.onSuggestionViewMoreClicked = this::eventOnSuggestionViewMoreClicked
        feedAdapter.onFavesClicked = this::eventOnFavesClicked
        feedAdapter.onTagBoxClicked = this::eventOnTagBoxClicked
        feedAdapter.onMoreClicked = this::eventOnMoreClicked
        feedAdapter.onHashTagClicked = this::eventOnHashTagClicked
        feedAdapter.onCompletedCaption = this::handleCompletedCaption

        noUserOrFeedAdapter.onItemSuggestionClicked = this::eventOnItemSuggestionClicked
        noUserOrFeedAdapter.onBtnFollowClicked = this::eventOnBtnFollowClicked
        // viewHolder is set here, so getViews() returns non-null only from this point.
        viewHolder = FeedViewHolder()
        return viewHolder?.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Stops the tracker with the current screen name, but only if the fragment is still resumed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isTrackerReady && isResumed) {
            exposureTracker?.stop(this, (activity as? BaseActivity)?.getCurrentScreenName())
        }
    }

    /**
     * Cancels only the undo countdown kept in disposables.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.clear()
    }

    /**
     * Stops the tracker, passing the current screen name, each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        if (isTrackerReady) {
            exposureTracker?.stop(this, (activity as? BaseActivity)?.getCurrentScreenName())
        }
    }

    /**
     * Tapping the feed tab reloads the feed unless setFeedVisible(true) is in effect. The tracker
     * must be set up before loadFeed so the first page's impressions can be logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.setOnFeedTabClickListener {
                if (!isFeedVisible) {
                    loadFeedData(true)
                }
            }
        }

        setupImpressionTracker()

        // Unlike the bus listeners in onCreateView, this one is registered in guest mode too and
        // has no scheduler applied.
        EventBus.listen(UpdateCommentEvent::class.java)
            .subscribe(this::handleUpdateComment).also { addDisposables(it) }
        loadFeed()

        getViews()?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val recyclerView = getViews()?.recyclerView
            // When the app bar is fully expanded (offset 0) while the list is still settling from
            // a fling, the fling is stopped.
            if (recyclerView != null && recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && verticalOffset == 0) {
                getViews()?.recyclerView?.stopScroll()
            }

            // The toolbar title fades in once the bar has collapsed by at least the title height,
            // and fades out otherwise.
            getViews()?.toolbarTitle?.animate()
                ?.alpha(if (verticalOffset <= -requireActivity().dimen(R.dimen.customToolBarTabTitleTextHeightMax)) 1F else 0F)
                ?.setDuration(200)
        })
    }

    /**
     * Hides the undo button now and slides it in after 400 ms, but only if the fragment is still
     * attached then.
     */
    fun resetUndoAfterDelay() {
        resetUndoButtonPosition()
        Handler().postDelayed({
            if (isAdded) animateUndoButtonIn()
        }, 400)
    }

    fun resetUndoButtonPosition() {
        val params = getViews()?.undoButton?.layoutParams as? RelativeLayout.LayoutParams
        // A negative top margin equal to the button's height places it just above the top edge.
        // The sideways offset is cleared so the next slide-in starts in place.
        params?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        getViews()?.undoButton?.layoutParams = params
        getViews()?.undoButton?.translationX = 0F
    }

    /**
     * Starts or pauses the tracker as the page becomes visible or hidden, once it is ready.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isTrackerReady) {
            if (isVisibleToUser) {
                exposureTracker?.start()
            } else {
                exposureTracker?.pause()
            }
        }
    }

    /**
     * Clears the outfits and both reload flags, then reloads from page 1 with no max id. Unlike
     * loadFeedData, it does not check isLoading or guest mode.
     */
    fun resetFeed() {
        outfitList.clear()
        feedAdapter.notifyDataSetChanged()
        needsReload = false
        hasFollowEvent = false
        viewModel.setMaxId(null)
        viewModel.setPage(1)
        getViews()?.appBarLayout?.setExpanded(true)
        resetFeedState()
    }

    fun initFeed() {
        // It returns early only when outfits are shown and a load is running. An empty list always
        // reloads.
        if (outfitList.size != 0 && isLoading) {
            return
        }
        isLoading = true
        outfitList.clear()
        feedAdapter.notifyDataSetChanged()
        viewModel.setPage(1)
        resetFeedState()
        viewModel.getUser()
            .applySingleSchedulers()
            .subscribe(this::handleGetUserSuccess, this::handleGetUserError)
        // Unlike loadFeedData, this always fetches the user and the badge, whichever child
        // fragment is shown.
        viewModel.getNotificationBadge()
            .applySingleSchedulers()
            .subscribe(this::handleGetNotificationBadgeSuccess, this::handleGetUserError)
    }

    /**
     * Opens the signed-in user's own profile with request code 1111. The id goes through
     * toIntSafely and back to a String.
     */
    fun onProfileImageClicked() {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            logEvent(ButtonClickEvent(screenName = mainActivity.getPreviousScreenName(), buttonName = "ImgProfile"))
        }
        val userId = viewModel.getUserId()
        openUserProfile((userId?.toIntSafely()).toString())
    }

    /**
     * Clears isLoading first, so loadFeedData performs a full reset and reload.
     */
    fun refreshFeed() {
        isLoading = false
        loadFeedData(false)
    }

    /**
     * Guests get a screen log, a hidden header and the login prompt, and return early. Signed-in
     * users get the undo screen log only when no hover is showing, and always see the header.
     */
    fun checkGuestMode() {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && baseActivity.isGuestMode()) {
            Analytics.trackScreen("Feed")
            getViews()?.headerLayout?.visibility = View.GONE
            showLoginPrompt()
            return
        }
        val mainActivity = activity as? MainActivity
        if (mainActivity != null && !mainActivity.isHoverShowing()) {
            showUndoButton()
        }
        getViews()?.headerLayout?.visibility = View.VISIBLE
    }

    companion object {
        fun newInstance(): FeedFragment =
            FeedFragment()
    }
}
