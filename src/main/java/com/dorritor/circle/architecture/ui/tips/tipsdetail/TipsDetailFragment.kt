/*
 * Shows one tip as a single two-column RecyclerView built from Groupie sections, and turns the
 * view model's LiveData into section updates, navigation, dialogs, snackbars and analytics events.
 * In onCreate the arguments are read from TipsArgsRegistry under the fragment's own hashCode, and
 * onDestroy releases them. onViewCreated builds the adapter and sections, registers the observers
 * and then asks the view model to load the tip. The loaded TipsDetailModel is kept in
 * binding.data, and the follow, block, options, edit and double-tap handlers read it from there.
 * Follow and block results are also published on RxBus, and the edit and report screens report
 * back through onActivityResult.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity
import com.dorritor.circle.architecture.ui.tips.TipsTaggedItemsTransferData
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.model.FollowUserEvent
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.explore.detail.businessmodel.Comment
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.report.ReportActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.dorritor.circle.databinding.FragmentTipsDetailBinding
import events.ClickEvent
import events.ImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import app.deeplink.showApiErrorMessage as showApiError
import extensions.showDialog
import app.deeplink.showSnackbar
import follow.FollowUserItem
import kotlin.Pair
import kotlin.Unit
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel as MainViewModel
import com.dorritor.circle.data.model.User
import app.extensions.NavigationHelper
import app.extensions.navigateBackForced
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import org.jetbrains.anko.support.v4.intentFor
import com.dorritor.circle.architecture.data.entities.CommentResponse
import app.feed.model.OutfitStarUser
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.ui.setting.push.SectionHeaderItem
import app.toast2.ToastData
import com.dorritor.circle.architecture.ui.explore.filter.SpaceItem as SpacingItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsCommentAddItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsCommentItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsLikesItem as TipsStarUsersItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsTagListItem as TipsTaggedItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsInfoItem as TipsUserItem
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TisCommentViewAllItem as TipsViewAllCommentsItem
import app.viewmodel.TipsArgsRegistry
import tipsargs.TipsDeletedEvent
import com.dorritor.circle.architecture.utils.UiUtils

/**
 * Screen-scoped fragment. Its inputs come from TipsArgsRegistry rather than from fragment
 * arguments, so the registry entry must exist under this instance's hashCode before onCreate runs.
 */
class TipsDetailFragment : NewBaseFragment() {

    /**
     * Id of the tip shown here. It feeds loading, analytics, navigation and deletion, and stays 0
     * when the registry has no entry.
     */
    var tipsId: Int = 0
        private set
    /**
     * Read from the registry's fragmentHashCode, defaulting to -1. It is only passed on inside
     * TipsDeletedEvent when the followLiveData observer succeeds.
     */
    var selectedIndex: Int = -1
        private set
    /**
     * Fragment result key that onBackPressFragment posts to. The elvis default in onCreate means
     * it is non-null after onCreate.
     */
    private var resultKey: String? = null
    /**
     * Tagged item id to highlight. updateTaggedItems compares it with each item's idPfItem, and it
     * defaults to -1.
     */
    private var highlightedItemId: Int = -1
    private var shouldRestore: Boolean = true
    override fun getCurrentScreenFirebaseName(): String =
        "TipsDetail"
    /**
     * Must be assigned before onCreate. It is lateinit and read there, so an unassigned factory
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var viewModel: TipsDetailViewModel
    lateinit var mainViewModel: MainViewModel

    companion object {}
    /**
     * These lateinit fields are first set in onCreateView and bindUi, so the observers and scroll
     * handlers must not run before the view exists.
     */
    lateinit var binding: FragmentTipsDetailBinding
    lateinit var groupieAdapter: GroupieAdapter
    lateinit var tipsCommentAddItem: TipsCommentAddItem
    lateinit var infiniteScrollListener: InfiniteScrollListener

