/*
 * Shows the signed-in user's activity notifications in a paged, pull-to-refresh list. Taps on
 * users, outfits, items, tips, comments and like lists open screens through the grandparent
 * fragment's Navigator. Three view models share state: the activity-scoped one reports whether the
 * user is anonymous, the parent-scoped one sends refresh requests and unread-hint events, and this
 * fragment's own one loads pages and emits click and request results. Every reload goes through
 * showLoginPromotionOrLoad, which for anonymous users shows a failure status instead of fetching.
 * shouldScrollToTop, isRefreshDisabled and the view model's hasMore and editMode carry state
 * between the observers, onResume and the refresh controls.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import app.notification.ActivityBusinessModel
import app.notification.Item2
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel
import app.notification.NotificationItemCreator
import app.notification.NotificationUiModel
import app.notification.OutfitInfo as OutfitActivity
import app.notification.TipInfo as TipActivity
import app.notification.User2
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.databinding.FragmentNotificationActivityBinding
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showErrorDialog
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.notification.NotificationViewModel
import app.ui.list.ErrorState
import app.ui.list.LoadingState
import app.ui.list.PagingAdapter
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import app.ui.list.PagingStatusCleared
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.autoCleared
import app.toast2.ToastData
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import app.deeplink.addDividerDecoration
import app.deeplink.showSnackbar

class NotificationActivityFragment : NewBaseFragment() {

    /**
     * Must be assigned before onCreateView, because all three view models are built with it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: NotificationActivityViewModel

    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Created in initView during onViewCreated, so code that touches it assumes the view already
     * exists.
     */
    private lateinit var pagingAdapter: PagingAdapter

    private lateinit var notificationViewModel: NotificationViewModel

    private var binding: FragmentNotificationActivityBinding by autoCleared()

    /**
     * Set by the parent's refresh event, the swipe gesture and the unread chip. A successful
     * non-empty load scrolls to the top and clears it, while an error scrolls but leaves it set,
     * so the next success scrolls again.
     */
    private var shouldScrollToTop = false

    /**
     * Mirrors the activity-scoped anonymous flag. When true, load results keep pull-to-refresh off
     * and an error does not schedule a retry through hasMore.
     */
    private var isRefreshDisabled = false

    override fun getCurrentScreenFirebaseName(): String = "Notifications-Notifications"

    override fun isShowFooterBar(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the host activity's store, so this is the same instance the activity and its
        // other fragments get from that store.
        mainActivityViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[MainActivityViewModel::class.java]

        viewModel = ViewModelProvider(
            this.viewModelStore,
            viewModelFactory
        )[NotificationActivityViewModel::class.java]

        // Scoped to the parent fragment's store; requireParentFragment throws
        // IllegalStateException if this fragment is not nested in another fragment.
        notificationViewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            viewModelFactory
        )[NotificationViewModel::class.java]

        binding = FragmentNotificationActivityBinding.inflate(inflater, container, false)

        // Lets data-binding expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        showLoginPromotionIfNeeded()
        // hasMore is only set by the notifications error handler while no page has loaded yet. It
        // is cleared before retrying, so each failure triggers at most one retry here. Example: a
        // signed-in user's first load fails, so hasMore becomes true, and the next onResume sets
        // it false and calls getNotifications(true).
        if (viewModel.hasMore) {
            viewModel.hasMore = false
            showLoginPromotionOrLoad()
        }
    }

    override fun onBindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindObservers()
    }

    fun showLoginPromotionIfNeeded() {
        // The cast throws ClassCastException if the host is not a BaseActivity. For an anonymous
        // user this event fires on every resume, and showLoginPromotionOrLoad may log it again in
        // the same pass.
        if ((activity as BaseActivity).isAnonymousUser()) {
            analyticsHelper.trackEvent(
                ContentInteraction(
                    "Notifications-Notifications",
                    "LoginPromotion"
                )
            )
        }
    }

    private fun trackScreenView() {
        analyticsHelper.trackEvent(ScreenInteraction("Notifications-Notifications"))
    }

    private fun bindObservers() {

        notificationViewModel.refreshActivityListData.observe(viewLifecycleOwner, EventObserver {
            // A refresh request from the parent always brings the list back to the top once the
            // reload succeeds.
            shouldScrollToTop = true
            showLoginPromotionOrLoad()
        })

        mainActivityViewModel.isAnonymousUser.observe(
            viewLifecycleOwner,
            object: ResourceObserver<Boolean>(){
                override fun onSuccess(value: Boolean) {
                    // Only a successful result updates the flag, so its last known value stays in
                    // effect while a newer one is loading or has failed.
                    isRefreshDisabled = value
                }
            }
        )
        
        viewModel.notifications.observe(viewLifecycleOwner, object 
            : ResourceObserver<List<ActivityBusinessModel>>() {

            override fun onError(throwable: Throwable) {
                // editMode becomes true only in onSuccess, so this marks a retry only before any
                // page has ever loaded.
                if (!viewModel.editMode) {
                    viewModel.hasMore = !isRefreshDisabled
                }
                // Pull-to-refresh first becomes usable here or in onSuccess, after a load has
                // answered, and stays off for anonymous users.
                binding.swipeRefreshContainer.isEnabled = !isRefreshDisabled
                binding.swipeRefreshContainer.isRefreshing = false

                if (shouldScrollToTop) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                }
                pagingAdapter.applyStatus(ErrorState)
                Snackbar.make(
                    binding.snackBarAnchorView,
                    R.string.notification_message_error,
                    Snackbar.LENGTH_LONG
                ).apply {
                    show()
                }
            }

            override fun onLoading() {
                // Skips the adapter's loading row while the swipe spinner is already showing, so
                // only one indicator appears.
                if (!binding.swipeRefreshContainer.isRefreshing) {
                    pagingAdapter.applyStatus(LoadingState)
                }
            }

            override fun onSuccess(data: List<ActivityBusinessModel>) {
                // Records that a page has loaded at least once. This stops onError from scheduling
                // resume retries and allows the unread chip to become visible.
                viewModel.editMode = true

                // Refreshes the unread badge after every successful load, since loading may change
                // what counts as unread.
                notificationViewModel.fetchApiNotificationBadgeData()

                binding.swipeRefreshContainer.isEnabled = !isRefreshDisabled
                binding.swipeRefreshContainer.isRefreshing = false

                // Returning here skips the scroll block, so shouldScrollToTop stays set for the
                // next load.
                if (data.isEmpty()) {
                    pagingAdapter.applyStatus(
                        PagingStatusEmpty(
                            R.drawable.ic_notification_empty,
                            getString(R.string.activity_emptyPage_title),
                            getString(R.string.activity_emptyPage_description)
                        )
                    )
                    return
                }

                // With no context (fragment detached) the items are not replaced and the scroll
                // flag is kept. The time-ago and message texts need a context to resolve
                // resources.
                context?.let {
                    pagingAdapter.setItems(data.map { item ->
                        NotificationUiModel(
                            notificationId = item.notificationId,
                            userId = item.userId,
                            category = item.category,
                            formattedTime = item.getTimeAgo(it),
                            formattedContent = item.buildMessage(it),
                            user1 = item.user1,
                            user2 = item.user2,
                            outfit = item.outfit,
                            item = item.item,
                            tip = item.tip
                        )
                    })

                    if (shouldScrollToTop) {
                        binding.recyclerView.layoutManager?.scrollToPosition(0)
                        shouldScrollToTop = false
                    }
                }
            }
        })

        // Tells the adapter whether to ask for another page through its load callback.
        viewModel.hasNextPage.observe(viewLifecycleOwner) { t: Boolean ->
            pagingAdapter.hasMore = t
        }

        viewModel.undeleteRequest.observe(viewLifecycleOwner, object : ResourceObserver<OutfitDeleteResponse>() {
            override fun onSuccess(data: OutfitDeleteResponse) {
                // Undo chain: the snackbar action calls requestUndelete, a successful response
                // lands here, and the resulting unDeleteOutfit event is tagged with this
                // fragment's hashCode so only this instance reloads.
                viewModel.unDeleteUpdateOutfit(
                    DeleteOutfitData(
                        fragmentHashCode = hashCode(),
                        outfitId = data.outfitId
                    )
                )
            }

            override fun onError(throwable: Throwable) {
                showError(throwable)
            }
        })

        viewModel.followUserRequest.observe(viewLifecycleOwner, object : 
            ResourceObserver<FollowResponse>() {

            // Follow and unfollow responses are handled the same way; onFollowChanged reads
            // isFollow to tell them apart.
            override fun onSuccess(data: FollowResponse) {
                onFollowChanged(data)
            }

            override fun onError(throwable: Throwable) {
                showErrorWithRetry(throwable)
            }
        })

        viewModel.unfollowUserRequest.observe(viewLifecycleOwner, object : 
            ResourceObserver<FollowResponse>() {

            override fun onSuccess(data: FollowResponse) {
                onFollowChanged(data)
            }

            override fun onError(throwable: Throwable) {
                showErrorWithRetry(throwable)
            }
        })

        viewModel.outfitAction.observe(viewLifecycleOwner) { pair ->
            val outfit = pair.first
            val item = pair.second
            // A tagged item opens the outfit at that item's id with fromPushNotification true.
            // Otherwise tagItemId is -1 and fromPushNotification is false.
            if (item != null) {
                navigateToGalroLio(
                    outfit = outfit,
                    tagItemId = item.itemPfId,
                    fromUndo = false,
                    fromPushNotification = true,
                    fragmentHashCode = this.hashCode()
                )
            } else {
                navigateToGalroLio(
                    outfit = outfit,
                    tagItemId = -1,
                    fromUndo = false,
                    fromPushNotification = false,
                    fragmentHashCode = this.hashCode()
                )
            }
        }

        // A null user is ignored, so nothing is tracked or opened.
        viewModel.userAction.observe(viewLifecycleOwner) { user ->
            user?.let(this::onUserProfileClicked)
        }

        // Destructured in order as category, like-list id and like-list name.
        viewModel.objectAction.observe(viewLifecycleOwner) { (category, id, likeListName) ->
            trackLikeListClick(category, id, likeListName)
        }

        viewModel.outfitComment.observe(viewLifecycleOwner) { outfit ->
            onCommentClicked(outfit)
        }

        viewModel.itemAction.observe(viewLifecycleOwner) { item ->
            onItemSelectedDetail(item)
        }

        viewModel.itemComment.observe(viewLifecycleOwner) { item ->
            onCommentSelected(item)
        }

        // This event sends the user to the login flow rather than reloading the list.
        viewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            navigateToLogin()
        })

        viewModel.tipAction.observe(viewLifecycleOwner) { item: TipActivity ->
            onTipSelectedDetail(item)
        }

        viewModel.tipComment.observe(viewLifecycleOwner) { item: TipActivity ->
            onTipCommentSelectedDetail(item)
        }

        notificationViewModel.showUnreadActivityHintBubble.observe(viewLifecycleOwner, EventObserver { isEnabled ->
            if (isEnabled) {
                // The chip shows only when the parent enables the hint and a page has already
                // loaded. Otherwise it is INVISIBLE, which keeps its layout space, unlike the GONE
                // set in initView.
                if (viewModel.editMode) {
                    binding.activityUnreadChip.visibility = View.VISIBLE
                } else {
                    binding.activityUnreadChip.visibility = View.INVISIBLE
                }
            } else {
                binding.activityUnreadChip.visibility = View.INVISIBLE
            }
        })

        viewModel.deleteOutfit.observe(viewLifecycleOwner) {
            // Deletions are matched by identity hash, so only a deletion started from this
            // fragment instance shows the undo snackbar and reloads.
            if (it.fragmentHashCode == hashCode()) {
                requireContext().showSnackbar(
                    view = binding.root,
                    toastData = ToastData(
                        messageText = getString(R.string.galroLio_toast_deleted),
                        actionRes = R.string.galroLio_toast_buttonUndo,
                        hasAction = true
                    ),
                    action = {
                        deleteMessage(it.outfitId)
                    }
                )
                resetPagingAdapter()
            }
        }

        viewModel.unDeleteOutfit.observe(viewLifecycleOwner) {
            if (it.fragmentHashCode == hashCode()) {
                // Like deletion, the reload is limited to the instance whose hashCode was passed
                // into unDeleteUpdateOutfit.
                reloadPage()
            }
        }
    }

    private fun initView() {
        // Stays off until the first load result enables it, and remains off for anonymous users.
        binding.swipeRefreshContainer.isEnabled = false
        binding.swipeRefreshContainer.setOnRefreshListener {
            // Hides the unread chip because the swipe already performs the reload the chip offers.
            binding.activityUnreadChip.visibility = View.INVISIBLE
            shouldScrollToTop = true
            resetPagingAdapter()
        }

        with(binding.activityUnreadChip) {
            visibility = View.GONE
            text = resources.getString(R.string.notification_message_new)
            setOnClickListener {
                visibility = View.INVISIBLE
                shouldScrollToTop = true
                // The spinner is set through post so it starts after the current pass. Because it
                // is already refreshing when the load starts, onLoading does not add the adapter's
                // loading row.
                binding.swipeRefreshContainer.post { binding.swipeRefreshContainer.setRefreshing(true) }
                resetPagingAdapter()
            }
        }

        // The adapter's own load callback calls getNotifications() without the true argument that
        // full reloads pass.
        pagingAdapter = PagingAdapter(
            NotificationItemCreator(viewModel, 1),
            { viewModel.getNotifications() })
        binding.recyclerView.addDividerDecoration(false)
        // With no item animator, list updates are not animated.
        binding.recyclerView.itemAnimator = null
        pagingAdapter.attachToRecyclerView(binding.recyclerView)
    }

    private fun onCommentSelected(item: Item2) {
        // The event is logged even when the comment is null, with null id and name. Navigation
        // below happens only when a comment exists.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnCommentDetail", 
                objectType = ObjectType.PRODUCT_COMMENT.type, 
                objectId = item.comment?.id,
                objectName = item.comment?.id,
                condition = "category=${item.position}"
            )
        )

        item.comment?.let {
            (parentFragment?.parentFragment as? Navigator)?.openCommentDetail(
                it.root,
                it.id
            )
        }
    }

    /**
     * Here and in the other click handlers, a grandparent that is not a Navigator skips
     * navigation, but the analytics event is still sent.
     */
    private fun onUserProfileClicked(user: User2) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnProfile",
                objectType = ObjectType.USER.type,
                objectId = user.userId.toString(),
                objectName = user.userName,
                condition = "category=${user.position}",
            )
        )

        (parentFragment?.parentFragment as? Navigator)?.openPostForm(
            1111,
            true,
            user.userId.toString(),
            false,
            "Notification-Profile"
        )
    }

    private fun onItemSelectedDetail(item: Item2) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnItem",
                objectType = ObjectType.ITEM.type,
                objectId = item.itemPfId.toString(),
                objectName = "${item.brandName} ${item.productName}",
                condition = "category=${item.position}"
            )
        )
        (parentFragment?.parentFragment as? Navigator)?.openItemDetail(
            productId = item.itemPfId,
            referrer = "NotificationActivity",
            referrerScreenId = "Notification-ItemDetail",
            itemDetailBrandName = item.brandName,
            itemDetailProductName = item.productName
        )
    }

    private fun onTipCommentSelectedDetail(tip: TipActivity) {

        // If the comment is null, toString on the null id gives the text "null" for objectId and
        // objectName, while the navigation call below falls back to 0 for both ids.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnCommentDetail",
                objectType = tip.type,
                objectId = tip.comment?.id.toString(),
                objectName = tip.comment?.id.toString(),
                condition = "category=${tip.position}",
            )
        )

        (parentFragment?.parentFragment as? Navigator)?.openOutfitOrTipComment(
            tip.tipId,
            true,
            tip.comment?.id ?: 0,
            tip.comment?.replyTo ?: 0,
            "Notification-Comment",
            false,
            CommentPageType.TIP
        )
    }

    private fun onTipSelectedDetail(tip: TipActivity) {

        // Unlike the tip comment handler, no objectName is sent, and replyPosition is passed to
        // the detail screen as tagItemId.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnTips",
                objectType = tip.type,
                objectId = tip.tipId.toString(),
                condition = "category=${tip.position}"
            )
        )
        (parentFragment?.parentFragment as? Navigator)?.openTipsDetail(
            requestCode = 7001,
            tipsId = tip.tipId,
            tagItemId = tip.replyPosition,
            backStack = "TipsNotification",
            fragmentHashCode = hashCode()
        )
    }

    private fun onFollowChanged(it: FollowResponse) {
        // The condition always uses the FOLLOWING category value, whichever notification row
        // started the follow.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = if (it.isFollow) "BtnFollow" else "BtnUnfollow",
                objectType = ObjectType.USER.type,
                objectId = it.idUser.toString(),
                objectName = it.userName,
                condition = "category=${NotificationType.FOLLOWING.value}",
            )
        )

        // Passes the server's counts and state back to the view model so rows for this user can
        // show the new follow status.
        viewModel.updateFollowStatusOfUser(
            FollowBusinessModel(
                userId = it.idUser,
                isFollowing = it.isFollow,
                followerCount = it.followerCount,
                followingCount = it.followingCount,
                userName = it.userName
            )
        )
    }

    private fun showError(throwable: Throwable) {
        context?.let {
            it.showErrorDialog(throwable)
        }
    }

    /**
     * On yes, only an ApiException with status 404 reloads the list, by forcing handleOutfitResult
     * past its extra check; the yes callback does nothing else for other errors.
     */
    private fun showErrorWithRetry(throwable: Throwable) {
        context?.let {
            it.showErrorDialog(throwable, onYesClicked = {
                (throwable as? ApiException)?.let {
                    when (it.statusCode) {
                        404 -> {
                            handleOutfitResult(null, isIgnoreCondition = true)
                        }
                    }
                }
            })
        }
    }

    private fun showLoginPromotionOrLoad() {

        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val isAnonymous = (activity as BaseActivity).isAnonymousUser()

        if (isAnonymous) {

            analyticsHelper.trackEvent(
                ContentInteraction(
                    "Notifications-Notifications",
                    "LoginPromotion"
                )
            )

            // Anonymous users get a failure status in place of a list and no request is sent, so
            // the list stays in that state until a reload happens after sign-in.
            pagingAdapter.applyStatus(
                PagingStatusFailure(),
                false
            )
            return
        }

        // A signed-in user always gets a full reload here, with true passed, unlike the adapter's
        // next-page callback.
        viewModel.getNotifications(true)

    }

    private fun deleteMessage(deletedId: Int) {

        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnDeletedMessage"
            )
        )

        // Asks the server to restore the outfit. The response returns through the undeleteRequest
        // observer, which triggers the reload.
        viewModel.requestUndelete(deletedId)
    }

    private fun reloadPage() {
        resetPagingAdapter()
    }

    override fun onComeBackForResult(
        fragment: Fragment?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results arrive here with requestCode 1111 from the profile screen and 5555 from the
        // outfit screen opened by this fragment.
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        // All request codes are handled the same way: a result saying the notification was not
        // found leads to a reload.
        when (requestCode) {
            1111 -> {
                data?.let { handleOutfitResult(it) }
            }

            5000, 5555 -> {
                data?.let { handleOutfitResult(it) }
            }
        }
    }

    private fun handleOutfitResult(data: Intent?, isIgnoreCondition: Boolean = false) {
        // Reloads only when forced or when the result sets KEY_NOTIFICATION_NOT_FOUND to true.
        // Example: a null Intent with isIgnoreCondition false returns here, and the same call with
        // isIgnoreCondition true reloads.
        if (!(isIgnoreCondition ||
                data?.getBooleanExtra("KEY_NOTIFICATION_NOT_FOUND", false) == true)
        ) {
            return
        }

        resetPagingAdapter()
    }

    private fun resetPagingAdapter() {
        // This guard skips the reset when it is called before onCreateView has created the view
        // models, such as a result delivered early.
        if (this::viewModel.isInitialized) {
            // Clearing the list first makes the following load replace the list rather than add to
            // the old rows.
            pagingAdapter.applyStatus(PagingStatusCleared)
            showLoginPromotionOrLoad()
        }
    }

    private fun navigateToGalroLio(
        outfit: OutfitActivity,
        tagItemId: Int,
        fromUndo: Boolean,
        fromPushNotification: Boolean,
        fragmentHashCode: Int
    ) {
        // fromUndo is only ever false in this fragment's calls, so the BtnOutfit event is always
        // sent. The screen opens with requestCode 5555, so its result comes back through
        // onComeBackForResult.
        if (!fromUndo) {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "Notifications-Notifications",
                    actionOn = "BtnOutfit",
                    objectType = outfit.type,
                    objectId = outfit.outfitId.toString(),
                    condition = "category=${outfit.position}",
                )
            )
        }

        (parentFragment?.parentFragment as? Navigator)?.openGalroLio(
            requestCode = 5555,
            outfitId = outfit.outfitId,
            fromPushNotification = fromPushNotification,
            tagItemId = tagItemId,
            referrerScreenId = "Notification-GalroLio",
            fragmentHashCode = fragmentHashCode
        )
    }

    /**
     * Unlike the tip version, no CommentPageType is passed, so the navigator's default for that
     * call applies.
     */
    private fun onCommentClicked(outfit: OutfitActivity) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnComment",
                objectType = outfit.type,
                objectId = outfit.comment?.id.toString(),
                objectName = outfit.comment?.id.toString(),
                condition = "category=${outfit.position}",
            )
        )

        (parentFragment?.parentFragment as? Navigator)?.openOutfitOrTipComment(
            outfit.outfitId,
            true,
            outfit.comment?.id ?: 0,
            outfit.comment?.replyTo ?: 0,
            "Notification-Comment"
        )
    }

    private fun navigateToLogin() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "LoginPromotion"
            )
        )

        // Finishes this activity and every activity below it in the task, then starts UserActivity
        // with no extras and CLEAR_TOP.
        androidx.core.app.ActivityCompat.finishAffinity(requireActivity())
        startActivity(
            org.jetbrains.anko.internals.AnkoInternals.createIntent(requireActivity(), UserActivity::class.java, arrayOf()).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        )
    }

    /**
     * likeListName is sent as the objectType, and only the id is passed to openContestEntry.
     */
    private fun trackLikeListClick(category: Int, likeListId: Int, likeListName: String) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "Notifications-Notifications",
                actionOn = "BtnLikeList",
                objectType = likeListName,
                objectId = likeListId.toString(),
                condition = "category=$category",
            )
        )
        (parentFragment?.parentFragment as? Navigator)?.openContestEntry(likeListId)
    }

    companion object {
        /**
         * Takes no arguments. Everything this fragment needs comes from the injected factory and
         * the shared view models.
         */
        fun newInstance() = NotificationActivityFragment()
    }
}
