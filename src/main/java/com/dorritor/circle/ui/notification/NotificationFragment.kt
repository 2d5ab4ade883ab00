/*
 * Shows a notification list inside a parent navigation fragment and reacts to everything that can
 * change it. onCreateView builds the view model, then the adapter over the view model's
 * notifications, then the Anko-built ReportUi, in that order because each one needs the one
 * before. onViewCreated subscribes to the view model's diff stream and to RxBus events for
 * follows, profile data, blocks and badges. Row clicks navigate through the parent with request
 * codes, and their results come back to onFragmentResult or onActivityResult, which may reload the
 * list from page 1. A pair of undo views slides in and out on timers after an outfit is deleted or
 * Instagram gets connected.
 */
package com.dorritor.circle.ui.notification

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.data.model.NotificationCategory
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.model.TargetOutfit
import com.dorritor.circle.data.model.TargetUserApp
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.NotificationRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.extension.applySchedulers
import com.dorritor.circle.extension.currentChildFragment
import app.support.loadImage
import app.extensions.screenWidth
import com.dorritor.circle.extension.showError
import com.dorritor.circle.extension.toIntValue
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.main.MainPageHost
import com.dorritor.circle.ui.notification.announcement.AnnouncementActivity
import com.dorritor.circle.ui.notification.announcement.AnnouncementFragment
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitFragment
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramWebViewFragment
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.dimen

/**
 * Expects a parent that is a NotificationContainerFragment or a MainNavigator; when the parent is
 * neither, profile, comment and outfit clicks still send their analytics event but navigate
 * nowhere.
 */