    /**
     * Six sections whose adapter order is fixed in bindUi. Updating a section replaces only its
     * own rows, so the load results for profile, stars, comments and tagged items can arrive in
     * any order.
     */
    private val profileSection = Section()
    private val imageSection = Section()
    private val personalCommentSection = Section()
    private val itemTagsSection = Section()
    private val taggedItemsSection = Section()
    private val commentSection = Section()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every field below re-reads the same registry entry. A missing entry leaves each field at
        // its elvis default rather than throwing.
        tipsId = TipsArgsRegistry.getTipsDetail(this.hashCode())?.tipsId ?: 0
        selectedIndex = TipsArgsRegistry.getTipsDetail(this.hashCode())?.fragmentHashCode ?: -1
        highlightedItemId = TipsArgsRegistry.getTipsDetail(this.hashCode())?.tagItemId ?: -1
        shouldRestore = TipsArgsRegistry.getTipsDetail(this.hashCode())?.isFromPushNotification ?: true
        resultKey = TipsArgsRegistry.getTipsDetail(this.hashCode())?.dataSyncKey ?: ""
        // The detail view model is scoped to this fragment's store. The main view model uses the
        // activity's store, so it is the same instance other fragments of that activity get, which
        // is how userProfile is shared.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(TipsDetailViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore,
            vpm)[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is data-bound. Setting lifecycleOwner lets LiveData bound in the XML update
        // while the view is alive.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: bindUi creates groupieAdapter and tipsCommentAddItem, which the
        // observers touch, and observers are registered before initData starts the load so its
        // results find a listener.
        super.onViewCreated(view, savedInstanceState)
        // -- Log Event -- //
        analyticsHelper.trackEvent(
            ScreenViewEvent(
                screenName = currentScreenFirebaseName,
                contentType = ObjectType.TIPS.type,
                contentName = " ",
                contentId = tipsId.toString()
            )
        )
        // -- binding -- //
        bindUi()
        // -- bindObservers -- //
        bindObservers()
        // -- initData -- //
        initData()
    }

    override fun onDestroy() {
        // The registry entry lives as long as the fragment, not the view, so the arguments survive
        // view recreation from the back stack.
        TipsArgsRegistry.removeTipsDetail(this.hashCode())
        super.onDestroy()
    }

    private fun bindUi() {
        // Exposes the view model to the layout's bindings.
        binding.vm = viewModel
        binding.back.setOnClickListener(this::onReturnClicked)
        binding.followBtn.setOnClickListener(this::onFollowButtonClicked)
        groupieAdapter = GroupieAdapter()
        // A single instance is kept and later put into commentSection by bindTipsContent, so
        // updateCurrentUserProfile can change the avatar on the row already on screen.
        tipsCommentAddItem = TipsCommentAddItem(null, viewModel)
        // The image body is placed before any data arrives. It gets the view model, tipsId and the
        // view lifecycle owner, presumably to follow the view model's state itself.
        itemTagsSection.update(listOf(TipsImageBodyItem(requireContext(), viewModel, tipsId, viewLifecycleOwner)))
        // Adapter order is image body, profile, star users, comment preview, add-comment row,
        // spacing, then tagged items. Because tagged items are last, handleContentInteraction can
        // locate them by subtracting their count from the total.
        groupieAdapter.addAll(
            listOf(
                itemTagsSection,
                profileSection,
                imageSection,
                personalCommentSection,
                commentSection,
                SpacingItem(R.dimen.l_spacing),
                taggedItemsSection
            )
        )
        // Two columns. Through spanSizeLookup each Groupie item reports how many of the two spans
        // it takes.
        groupieAdapter.spanCount = 2

        val layoutManager = GridLayoutManager(
            requireContext(), groupieAdapter.spanCount
        )
        layoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup

        // Logs tagged item impressions while the list scrolls
        infiniteScrollListener = object : InfiniteScrollListener(layoutManager) {
            // The detail is one page: nothing more is loaded on scroll.
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {}

            // Called for every scroll delta, so the impression check in handleContentInteraction
            // runs repeatedly. Each item logs once only because of its hasLogged flag.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleContentInteraction(recyclerView)
            }
        }
        binding.recyclerView.let {
            // With no item animator, section updates redraw rows in place without change
            // animations.
            it.setItemAnimator(null)
            it.adapter = groupieAdapter
            it.layoutManager = layoutManager
            // The listener only does impression tracking, since its onLoadMore is empty.
            it.addOnScrollListener(infiniteScrollListener)
        }
    }

    private fun initData() {
        // Starts loading the tip. Retries and a successful edit call setTipsId again with the same
        // id to reload.
        viewModel.setTipsId(tipsId)
    }

    private fun bindObservers() {
        // Each SwipedImage event is logged as a photo swipe.
        viewModel.refreshLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::trackPhotoSwipe)
        )
        // Every TipsDetailModel emitted replaces binding.data and the profile and comment-entry
        // sections.
        viewModel.tipsLiveData.observe(viewLifecycleOwner,
            Observer { data ->
                bindTipsContent(data)
            })
        viewModel.loadingLiveData.observe(viewLifecycleOwner,
            Observer { show ->
                toggleLoading(show)
            })
        // Fills the star-users row from a list of OutfitStarUser results.
        viewModel.userProfileLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<List<OutfitStarUser>>() {
                override fun onSuccess(data: List<OutfitStarUser>) {
                    if (data == null) return
                    // Owners are filtered out only to decide whether the row is shown. The item
                    // itself still receives the full list.
                    val otherUsers = data.filterNot { it.isOwner }
                    // take(3).isEmpty() is true exactly when otherUsers is empty. With only the
                    // owner in data the row is cleared; with the owner plus one other user the row
                    // shows.
                    if (otherUsers.take(3).isEmpty()) {
                        imageSection.clear()
                    } else {
                        val starUserItem = TipsStarUsersItem(
                            data, viewModel
                        )
                        imageSection.update(listOf(starUserItem))
                    }
                }

                override fun onError(throwable: Throwable) {
                    this@TipsDetailFragment.context?.showApiError(
                        throwable,
                        binding.snackBarAnchorView
                    )
                }
            })
        // Fills the comment preview from a CommentResponse.
        viewModel.starLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<CommentResponse>() {
                override fun onSuccess(data: CommentResponse) {
                    if (data == null) return
                    // Each result becomes a TipsCommentItem holding the commenter's user name and
                    // text.
                    val userComment =
                        data.result.map { commentedUser ->
                            TipsCommentItem(
                                Comment(commentedUser.userApp.userName, commentedUser.commentDetail), viewModel
                            )
                        }
                    val commentUsersItem =
                        mutableListOf<Group>().apply {
                            addAll(userComment)
                            // The view-all link always follows the previews. For two comments the
                            // section holds three groups.
                            add(TipsViewAllCommentsItem(tipsId, viewModel))
                        }

                    // With no comments the whole section is cleared, so the view-all link never
                    // appears on its own.
                    if (userComment.isEmpty()) {
                        personalCommentSection.clear()
                    } else {
                        personalCommentSection.update(commentUsersItem)
                    }
                }

                override fun onError(throwable: Throwable) {
                    this@TipsDetailFragment.context?.showApiError(
                        throwable,
                        binding.snackBarAnchorView
                    )
                }
            })
        // Delivers the tagged item list that updateTaggedItems renders.
        viewModel.commentsEventLiveData.observe(
            viewLifecycleOwner,
            Observer(this::updateTaggedItems)
        )
        // Each TaggedItem delivered here opens item detail through the list-tap path.
        viewModel.followEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onTaggedItemClicked)
        )
        viewModel.outfitLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onHashTagClicked)
        )
        // Each event opens the likes list through the navigator.
        viewModel.retryLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::openLikesList)
        )
        // Each TaggedItem delivered here opens item detail through the tag-balloon path, with a
        // different utm source.
        viewModel.editLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onTagBalloonClicked)
        )
        // Each event reopens the comment panel for this tip.
        viewModel.blockEventLiveData.observe(viewLifecycleOwner, EventObserver(this::refreshComments))
        viewModel.colorLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onPostCommentClicked)
        )
        // Comes from the activity-scoped view model, so the add-comment avatar follows the
        // signed-in user's profile.
        mainViewModel.userProfile.observe(viewLifecycleOwner, Observer(this::updateCurrentUserProfile))

        viewModel.warningDialogLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onCommentCountClicked)
        )
        // Only a Success resource has an effect: it makes the view model show the follow button.
        viewModel.tipsStarLiveData.observe(viewLifecycleOwner, Observer(this::onProfileEvent))
        // Registered with a handler that does nothing.
        viewModel.followStateLiveData.observe(viewLifecycleOwner, Observer(this::ignoreEvent))
        viewModel.openUserLiveData.observe(viewLifecycleOwner, EventObserver(this::openUserFromPair))
        // The next three observers open the options sheet, the edit screen and the delete
        // confirmation.
        viewModel.shareLiveData.observe(
            viewLifecycleOwner
            , EventObserver(this::showOptions))
        viewModel.tagLiveData.observe(
            viewLifecycleOwner
            , EventObserver(this::onEditTipsClicked))
        viewModel.userInfoLiveData.observe(
            viewLifecycleOwner
            , EventObserver(this::onDeleteTipsClicked))
        // These two observers start the block and unblock confirmation dialogs.
        viewModel.tipsDetailLiveData.observe(
            viewLifecycleOwner
            , EventObserver(this::onBlockAccountClicked))
        viewModel.unblockEventLiveData.observe(viewLifecycleOwner, EventObserver(this::onUnblockAccountClicked))
        // Each event opens the report screen.
        viewModel.commentsLiveData.observe(
            viewLifecycleOwner,
            EventObserver(this::onReportTipsClicked))

        // Resource observer whose success deletes the tip and leaves the screen.
        viewModel.followLiveData.observe(viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    this@TipsDetailFragment.context?.showApiError(
                        throwable,
                        binding.snackBarAnchorView
                    )
                }
                override fun onSuccess(data: Boolean) {
                    if (data == null) return
                    // Reports the deletion with the registry's selectedIndex and this tip's id,
                    // then closes the screen through the activity's back handling.
                    viewModel.deleteTips(TipsDeletedEvent(selectedIndex, tipsId))

                    this@TipsDetailFragment.activity?.onBackPressed()
                }
            })
        // Result of an unblock request. Loading is shown while it runs and hidden on both success
        // and error.
        viewModel.unblockLiveData
            .observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    hideLoading()
                    // Only ApiException gets a message. Any other throwable just hides the loading
                    // indicator.
                    if (throwable is ApiException) {
                        // A missing statusCode is treated as a network failure and shown as a
                        // dialog. An error with a status code gets the usual API error snackbar.
                        if (throwable.statusCode == null) {
                            context?.let { context ->
                                context.showDialog(
                                    message = context.getString(R.string.shared_apiError_network),
                                    buttonRedVisible = false,
                                    buttonGreenVisible = false,
                                    redButtonAction = {
                                        if (this@TipsDetailFragment.parentFragment is Navigator) {
                                            // Inside a Navigator parent the fragment finishes
                                            // itself; otherwise the activity is forced back.
                                            finish()
                                        } else {
                                            activity?.navigateBackForced()
                                        }
                                    }
                                )
                            }
                        } else {
                            context?.showApiError(
                                throwable,
                                binding.snackBarAnchorView
                            )
                        }
                    }
                }

                override fun onSuccess(data: Boolean) {
                    if (data == null) return
                    hideLoading()
                    val state = binding.data
                    // binding.data is null until bindTipsContent has run. The result is then
                    // dropped with no snackbar and no follow-state update.
                    if (state != null) {
                        // Confirms the unblock with the author's handle, for example "@name".
                        requireContext().showSnackbar(
                            binding.snackBarAnchorView,
                            toastData = ToastData(
                                getString(
                                    R.string.shared_snackbar_unblockAccount,
                                    "@${state.tipsUser.userName}"
                                )
                            )
                        )

                        val userId = state.tipsUser.userId
                        // Updates the author's follow state locally. The first argument is false
                        // here and true in the block observer.
                        viewModel.updateFollowState(
                            FollowBusinessModel(
                                false, userId, false, -1L,
                                userName = state.tipsUser.userName
                            )
                        )
                        // Publishes the unblock on RxBus so other subscribers see that the user is
                        // no longer blocked.
                        RxBus.publish(BlockUserEvent(userId, false))
                    }
                }

                override fun onLoading() {
                    showLoading()
                }
            })
        // Result of a block request. It handles errors the same way as the unblock observer above.
        viewModel.blockLiveData
            .observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    hideLoading()
                    if (throwable is ApiException) {
                        if (throwable.statusCode == null) {
                            context?.let { context ->
                                context.showDialog(
                                    message = context.getString(R.string.shared_apiError_network),
                                    buttonRedVisible = false,
                                    buttonGreenVisible = false,
                                    redButtonAction = {
                                        if (this@TipsDetailFragment.parentFragment is Navigator) {
                                            finish()
                                        } else {
                                            activity?.navigateBackForced()
                                        }
                                    }
                                )
                            }
                        } else {
                            context?.showApiError(
                                throwable,
                                binding.snackBarAnchorView
                            )
                        }
                    }
                }

                // On success it mirrors the unblock path, with the block snackbar, true as the
                // first follow-state argument and a BlockUserEvent with true.
                override fun onSuccess(data: Boolean) {
                    if (data == null) return
                    hideLoading()
                    val state = binding.data
                    if (state != null) {
                        requireContext().showSnackbar(
                            binding.snackBarAnchorView,
                            toastData = ToastData(
                                getString(
                                    R.string.shared_snackbar_blockAccount,
                                    "@${state.tipsUser.userName}"
                                )
                            )
                        )

                        val userId = state.tipsUser.userId
                        viewModel.updateFollowState(
                            FollowBusinessModel(
                                true, userId, false, -1L,
                                userName = state.tipsUser.userName
                            )
                        )
                        // Other RxBus subscribers learn that this user is now blocked.
                        RxBus.publish(BlockUserEvent(userId, true))
                    }
                }

                override fun onLoading() {
                    showLoading()
                }
            })
        // Follow result. Success goes through publishFollowState, which both broadcasts the change
        // and updates the view model.
        viewModel.firebaseImageLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<FollowBusinessModel>() {
                override fun onSuccess(data: FollowBusinessModel) {
                    if (data == null) return
                    publishFollowState(data)
                    hideLoading()
                }

                override fun onError(throwable: Throwable) {
                    context?.showApiError(
                        throwable,
                        binding.snackBarAnchorView
                    )
                    hideLoading()
                }

                override fun onLoading() {
                    showLoading()
                }
            })
        // A second follow result stream that ends in publishFollowState too. The only difference
        // is that loading is hidden before publishing.
        viewModel.commentLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<FollowBusinessModel>() {
            override fun onSuccess(data: FollowBusinessModel) {
                if (data == null) return
                hideLoading()
                publishFollowState(data)
            }

            override fun onError(throwable: Throwable) {
                hideLoading()
                context?.showApiError(
                    throwable,
                    binding.snackBarAnchorView
                )
            }

            override fun onLoading() {
                showLoading()
            }
        })
        // Errors from this stream go to handleLoadError, which needs a non-null ApiException.
        viewModel.optionLiveData.observe(viewLifecycleOwner,
            Observer(this::onErrorOccurred))
        // Double-tap fave events are only logged.
        viewModel.detailLiveData.observe(viewLifecycleOwner,
            Observer(this::onFavesDoubleTapped))
        viewModel.loginLiveData.observe(viewLifecycleOwner,
            EventObserver(this::onLoginRequired))
    }
    /**
     * Empty because the view model is bound in bindUi during onViewCreated.
     */
    override fun onBindViewModel() {}

    /**
     * Has three outcomes. A blocked author gets an unblock confirmation, a followed author gets an
     * unfollow confirmation, and anyone else is followed at once with a click event logged.
     * Signed-out users are sent to the login prompt instead.
     */
    private fun onFollowButtonClicked(view: View) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        // Until a tip has loaded, binding.data is null and the tap does nothing.
        val state = binding.data
        if (state != null) {
            // Built from the loaded author before branching, because both the follow and the
            // unfollow paths pass it to the view model.
            val followUserItem = FollowUserItem(
                userId = state.tipsUser.userId,
                userName = state.tipsUser.userName,
                nickName = state.tipsUser.userNickName,
                userImageURL = state.tipsUser.userUrl,
                isFollowing = state.tipsUser.isFollow,
            )
            // Blocked is checked before following, so a blocked author the user still follows gets
            // the unblock dialog.
            if (state.tipsUser.isBlock) {
                requireContext().showDialog(
                    title = getString(
                        R.string.profile_dialog_unblockTitle,
                        "@${state.tipsUser.userName}"
                    ),
                    message = getString(R.string.profile_dialog_unblockMessage),
                    stringIdRedButton = R.string.profile_dialog_buttonUnblock,
                    redButtonAction = { unblockUser(state) }
                )

            } else if (state.tipsUser.isFollow) {
                requireContext().showDialog(
                    message = getString(
                        R.string.followingFollowers_dialogUnfollow_message,
                        "@${state.tipsUser.userName}"
                    ),
                    stringIdGreenButton = R.string.shared_dialog_buttonCancel,
                    stringIdRedButton = R.string.followingFollowers_dialogUnfollow_buttonUnfollow,
                    redButtonAction = { unfollowUser(state, followUserItem) }
                )
            } else {
                analyticsHelper.trackEvent(
                    ClickEvent(
                        currentScreenName = currentScreenFirebaseName,
                        eventName = "BtnFollow",
                        eventTargetType = ObjectType.USER.type,
                        eventTargetName = state.tipsUser.userName,
                        eventTargetId = state.tipsUser.userId.toString()
                    )
                )
                viewModel.followUser(followUserItem)
            }
        }
    }

    /**
     * Runs from the red button of an unblock dialog. It logs the click and asks the view model to
     * unblock by user id, and the result arrives through unblockLiveData.
     */
    private fun unblockUser(state: TipsDetailModel) {
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnUnblock",
                eventTargetType = ObjectType.USER.type,
                eventTargetName = state.tipsUser.userName,
                eventTargetId = state.tipsUser.userId.toString()
            )
        )
        viewModel.unblockUser(state.tipsUser.userId)
    }

    /**
     * Runs from the red button of the unfollow dialog and passes the prebuilt FollowUserItem to
     * the view model.
     */
    private fun unfollowUser(state: TipsDetailModel, followUserItem: FollowUserItem) {
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnUnFollow",
                eventTargetType = ObjectType.USER.type,
                eventTargetName = state.tipsUser.userName,
                eventTargetId = state.tipsUser.userId.toString()
            )
        )
        viewModel.unfollowUser(followUserItem)
    }

    /**
     * The argument may be null or any Resource subtype. Loading and error states fall into the
     * empty branch.
     */
    private fun onProfileEvent(outfitEvent: Resource<*>?) {
        when (outfitEvent) {
            is Success<*> -> {
                viewModel.setShowFollow(true)
            }
            else -> {}
        }
    }


    /**
     * Logs the return tap and closes the fragment with finish.
     */
    private fun onReturnClicked(view: View) {
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnReturn",
            )
        )
        finish()
    }

    /**
     * A null or empty list leaves the section as it was, so old rows stay in place. For example,
     * after an edit that removes all tags the previous rows remain.
     */
    private fun updateTaggedItems(taggedItemList: List<TaggedItem>?) {
        taggedItemList?.takeIf { it.isNotEmpty() }?.let { items ->
            val listDetailItem = items.map {
                // Mutates the TaggedItem objects in place. Only an item whose idPfItem equals
                // highlightedItemId is flagged, and every other item has its flag reset to false.
                it.apply {
                    isHighLight = idPfItem == highlightedItemId
                }
                TipsTaggedItem(it, viewModel)
            }
            // A header row comes first, then one row per item, so three items give four rows in
            // the section.
            val taggedItemsGroup = mutableListOf<Group>().apply {
                add(SectionHeaderItem(R.string.galroLio_sectionHeader_taggedItems))
                addAll(listDetailItem)
            }
            taggedItemsSection.update(taggedItemsGroup)
        }
    }

    /**
     * Stamps this tip's id on the item before navigating, because openItemDetail forwards
     * item.outfitId.
     */
    private fun onTaggedItemClicked(taggedItem: TaggedItem) {
        taggedItem.outfitId = tipsId
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "CtnTaggedItemList",
                eventTargetType = ObjectType.ITEM.type,
                eventTargetId = taggedItem.imageName,
                eventTargetName = "${taggedItem.brandName} ${taggedItem.productName}",
            )
        )
        openItemDetail(taggedItem)
    }

    /**
     * Same as a list tap, except for the event name and the "TipsDetail_TB" utm source.
     */
    private fun onTagBalloonClicked(tagSpot: TaggedItem) {
        tagSpot.outfitId = tipsId
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnTagBalloon",
                eventTargetId = tagSpot.imageName,
                eventTargetType = ObjectType.ITEM.type,
                eventTargetName = "${tagSpot.brandName} ${tagSpot.productName}",
            )
        )
        openItemDetail(tagSpot, "TipsDetail_TB")
    }

    private fun onHashTagClicked(tag: String) {
        openHashTagSearch(tag)
    }

    /**
     * Logs the tap and asks the navigator to open the likes list, via openContestEntry, for this
     * tip. If no navigator is found, nothing happens.
     */
    private fun openLikesList(unit: Unit) {
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "TipsDetailUserLikesList",
            )
        )
        NavigationHelper.navigator(this)?.openContestEntry(tipsId)
    }

    private fun onLoginRequired(request: Unit) {
        promptLogin()
    }

    /**
     * Has an effect only when the host is MainActivity; under any other activity the call is
     * skipped.
     */
    private fun promptLogin() {
        // The activity shows the login prompt.
        (activity as? MainActivity)?.showLoginPrompt()
    }

    private fun bindTipsContent(state: TipsDetailModel){
        // Setting binding.data is what the follow, block and edit handlers read later.
        binding.data = state
        // The profile section is rebuilt whole on each load: a 16dp spacer, the author row and the
        // caption row.
        profileSection.update(
            listOf(SpacingItem(R.dimen.dp_16),
                TipsUserItem(state.tipsUser),
                TipsCaptionItem(state.tipsCaption, state.tipsUser, viewModel))
        )
        // Reuses the single add-comment item, so the avatar set earlier by
        // updateCurrentUserProfile is kept.
        commentSection.update(listOf(tipsCommentAddItem))
    }

    /**
     * Decides whether a row's bottom edge lies on screen, using the window position of its top
     * plus its measured height.
     */
    private fun isItemVisible(recyclerView: RecyclerView, visiblePosition: Int): Boolean {
        val location = IntArray(2)
        // findViewByPosition returns null when the row has no view. The location array then stays
        // [0, 0] and the height falls back to 0.
        val lastVisibleView =
            (recyclerView.layoutManager as GridLayoutManager).findViewByPosition(visiblePosition)
        lastVisibleView?.getLocationInWindow(location)
        // Example: a row at window y 1800 with height 300 gives 2100. On a 1920-pixel screen that
        // is off screen, so the row is not counted.
        val top = location[1] + (lastVisibleView?.measuredHeight ?: 0)
        // A bottom edge of 0 covers both the missing-view case and a row exactly at the top edge.
        return !(top == 0 || top > resources.displayMetrics.heightPixels)
    }

    /**
     * Logs one impression per tagged item the first time the last completely visible row is that
     * item and its bottom is on screen.
     */
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val visibleLayoutIdx = layoutManager.findLastCompletelyVisibleItemPosition()

        // Counts every adapter row before the tagged items section, which works because that
        // section is added last in bindUi.
        val allItemsCount =
            groupieAdapter.itemCount - taggedItemsSection.itemCount
        // Example: 12 adapter rows with 5 tagged rows gives an offset of 7. Last visible position
        // 9 maps to section index 2, and position 6 gives -1, which falls outside the range.
        val absoluteVisibleIdx = visibleLayoutIdx - allItemsCount

        if (absoluteVisibleIdx in 0 until taggedItemsSection.itemCount) {
            val visibleItem = taggedItemsSection.getItem(absoluteVisibleIdx)
            // The header is skipped because it is not a TipsTaggedItem. The hasLogged flag stored
            // on the data object prevents repeat events.
            if (visibleItem is TipsTaggedItem && !visibleItem.data.hasLogged && isItemVisible(
                    recyclerView, visibleLayoutIdx
                )
            ) {
                // Set before the event is sent, so later scroll callbacks skip this item.
                visibleItem.data.hasLogged = true
                analyticsHelper.trackEvent(
                    ImpressionEvent(
                        currentScreenName = "TipsDetail",
                        eventName = "CtnTaggedItemList",
                        eventTargetType = ObjectType.ITEM.type,
                        eventTargetId = visibleItem.data.imageName.toString(),
                        eventTargetName = "${visibleItem.data.brandName} ${visibleItem.data.productName}",
                    )
                )
            }
        }
    }

    private fun ignoreEvent(followEvent: Resource<*>?) {
        // no-op
    }

    /**
     * Requires login. It logs the post-comment tap and opens the comment panel for this tip.
     */
    private fun onPostCommentClicked(outfitId: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "Comment_Post",
            )
        )
        openCommentPanel(tipsId)
    }

    /**
     * The incoming id is not used, and the panel opens for this fragment's tipsId. The scroll flag
     * is passed but openCommentPanel does not forward it.
     */
    private fun refreshComments(outfitId: Int) {
        openCommentPanel(tipsId, shouldScrollToBottom = false)
    }

    /**
     * Updates the avatar on the shared add-comment item. notifyChanged makes Groupie rebind that
     * row so the new image shows.
     */
    private fun updateCurrentUserProfile(profile: User) {
        tipsCommentAddItem.apply {
            this.avatarUrl = profile.userProfileImageUrl
            notifyChanged()
        }
    }

    /**
     * Unlike the other comment entry points, this one opens the panel for the id carried by the
     * event.
     */
    private fun onCommentCountClicked(outfitId: Int) {
        openCommentPanel(outfitId)
    }

    /**
     * Always opens the tip comment page type through the navigator; without a navigator nothing
     * happens.
     */
    private fun openCommentPanel(outfitId: Int, shouldScrollToBottom: Boolean = true) {
        NavigationHelper.navigator(this)?.openOutfitOrTipComment(
            outfitId = outfitId,
            commentType = CommentPageType.TIP
        )
    }

    /**
     * Expects a pair of user id or name as a String and an is-id flag as a Boolean. Any other
     * types throw ClassCastException.
     */
    private fun openUserFromPair(userProfile: Pair<*, *>) {
        openUserProfile(userProfile.first as String, userProfile.second as Boolean)
    }

    /**
     * Forwards the id or name and the flag to the navigator together with a fixed screen tag.
     */
    private fun openUserProfile(userIdOrName: String, isUserId: Boolean) {
        NavigationHelper.navigator(this)?.openPostForm(3000, isUserId, userIdOrName, false, "TipsDetail-UserProfile")
    }

    private fun openHashTagSearch(tag: String) {
        NavigationHelper.navigator(this)?.openHashtag(hashtag = tag)
    }

    /**
     * Items with a null or empty imageName are not opened, and the tap is ignored. List taps use
     * the default "TipsDetail_TI" source.
     */
    private fun openItemDetail(item: TaggedItem, utmSource: String = "TipsDetail_TI") {
        if (!item.imageName.isNullOrEmpty()) {
            NavigationHelper.navigator(this)?.openItemDetail(
                item.idPfItem,
                utmSource,
                "TipsDetail-ItemDetail",
                item.outfitId,
                item.brandName,
                item.productName
            )
        }
    }

    /**
     * The index is zero-based, so the first photo is reported as imageindex=1. The title falls
     * back to an empty string when no tip has loaded.
     */
    private fun trackPhotoSwipe(it: TipsDetailViewModel.SwipedImage) {
        analyticsHelper.trackEvent(
            ClickEvent(
                actionType = ActionType.SWIPE,
                currentScreenName = currentScreenFirebaseName,
                eventName = "TipsPhotoSwipe",
                eventTargetType = ObjectType.TIPS.type,
                eventTargetName = viewModel.tipsLiveData.value?.tipsUser?.tipsTitle ?: "",
                eventTargetId = tipsId.toString(),
                eventParams = "imageid=${it.image.tipsImageId}&imageindex=${it.index + 1}"
            )
        )
    }

    /**
     * Maps the view model's boolean loading state onto the activity-level loading indicator.
     */
    private fun toggleLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * The loading indicator belongs to MainActivity; under any other host these calls do nothing.
     */
    private fun showLoading() {
        (activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
    }

    /**
     * Broadcasts a follow change and then hands it to the view model. Null counts become 0 and a
     * null following flag becomes false, so a model with all nulls publishes isFollow false with
     * both counts 0.
     */
    private fun publishFollowState(businessModel: FollowBusinessModel) {
        RxBus.publish(FollowUserEvent())
        RxBus.publish(
            ListenLoadFollowerEvent(
                idUser = businessModel.userId,
                isFollow = businessModel.isFollowing ?: false,
                followerCount = businessModel.followerCount ?: 0L,
                followingCount = businessModel.followingCount ?: 0L,
            )
        )
        viewModel.onFollowClicked(businessModel)
    }

    /**
     * The options sheet is shown only after a tip has loaded. It receives whether the viewer owns
     * the tip and whether the author is blocked, and it lives in this fragment's child fragment
     * manager.
     */
    private fun showOptions(unit: Unit) {
        binding.data?.let {
            val optionFragment = TipsOptionFragment.newInstance(it.tipsUser.isOwner, it.tipsUser.isBlock)
            optionFragment.show(childFragmentManager, optionFragment.tag)
        }
    }

    /**
     * Requires login. It logs the tap and opens the edit screen with the loaded tip, and the
     * result returns under request code 2888.
     */
    private fun onEditTipsClicked(unit: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnTipsEdit",
                eventTargetType = ObjectType.TIPS.type,
                eventTargetId = tipsId.toString(),
                eventTargetName = viewModel.tipsLiveData.value?.tipsUser?.tipsTitle ?: "",
            )
        )
        binding.data?.let {
            // Each loaded image becomes transfer data with its id, URL, size and tags, so the
            // editor starts from the current images and tags.
            val taggedItems = it.imageTags.map { tag ->
                TipsTaggedItemsTransferData(
                    id = tag.tipsImageId,
                    url = tag.tipsImageUrl,
                    width = tag.tipsWidth,
                    height = tag.tipsHeight,
                    taggedItemWrapper = TaggedItems(-1, tag.tipsImageTags)
                )
            }
            // If binding.data is null, no edit screen opens even though the click was already
            // logged.
            startActivityForResult(
                PostEditTipsActivity.createIntent(
                    requireContext(),
                    EditTipsTransferData(
                        tipsId = it.tipsId,
                        tipsTitle = it.tipsUser.tipsTitle,
                        tipsCaption = it.tipsCaption.caption,
                        genderValue = it.tipsUser.userGender,
                        heightValue = it.tipsUser.userHeight,
                        location = Location(it.tipsUser.userPlaceId, it.tipsUser.userPlace, false),
                        taggedImagesData = taggedItems
                    )
                ), 2888)
        }
    }

    /**
     * Requires login. It logs the tap and then asks for confirmation before anything is deleted.
     */
    private fun onDeleteTipsClicked(unit: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnTipsDelete",
            )
        )
        confirmDeleteTips()
    }

    /**
     * Requires login, and the confirmation dialog appears only once a tip has loaded. Confirming
     * calls blockUser, and the result arrives through blockLiveData.
     */
    private fun onBlockAccountClicked(unit: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnBlockAccount",
            )
        )
        val state = binding.data
        if (state != null) {
            requireContext().showDialog(
                title = getString(
                    R.string.profile_dialog_blockTitle,
                    "@${state.tipsUser.userName}"
                ),
                message = getString(
                    R.string.profile_dialog_blockMessage,
                    "@${state.tipsUser.userName}"
                ),
                stringIdRedButton = R.string.profile_dialog_buttonBlock,
                redButtonAction = { blockUser(state) }
            )
        }
    }

    /**
     * Same flow as blocking, but it leads to unblockUser, whose result arrives through
     * unblockLiveData.
     */
    private fun onUnblockAccountClicked(unit: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnUnblockAccount",
            )
        )
        val state = binding.data
        if (state != null) {
            requireContext().showDialog(
                title = getString(
                    R.string.profile_dialog_unblockTitle,
                    "@${state.tipsUser.userName}"
                ),
                message = getString(R.string.profile_dialog_unblockMessage),
                stringIdRedButton = R.string.profile_dialog_buttonUnblock,
                redButtonAction = { unblockUser(state) }
            )

        }
    }

    /**
     * Requires login. It opens ReportActivity with the tip type and this tip's id, and the result
     * returns under request code 3636.
     */
    private fun onReportTipsClicked(unit: Unit) {
        if (!viewModel.isLoggedInState) {
            promptLogin()
            return
        }
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnTipsReport",
                eventTargetType = ObjectType.TIPS.type,
                eventTargetId = tipsId.toString(),
                eventTargetName = viewModel.tipsLiveData.value?.tipsUser?.tipsTitle ?: "",
            )
        )
        startActivityForResult(intentFor<ReportActivity>(
            "report_type_value" to ReportType.TIP.value,
            "report_target_id" to tipsId
        ), 3636)
    }

    /**
     * Expects a non-null ApiException. A null value throws at the non-null assertion, and the cast
     * in handleLoadError throws for other exception types.
     */
    private fun onErrorOccurred(throwable: Throwable?) {
        handleLoadError(throwable!!)
    }

    /**
     * The red Delete button runs deleteTips; the green Cancel button only dismisses the dialog.
     */
    private fun confirmDeleteTips() {
        requireContext().showDialog(
            message = getString(R.string.galroLio_deleteDialog_title),
            stringIdGreenButton = R.string.shared_dialog_buttonCancel,
            stringIdRedButton = R.string.galroLio_deleteDialog_buttonDelete,
            redButtonAction = { deleteTips(this@TipsDetailFragment) }
        )
    }

    /**
     * Logs the delete and passes the fragment's tipsId, which is this same fragment's id, to
     * viewModel.setSelectedIndex.
     */
    private fun deleteTips(fragment: TipsDetailFragment){
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnDelete",
                eventTargetType = ObjectType.TIPS.type,
                eventTargetId = tipsId.toString(),
                eventTargetName = viewModel.tipsLiveData.value?.tipsUser?.tipsTitle ?: "",
            )
        )
        viewModel.setSelectedIndex(fragment.tipsId)
    }


    /**
     * Logs the block tap and asks the view model to block the author by user id.
     */
    private fun blockUser(state: TipsDetailModel) {
        analyticsHelper.trackEvent(
            ClickEvent(
                currentScreenName = currentScreenFirebaseName,
                eventName = "BtnBlock",
                eventTargetType = ObjectType.USER.type,
                eventTargetName = state.tipsUser.userName,
                eventTargetId = state.tipsUser.userId.toString()
            )
        )
        viewModel.blockUser(state.tipsUser.userId)
    }

    /**
     * Nothing is logged before a tip has loaded, because binding.data is null then.
     */
    private fun onFavesDoubleTapped(isFavesClicked: Unit){
        binding.data?.let {
            analyticsHelper.trackEvent(
                ClickEvent(
                actionType = ActionType.DOUBLE_TAP,
                currentScreenName = "TipsDetail",
                eventName = "BtnFaves",
                eventTargetType = ObjectType.TIPS.type,
                eventTargetName = it.tipsUser.tipsTitle,
                eventTargetId = it.tipsId.toString()))
        }
    }

    /**
     * Both branches show a snackbar with a Try Again action that reloads the tip.
     */
    private fun handleLoadError(throwable: Throwable) {
        val errorMessage: String
        val snackBarButtonText = R.string.shared_connectionError_buttonTryAgain
        // The throwable must be an ApiException, since this is a plain cast.
        val apiException = throwable as ApiException
        // Status codes known to UiUtils show their own text, or the server message if there is no
        // text resource. Unknown codes show the generic connection error.
        if (UiUtils.isNeedShowSnackbarAction(apiException.statusCode) != null) {
            // The lookup is repeated here, so errorType is non-null in this branch.
            val errorType = UiUtils.isNeedShowSnackbarAction(apiException.statusCode)
            // The type's text resource is preferred. Without one the server's messageError is
            // shown, and a null message shows as empty text.
            errorMessage = errorType?.wordingRes?.let {
                getString(it)
            } ?: apiException.messageError.orEmpty()
            requireContext().showSnackbar(
                binding.snackBarAnchorView,
                toastData = ToastData(errorMessage, snackBarButtonText, true, false),
                action = { retryFromApiError() }
            )
        } else {
            // Status codes unknown to UiUtils show the generic connection error text.
            errorMessage = getString(R.string.shared_connectionError_message)
            requireContext().showSnackbar(
                binding.snackBarAnchorView,
                toastData = ToastData(errorMessage, snackBarButtonText, true, false),
                action = { retryFromConnectionError() }
            )
        }
    }

    override fun onBackPressFragment() {
        // Posts an empty bundle under resultKey, so a listener registered with that key on the
        // same FragmentManager learns the detail screen was left.
        resultKey?.let { setFragmentResult(it, bundleOf()) }
    }

    // -- Other Helpers -- //
    private fun retryFromApiError() {
        this.viewModel.setTipsId(tipsId)
    }

    private fun retryFromConnectionError() {
        this.viewModel.setTipsId(tipsId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than these two are ignored.
        when (requestCode) {
            2888 -> {
                // After a successful edit the list scrolls to the top, an open sheet is closed,
                // the tip reloads and the updated-tip snackbar is shown.
                if (resultCode == Activity.RESULT_OK) {
                    binding.recyclerView.scrollToPosition(0)
                    if (viewModel.isSheetShownState){
                        viewModel.onTagClicked(false)
                    }
                    viewModel.setTipsId(tipsId)
                    requireContext().showSnackbar(
                        binding.snackBarAnchorView,
                        toastData = ToastData(getString(R.string.shared_toast_TipsUpdated))
                    )
                }
            }
            3636 -> {
                val isReported =
                    data?.getBooleanExtra("report_success_state", false) ?: false
                if (resultCode == Activity.RESULT_OK && isReported) {
                    requireContext().showSnackbar(
                        binding.snackBarAnchorView,
                        toastData = ToastData(getString(R.string.reportOutfit_toast_thanksForReport))
                    )
                }
            }
        }
    }
}