class NotificationFragment : BaseFragment(),
    MainPageHost {

    companion object {
        /**
         * Takes no arguments; all state is built later in onCreateView and onViewCreated.
         */
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    /**
     * These lateinit fields are assigned in onCreateView, so any method that reads them before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NotificationViewModel
    private lateinit var adapterNotification: NotificationAdapter
    private lateinit var ui: ReportUi

    /**
     * Holds the user of the last follow-text row clicked; the follow callbacks put it back before
     * handleFollowActionSuccess searches for its row.
     */
    private lateinit var targetUser: TargetUserApp
    /**
     * The two slide-out animators are built once and then restarted on later runs, while the two
     * top-margin animators are replaced on every slide-down.
     */
    private var leftSlideAnimator: ValueAnimator? = null
    private var undoTopMarginAnimator: ValueAnimator? = null
    private var rightSlideAnimator: ValueAnimator? = null
    private var toolbarTopMarginAnimator: ValueAnimator? = null
    /**
     * Set from the IS_CONNECTED extra of a successful 2222 result.
     */
    private var isConnected = false
    /**
     * Last known badge flags; the 4444 result reuses hasUnreadNotification unchanged when it
     * rebuilds the badge response.
     */
    private var hasUnreadAnnouncement = false
    private var hasUnreadNotification = false
    private var forceShowList = false
    /**
     * When true, the next diff result or diff error fetches the badge status; the doOnSubscribe in
     * checkNotificationBadge sets it back to false.
     */
    private var shouldCheckBadge = false
    /**
     * Set by startUndoDelete; setUserVisibleHint reads it to put the undo text back when the page
     * is hidden.
     */
    private var undoPending = false
    /**
     * Set by handleBlockUserEvent, consumed by clearUnreadOutfit and also cleared by
     * handleResultIntent.
     */
    private var outfitDeleted = false
    /**
     * Holds the subscriptions to the show-delay timer of the undo button.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * -1 until a row is clicked.
     */
    private var selectedPosition = -1
    /**
     * -1 until a 5555 result carries KEY_DELETE_ID_OUTFIT; undoDeleteOutfit sends whatever value
     * it holds.
     */
    private var deletedOutfitId = -1
    /**
     * True between undo requests; it is false from the tap until doFinally runs, so repeated taps
     * send only one request.
     */
    private var canDeleteMessage = true

    /**
     * Kept apart from disposables so undoDeleteOutfit can cancel a pending hide timer without
     * touching anything else.
     */
    private val undoDisposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Observable.timer is cold, so each subscribe starts its own 2500 ms countdown and one field
     * serves every undo cycle.
     */
    private val hideDelay: Observable<Long> = Observable.timer(2500L, TimeUnit.MILLISECONDS).applySchedulers()

    private val showDelay: Observable<Long> = Observable.timer(2500L, TimeUnit.MILLISECONDS).applySchedulers()

    /**
     * Any child attach gives the reload queued by a block event a chance to run.
     */
    override fun onChildAttached(childFragment: Fragment) {
        super.onChildAttached(childFragment)
        clearUnreadOutfit()
    }

    override fun onChildDetached(childFragment: Fragment) {
        super.onChildDetached(childFragment)
    }

    /**
     * Code 1111 matches the profile navigation and 5555 the outfit navigation made from this
     * fragment.
     */
    override fun onFragmentResult(childFragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(childFragment, requestCode, resultCode, data)

        // For each code, handleResultIntent reloads only when the data carries
        // KEY_NOTIFICATION_NOT_FOUND; a null data intent skips it.
        when (requestCode) {
            1111 -> {
                data?.let { handleResultIntent(it, false) }
            }
            5000 -> {
                data?.let { handleResultIntent(it, false) }
            }
            5555 -> {
                data?.let {
                    handleResultIntent(it, false)
                    // A delete reported with RESULT_OK starts the undo flow; the id is stored
                    // right after, before the 400 ms delayed slide-in runs.
                    if (it.hasExtra("KEY_DELETE_ID_OUTFIT") && resultCode == Activity.RESULT_OK) {
                        startUndoDelete()
                        deletedOutfitId = it.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    }
                }
            }
        }
        // Runs after every result, including codes not matched above.
        clearUnreadOutfit()
    }

    // Reloads the list once a blocked user's follow state was changed
    private fun clearUnreadOutfit() {
        // Clearing and notifying before the reload empties the list at once instead of leaving
        // stale rows; page 1 and offset 0 make the reload start from the top.
        if (outfitDeleted) {
            viewModel.notifications.clear()
            adapterNotification.notifyDataSetChanged()
            viewModel.setPage(1)
            viewModel.setOffset(0)
            viewModel.reload()
            outfitDeleted = false
        }
    }

    /**
     * The undo text is first parked above view, then slid down 400 ms later; Handler() posts to
     * the looper of the calling thread.
     */
    private fun startUndoDelete(){
        undoPending = true
        resetToolbarTitle()

        Handler().postDelayed(
            {
                slideUndoButtonUp()
            },
            400L
        )
    }

    /**
     * Parks ui.undoText just above its normal place, with a negative top margin equal to
     * feedFragmentHeightUndoButton and no horizontal offset, so every later slide starts from a
     * known point.
     */
    private fun resetToolbarTitle() {
        ui.undoText.layoutParams = (ui.undoText.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        }
        ui.undoText.translationX = 0f
    }

    override fun onFragmentHidden() {
       //Nothing
    }

    override fun consumesBackPress(): Boolean {
        return true
    }

    /**
     * Ignored while the host BaseActivity reports isProcessing; the result of request 1111 comes
     * back to onFragmentResult.
     */
    fun openMyProfile() {
        if (!(activity as BaseActivity).isProcessing()) {
            sendEvent(ButtonClickEvent(buttonName = "ImgProfile"))
            if (parentFragment is NotificationContainerFragment) {
                (parentFragment as? NotificationContainerFragment)?.navigateTo(
                    1111,
                    viewModel.profileUserId()?.toIntValue().toString(),
                    false,
                    "Notification-Profile"
                )
            }
        }
    }

    fun changeTab(position: Int) {
        viewModel.changeTab(position)
    }

    /**
     * With the dimension at 48 px, the margin runs from -48 to 0; OvershootInterpolator with
     * tension 4 carries it briefly above 0, and the final frame lands on exactly 0, so
     * collapseToolbarTitle's check can pass afterwards. The title fade starts without start(), as
     * ViewPropertyAnimator does.
     */
    fun expandToolbarTitle() {
        val layoutParams = ui.toolbar.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            // This only expands when the toolbar is exactly at its collapsed margin. The equality
            // check and the animation below both use the notification-title dimension.
            if (it.topMargin == -requireActivity().dimen(R.dimen.customToolBarNotificationTitleTextHeightMax)) {
                val animate = ValueAnimator.ofInt(
                    -requireActivity().dimen(R.dimen.customToolBarNotificationTitleTextHeightMax),
                    0
                )
                animate.run {
                    duration = 400L
                    interpolator = OvershootInterpolator(4f)
                    addUpdateListener { animation ->
                        it.topMargin = animation.animatedValue as Int
                        ui.toolbar.layoutParams = it
                    }
                }
                ui.title.animate()
                    .alpha(0f)
                    .setDuration(200L)
                animate.start()
            }
        }
    }

    /**
     * Replaces adapterNotification with a new adapter over viewModel.notifications and wires the
     * five row callbacks; it must run before ReportUi is built, since ReportUi receives this
     * adapter.
     */
    private fun setupAdapter() {
        adapterNotification = NotificationAdapter(viewModel.notifications, viewModel.currentUserId())
        adapterNotification.setOnFollowItemClicked(this::eventOnEventFollowItemClicked)
        adapterNotification.setOnFollowTextClicked(::eventFollowTextViewClicked)
        adapterNotification.setOnCommentClicked(::eventOnOpenCommentFromItemNotificationClicked)
        adapterNotification.setOnAvatarClicked(::eventOnUserAvatarItemNotificationClicked)
        adapterNotification.setOnOutfitClicked(::eventOnOpenOutfitFromItemNotificationClicked)
    }

    /**
     * Inverse of expandToolbarTitle and only from a margin of exactly 0: the animated value rises
     * to the notification-title dimension and is negated, so with 48 px the margin goes from 0 to
     * -48 while the title fades back to alpha 1.
     */
    fun collapseToolbarTitle() {
        val layoutParams = ui.toolbar.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            if (it.topMargin == 0) {
                val animate = ValueAnimator.ofInt(
                    requireActivity().dimen(R.dimen.customToolBarNotificationTitleTextHeightMax)
                )
                animate.run {
                    duration = 400L
                    interpolator = DecelerateInterpolator()
                    addUpdateListener { animation ->
                        it.topMargin = -(animation.animatedValue as Int)
                        ui.toolbar.layoutParams = it
                    }
                }
                ui.title.animate()
                    .alpha(1f)
                    .setDuration(200L)
                animate.start()
            }
        }
    }

    fun onCloseConnectInstagram() {
        sendEvent(ButtonClickEvent(buttonName = "BtnCloseConnectIG"))
    }

    fun consumeNothing() {
        // no-op
    }

    /**
     * The result arrives in onActivityResult under 2222.
     */
    fun openConnectInstagram() {
        startActivityForResult(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(
                requireActivity(),
                InstagramOutfitActivity::class.java,
                arrayOf<Pair<String, Any?>>("KEY_INSTAGRAM_CONNECT" to true)
            ),
            2222
        )

        sendEvent(ButtonClickEvent(buttonName = "BtnConnectIG"))
    }

    /**
     * Leaving the page during an undo stops any view animation on the undo text and parks it above
     * view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser && undoPending) {
            ui.undoText.clearAnimation()
            resetToolbarTitle()
        }
    }

    /**
     * The activity is started right after checkInstagramConnection without waiting on it; its
     * outcome returns under 3333.
     */
    fun openPostOutfitInstagram() {
        viewModel.checkInstagramConnection()
            .applySchedulers()
            .a({ }, { })

        startActivityForResult(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(
                requireActivity(),
                InstagramOutfitActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    "KEY_INSTAGRAM_CONNECT" to false,
                    "KEY_FROM_NOTIFICATION" to true
                )
            ),
            3333
        )

        sendEvent(ButtonClickEvent(buttonName = "BtnSingleOutfitPostIG"))
    }

    /**
     * Returns under 4444, where the announcement badge is recomputed.
     */
    fun openMessageInbox() {
        sendEvent(ButtonClickEvent(buttonName = "BtnMessageInbox"))

        startActivityForResult(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(
                requireActivity(),
                AnnouncementActivity::class.java,
                arrayOf<Pair<String, Any?>>()
            ),
            4444
        )
    }

    /**
     * Only one restore request runs at a time. Clearing undoDisposables cancels the pending 2500
     * ms hide timer, so the undo text is not slid away during the request.
     */
    fun undoDeleteOutfit(){
        if (canDeleteMessage){
            sendEvent(ButtonClickEvent(buttonName = "BtnDeletedMessage"))

            undoDisposables.clear()

            canDeleteMessage = false

            // Only handleUndeleteOutfitError enables it again; on success the text is parked by
            // resetToolbarTitle instead.
            ui.undoText.isEnabled = false

            viewModel.undeleteOutfit(deletedOutfitId)
                .doFinally(io.reactivex.functions.Action {
                    canDeleteMessage = true
                })
                .subscribe(this::handleUndeleteOutfitSuccess, this::handleUndeleteOutfitError)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A confirmed connection hides the connect button, the disconnect view and the list,
            // then slides the undo button in through scheduleUndoSlideIn.
            2222 -> {
                sendEvent(ScreenViewEvent())
                // This is the class's own onChildAttached override, so a reload queued by a block
                // event also runs on return.
                onChildAttached(ConnectInstagramWebViewFragment())
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        isConnected = getBooleanExtra("IS_CONNECTED", false)
                        if (isConnected) {
                            ui.connectInstagramButton.visibility = View.GONE
                            ui.disconnectInstagramView.visibility = View.GONE
                            ui.notificationList.visibility = View.GONE
                            viewModel.onInstagramConnected()
                            scheduleUndoSlideIn()
                        }
                    }
                }
            }
            3333 -> {
                // The screen-view event and the child-attach step are skipped only when an upload
                // succeeded; a null data intent counts as failure.
                if (data == null || !data.getBooleanExtra("KEY_UPLOAD_IMAGE_SUCCESS", false)) {
                    sendEvent(ScreenViewEvent())
                    onChildAttached(InstagramOutfitFragment())
                }
                if (resultCode == Activity.RESULT_OK) {
                    data?.run {
                        // An upload success is reported to MainActivity; otherwise a disconnect
                        // shows the connect button again.
                        if (getBooleanExtra("KEY_UPLOAD_IMAGE_SUCCESS", false)) {
                            (activity as? MainActivity)?.onOutfitUploaded()
                        } else if (getBooleanExtra("IS_INSTAGRAM_DISCONNECTED", false)) {
                            ui.disconnectInstagramView.visibility = View.GONE
                            ui.connectInstagramButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
            4444 -> {
                sendEvent(ScreenViewEvent())
                onChildAttached(AnnouncementFragment())
                if (resultCode == Activity.RESULT_OK) {
                    // The announcement flag stays true only when the inbox reported
                    // IS_LOAD_ERROR_LIST and it was already unread. For example, unread true plus
                    // a load error keeps the badge on, and any other case turns it off. The
                    // notification flag is carried over from hasUnreadNotification.
                    handleGetNotificationBadgeStatusSuccess(
                        if (data != null && data.getBooleanExtra("IS_LOAD_ERROR_LIST", false)
                            && hasUnreadAnnouncement)
                            NotificationBadgeResponse(
                                unReadAnnouncementFlag = true,
                                unReadNotificationFlag = hasUnreadNotification
                            )
                        else
                            NotificationBadgeResponse(
                                unReadAnnouncementFlag = false,
                                unReadNotificationFlag = hasUnreadNotification
                            )
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model and its repositories are built anew each time the view is created.
        viewModel = NotificationViewModelImpl(UserRepository(), NotificationRepository(), LocalRepository(requireContext()))
        adapterNotification = NotificationAdapter(viewModel.notifications, viewModel.currentUserId())
        // setupAdapter builds the adapter again with its callbacks wired, replacing the instance
        // from the line above.
        setupAdapter()
        // ReportUi receives the final adapter, so setupAdapter must already have run.
        ui = ReportUi(adapterNotification)
        return ui.createView(org.jetbrains.anko.AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.run {
            // These hooks and the follow, user and diff subscriptions are set up only when the
            // activity is a MainActivity.
            setOnRefreshNotification {
                viewModel.refresh()
            }

            setOnNotificationReselected {
                checkNotificationBadge()
            }

            RxBus.listen(ListenLoadFollowerEvent::class.java)
                .applySchedulers()
                .d(this@NotificationFragment::handleUpdateStatusAfterFollow)

            RxBus.listen(User::class.java)
                .applySchedulers()
                .d(this@NotificationFragment::handleUserProfileSuccess)

            // Diff results arrive as io.reactivex.Notification values, so errors reach
            // handleGetNotificationDiffSuccess as items rather than ending the stream.
            viewModel.diffResults()
                .d(this@NotificationFragment::handleGetNotificationDiffSuccess)
        }

        // The block and badge listeners are registered whatever the activity type.
        RxBus.listen(BlockUserEvent::class.java)
            .applySchedulers()
            .d(this@NotificationFragment::handleBlockUserEvent)

        RxBus.listen(NotificationBadgeResponse::class.java)
            .applySchedulers()
            .d(this@NotificationFragment::handleNotificationBadgeEvent)

        initView()
    }

    /**
     * Parks the undo button above, then slides it down 400 ms later; the slide-down then starts
     * the 2500 ms timer that slides it out.
     */
    private fun scheduleUndoSlideIn(){
        hideUndoButtonTop()
        Handler()
            .postDelayed(
                {
                    slideUndoButtonDown()
                },
                400L
            )
    }

    private fun hideUndoButtonTop(){
        ui.undoButton.layoutParams=
            (ui.undoButton.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                topMargin =
                    -requireActivity().dimen(
                        R.dimen.feedFragmentHeightUndoButton
                    )
            }
        ui.undoButton.translationX = 0f
    }

    /**
     * After 2500 ms, slides the undo button off to the right and disables it; the slide animator
     * is built on first use and restarted on later calls.
     */
    private fun showUndoButtonAfterDelay(){
        disposables.add(
            showDelay.subscribe {
                if (leftSlideAnimator == null){
                    slideTitleIn()
                }
                leftSlideAnimator?.start()
                ui.undoButton.isEnabled = false
            }
        )
    }

    /**
     * The top margin animates up to notifiFragmentTopMarginUndoButton over 600 ms. Integer values
     * are truncated, so with a height of 120 px a fraction of 0.99 gives 118 and only the final
     * frame gives 120; that frame enables the button and starts the hide timer.
     */
    private fun slideUndoButtonDown() {
        ui.undoButton.translationX = 0f

        val height = requireActivity().dimen(R.dimen.notifiFragmentTopMarginUndoButton)
        undoTopMarginAnimator = ValueAnimator.ofInt(height)
        undoTopMarginAnimator?.run {
            duration = 600L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                ui.undoButton.layoutParams = (ui.undoButton.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                    topMargin = value
                }
                if (value == height) {
                    ui.undoButton.isEnabled = true
                    showUndoButtonAfterDelay()
                }
            }
        }
        undoTopMarginAnimator?.start()
    }

    /**
     * Builds, without starting, an animator that moves the undo button right from 0 to screenWidth
     * pixels with acceleration.
     */
    private fun slideTitleIn(){
        leftSlideAnimator = ValueAnimator.ofInt(
            (requireContext()).screenWidth
        )
        leftSlideAnimator?.run {
            duration = 600L
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                ui.undoButton.translationX = (animation.animatedValue as Int).toFloat()
            }
        }
    }

    // Refreshes the badge only while this fragment is the visible child of its parent
    private fun checkNotificationBadge() {
        // The top child of the parent's container is looked up; when the parent is not a
        // BaseFragment, topFragment is null and nothing is fetched.
        val parentFragment = parentFragment as? BaseFragment
        val topFragment = parentFragment?.currentChildFragment(parentFragment.containerId())

        if (topFragment is NotificationFragment) {
            viewModel.fetchBadgeStatus()
                .applySchedulers()
                .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
                    // Consumes a pending request, so the next diff result does not fetch again.
                    shouldCheckBadge = false
                })
                .a(
                    this::handleGetNotificationBadgeStatusSuccess,
                    this::handleGetNotificationBadgeStatusError
                )
        }
    }

    /**
     * Stores the row position and opens the profile with 1111, whose result onFragmentResult
     * handles.
     */
    private fun eventOnEventFollowItemClicked(idUser: Int, position: Int) {
        sendEvent(ButtonClickEvent(buttonName = "BtnProfile"))
        selectedPosition = position
        if (parentFragment is MainNavigator) {
            (parentFragment as? MainNavigator)?.navigateTo(
                1111,
                idUser.toString(),
                false,
                "Notification-Profile"
            )
        }
    }

    private fun eventOnUserAvatarItemNotificationClicked(idUser : Int){
        sendEvent(ButtonClickEvent(buttonName = "BtnProfile"))
        if (parentFragment is MainNavigator) {
            (parentFragment as? MainNavigator)?.navigateTo(
                1111,
                idUser.toString(),
                false,
                "Notification-Profile"
            )
        }
    }

    /**
     * Same pattern for the undo text: the margin rises to feedFragmentTopMarginUndoButton over 600
     * ms, and the last frame enables the text and starts the hide timer held in undoDisposables.
     */
    private fun slideUndoButtonUp() {
        ui.undoText.translationX = 0f

        val height = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        toolbarTopMarginAnimator = ValueAnimator.ofInt(height)
        toolbarTopMarginAnimator?.run {
            duration = 600L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                ui.undoText.layoutParams = (ui.undoText.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                    topMargin = value
                }
                if (value == height) {
                    ui.undoText.isEnabled = true
                    showDelayedUndoButton()
                }
            }
        }
        toolbarTopMarginAnimator?.start()
    }

    /**
     * After 2500 ms, slides the undo text away and disables it; undoDeleteOutfit clears
     * undoDisposables to stop this from firing during a restore.
     */
    private fun showDelayedUndoButton() {
        undoDisposables.add(
            hideDelay.subscribe {
                if (rightSlideAnimator == null){
                    slideTitleOut()
                }
                rightSlideAnimator?.start()
                ui.undoText.isEnabled = false
            }
        )
    }

    /**
     * Builds, without starting, an animator that moves the undo text right from 0 to screenWidth
     * pixels.
     */
    private fun slideTitleOut(){
        rightSlideAnimator = ValueAnimator.ofInt(
            (requireContext()).screenWidth
        )
        rightSlideAnimator?.run {
            duration = 600L
            interpolator = AccelerateInterpolator()
            addUpdateListener { animation ->
                ui.undoText.translationX = (animation.animatedValue as Int).toFloat()
            }
        }
    }

    /**
     * Passes the notification's comment id and replyTo along with the outfit id.
     */
    private fun eventOnOpenCommentFromItemNotificationClicked(outfit: TargetOutfit) {
        sendEvent(ButtonClickEvent(buttonName = "BtnComment"))
        if (parentFragment is MainNavigator) {
            val parentFragment = parentFragment as? MainNavigator
            parentFragment?.navigateToComment(
                outfit.idOutfit,
                true,
                outfit.comment.idOutfitComment,
                outfit.comment.replyTo,
                "Notification-Comment"
            )
        }
    }

    /**
     * Only the image URL and size come from the outfit, and every other GalroLio field is a fixed
     * constant. It is sent as JSON with request 5555, so a delete there comes back to
     * onFragmentResult and starts the undo flow.
     */
    private fun eventOnOpenOutfitFromItemNotificationClicked(outfit: TargetOutfit) {
        sendEvent(ButtonClickEvent(buttonName = "BtnOutfit"))
        if (parentFragment is MainNavigator) {
            val mImageInfo = ImageInfo(outfit.sourceImageUrl, outfit.width, outfit.height, "")
            val galroLio = GalroLio(mImageInfo, false, 1L, 1L, 0L, false, 0L, "", null,
                ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null)

            val parentActivity = parentFragment as? MainNavigator
            parentActivity?.navigateToGalroLio(5555, outfit.idOutfit, false,
                "Notification-GalroLio", Gson().toJson(galroLio))
        }
    }

    private fun handleFollowActionSuccess(followResponse: FollowResponse) {
        // The follow response is stamped with the id of the user the request was for, because the
        // row is looked up by that user rather than by anything in the response.
        followResponse.idUser = targetUser.idUserApp
        // The row is found by the user object the request was made for. If the list was reloaded
        // meanwhile and the row is gone, nothing is updated.
        val position = viewModel.notifications.indexOfFirst { it.targetUserApp === targetUser }
        if (position == -1) return
        val updateUserId = viewModel.notifications[position].targetUserApp
        updateUserId?.isFollow = followResponse.isFollow

        adapterNotification.notifyItemChanged(position)
    }

    /**
     * The clicked user is captured in user and put back into targetUser before
     * handleFollowActionSuccess, because another row click during the request reassigns targetUser
     * and the row is found by identity. isRequesting is raised on subscribe and lowered when the
     * call ends.
     */
    private fun followUser() {
        val user = targetUser
        viewModel.follow(targetUser.idUserApp.toString())
            .applySchedulers()
            .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { targetUser.isRequesting = true })
            .doFinally(io.reactivex.functions.Action { targetUser.isRequesting = false })
            .a(
                { response -> targetUser = user; handleFollowActionSuccess(response) },
                this::handleFollowActionError)
    }

    /**
     * Mirror of followUser for the unfollow call; both share handleFollowActionSuccess and
     * handleFollowActionError.
     */
    private fun unfollowUser() {
        val user = targetUser
        viewModel.unfollow(targetUser.idUserApp.toString())
            .applySchedulers()
            .doOnSubscribe(io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> { targetUser.isRequesting = true })
            .doFinally(io.reactivex.functions.Action { targetUser.isRequesting = false })
            .a(
                { response -> targetUser = user; handleFollowActionSuccess(response) },
                this::handleFollowActionError)
    }

    /**
     * A click while that user's request is running is ignored; otherwise the current isFollow
     * value picks unfollow or follow.
     */
    private fun eventFollowTextViewClicked(position: Int) {
        selectedPosition = position
        viewModel.notifications[position].targetUserApp?.let { targetUser = it }
        if (targetUser.isRequesting) return
        if (targetUser.isFollow) {
            sendEvent(ButtonClickEvent(buttonName = "BtnUnfollow"))
            unfollowUser()
        } else {
            sendEvent(ButtonClickEvent(buttonName = "BtnFollow"))
            followUser()
        }
    }

    /**
     * Loads the profile image as a bitmap sized to the avatar's layout params, center-cropped and
     * without disk caching; the default avatar shows until it is ready.
     */
    private fun handleUserProfileSuccess(userInfo: User) {
        val options = com.bumptech.glide.request.RequestOptions()
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
            .override(
                ui.avatarImage.layoutParams.width,
                ui.avatarImage.layoutParams.height
            )
            .placeholder(R.drawable.ic_defautl_avatar)
            .centerCrop()

        GlideApp.with(requireContext())
            .asBitmap()
            .loadImage(userInfo.userProfileImageUrl, true)
            .apply(options)
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    ui.avatarImage.setImageBitmap(resource)
                }
            })
    }

    /**
     * -1 is the value of Activity.RESULT_OK. The restored outfit's image is found by
     * deletedOutfitId among the loaded notifications; if no row matches, galroLioJson stays null
     * and is passed as null. The outfit reopens with flag true, unlike the false used on a normal
     * tap, and the undo text is parked again.
     */
    private fun handleUndeleteOutfitSuccess(response: OutfitDeleteResponse) {
        (activity as? MainActivity)?.setPendingResult(-1)
        val targetOutfit = viewModel.notifications
            .find { it.targetOutfit?.idOutfit == deletedOutfitId }
            ?.targetOutfit

        var galroLioJson: String? = null

        targetOutfit?.run {
            val galroLio = GalroLio(
                ImageInfo(sourceImageUrl, width, height, ""),
                false, 1L, 1L, 0L, false, 0L, "", null,
                ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null
            )

            galroLioJson = Gson().toJson(galroLio)
        }

        (parentFragment as? MainNavigator)?.navigateToGalroLio(
            5555,
            response.outfitId,
            true,
            "Notification-GalroLio",
            galroLioJson
        )

        resetToolbarTitle()
    }

    /**
     * Only ApiException errors show a dialog, and only while the view model is not loading; other
     * errors are dropped after the badge check.
     */
    private fun handleGetNotificationDiffError(result: io.reactivex.Notification<DiffUtil.DiffResult>) {
        if (shouldCheckBadge) {
            checkNotificationBadge()
        }

        val error = result.getError()

        when (error) {
            is ApiException -> {
                if (!viewModel.isLoading()) {
                    context?.run {
                        showError(
                            result,
                            { viewModel.setErrorState(false) },
                            { viewModel.setErrorState(true) }
                        )
                    }
                }
            }
        }
    }

    /**
     * The error state is set before the dialog. In the callback given to showError it is cleared,
     * and a 404 (HTTP Not Found) reloads the list from page 1 through handleResultIntent.
     */
    private fun handleFollowActionError(result: Throwable) {
        if (!viewModel.isLoading()) {
            viewModel.setErrorState(true)
            context?.run {
                showError(result) {
                    viewModel.setErrorState(false)
                    if ((result as? ApiException)?.statusCode == 404) {
                        handleResultIntent(isSelected = true)
                    }
                }
            }
        }
    }

    /**
     * Same dialog pattern: skipped while loading, with callbacks that set the view model's error
     * state to false and to true.
     */
    private fun handleGetNotificationBadgeStatusError(result: Throwable) {
        if (!viewModel.isLoading()) {
            context?.run {
                showError(result,
                    { viewModel.setErrorState(false) },
                    { viewModel.setErrorState(true) })
            }
        }
    }

    // handle get notification list
    private fun handleGetNotificationDiffSuccess(result: io.reactivex.Notification<DiffUtil.DiffResult>) {
        // onComplete notifications fall through both branches and change nothing.
        when {
            result.isOnNext() -> {
                // An empty list shows the empty view and skips the adapter update.
                if (viewModel.notifications.size == 0) {
                    ui.emptyView.visibility = View.VISIBLE
                    ui.notificationList.visibility = View.GONE
                } else {
                    ui.notificationList.visibility = View.VISIBLE
                    ui.emptyView.visibility = View.GONE

                    adapterNotification.updateItems(
                        viewModel.diffItems()
                    )
                    if (forceShowList) {
                        ui.notificationList.visibility = View.VISIBLE
                    }
                    adapterNotification.notifyDataSetChanged()
                }
                if (shouldCheckBadge) {
                    checkNotificationBadge()
                }
            }
            result.isOnError() -> {
                handleGetNotificationDiffError(result)
            }
        }
    }

    /**
     * The badge icon follows only the announcement flag; both flags are stored and republished on
     * RxBus as a new NotificationBadgeResponse.
     */
    private fun handleGetNotificationBadgeStatusSuccess(response: NotificationBadgeResponse) {
        hasUnreadAnnouncement = response.unReadAnnouncementFlag
        hasUnreadNotification = response.unReadNotificationFlag

        ui.badgeImage.imageResource =
            if (response.unReadAnnouncementFlag) R.drawable.ic_badge_on
            else R.drawable.ic_badge_off

        RxBus
            .publish(NotificationBadgeResponse(
                unReadAnnouncementFlag = response.unReadAnnouncementFlag,
                unReadNotificationFlag = response.unReadNotificationFlag)
            )
    }

    /**
     * Enabling the undo text again allows another try; canDeleteMessage is restored by doFinally
     * in undoDeleteOutfit.
     */
    private fun handleUndeleteOutfitError(result: Throwable) {
        ui.undoText.isEnabled=true
        if (!viewModel.isLoading()) {
            context?.run {
                showError(result,
                    { viewModel.setErrorState(false) },
                    { viewModel.setErrorState(true) })
            }
        }
    }

    /**
     * Same dialog pattern as the other error handlers.
     */
    private fun showErrorDialog(result: Throwable) {
        if (!viewModel.isLoading()) {
            context?.run {
                showError(result,
                    { viewModel.setErrorState(false) },
                    { viewModel.setErrorState(true) })
            }
        }
    }

    // Refresh after return from detail fragment
    private fun handleResultIntent(resultIntent: Intent? = null, isSelected: Boolean = false) {
        // isSelected forces a reload. Unlike clearUnreadOutfit, this does not clear the list
        // first, and it drops any queued block reload, since this reload already starts from page
        // 1.
        if (isSelected || (resultIntent != null && resultIntent.getBooleanExtra("KEY_NOTIFICATION_NOT_FOUND", false))) {
            outfitDeleted = false
            viewModel.setPage(1)
            viewModel.setOffset(0)
            viewModel.reload()
        }
    }

    /**
     * Only the first FOLLOW notification for the blocked id is changed. The whole list is redrawn,
     * and outfitDeleted queues a full reload for the next child attach or fragment result.
     */
    private fun handleBlockUserEvent(event: BlockUserEvent) {
        viewModel.notifications.firstOrNull {
            it.category == NotificationCategory.FOLLOW.value
                    && it.targetUserApp?.idUserApp == event.idUser
        }?.run {
            targetUserApp?.isFollow = false
        }
        adapterNotification.notifyDataSetChanged()
        outfitDeleted = true
    }

    // Updates the follow state of the matching follow notification
    private fun handleUpdateStatusAfterFollow(result : ListenLoadFollowerEvent){
        // Only the first matching FOLLOW row is updated; with no match, nothing changes.
        val position = viewModel.notifications.indexOfFirst {
            result.idUser == it.targetUserApp?.idUserApp
                    && it.category == NotificationCategory.FOLLOW.value
        }

        if (position != -1) {
            val updateUserId = viewModel.notifications[position].targetUserApp
            updateUserId?.isFollow = result.isFollow

            adapterNotification.notifyItemChanged(position)
        }
    }

    /**
     * Unlike handleGetNotificationBadgeStatusSuccess, only the announcement flag is taken;
     * hasUnreadNotification keeps its earlier value and nothing is republished.
     */
    private fun handleNotificationBadgeEvent(response: NotificationBadgeResponse) {
        hasUnreadAnnouncement = response.unReadAnnouncementFlag

        ui.badgeImage.imageResource =
            if (hasUnreadAnnouncement) R.drawable.ic_badge_on
            else R.drawable.ic_badge_off
    }
}
