/*
 * Shows one comment with its replies and a reply input, driving everything from
 * ItemCommentDetailViewModel events. onCreateView reads the comment id and optional reply id from
 * the arguments. onViewCreated builds a two-section Groupie list, starts the first load and
 * subscribes to the view model, and each observer turns a result into list updates, menus,
 * snackbars, navigation or analytics. The header section holds the comment and the content section
 * holds its replies, so reply i sits at adapter position i + 1. When the screen is opened for a
 * reply, the first successful load scrolls to it once; when the user replies, a one-shot global
 * layout listener scrolls the replied comment above the keyboard.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.CommentParameter
import app.comment3.ItemCommentContentItem
import com.dorritor.circle.architecture.ui.explore.item.comment.HttpStateBusinessModel
import app.comment4.CommentDetailEmptyReplyItem
import app.comment4.CommentDetailItem
import app.deeplink.showConfirmDialog
import app.deeplink.showApiErrorMessage
import app.deeplink.showSnackbar
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.CommentItemsBusinessModel
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.extensions.getNavigationBarHeight
import com.dorritor.circle.extension.getScreenHeight
import app.extensions.getStatusBarHeight
import com.dorritor.circle.extension.getVisibleFrameBottom
import app.navigation.ActivityNavigator
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.utils.autoCleared
import app.toast2.ToastData
import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.Author
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.domain.usecases.item.ApiExceptionWithParameter
import com.dorritor.circle.architecture.extension.dpToPx
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentViewModel
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.databinding.FragmentItemCommentDetailListBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.report.ReportActivity
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import java.util.UUID

class ItemCommentDetailFragment : NewBaseFragment() {

    /**
     * Cleared with the view by autoCleared, so it may be read only between onCreateView and
     * onDestroyView; the scroll listener also reads it through this internal access.
     */
    internal var binding: FragmentItemCommentDetailListBinding by autoCleared()
    /**
     * Id of the comment shown, read from the arguments in onCreateView and reused for every page
     * request, including the scroll listener's.
     */
    internal var commentId: String = ""
    /**
     * Reply to scroll to after loading; empty when none was given, and reset to empty once the
     * scroll has happened so later pages do not scroll again.
     */
    internal var replyId: String = ""
    /**
     * Index in the replies list of the reply matching replyId, or -1 while no loaded page contains
     * it.
     */
    private var pendingReplyIndex: Int = -1
    /**
     * True when no reply id was given; passed as the pagination flag to every loadCommentDetail
     * call.
     */
    internal var isCommentOnly = true
    private val headerSection = Section()
    private val contentSection = Section()
    /**
     * Height of the replied comment's row, captured in scrollToComment when that row is laid out
     * and subtracted from the scroll offset; it keeps its previous value if the row is off screen.
     */
    private var itemHeight: Int = 0
    /**
     * Set when a profile is opened while the reply input has focus, so that focus can be requested
     * again on return.
     */
    private var needsInputRefresh = false
    /**
     * The single pending keyboard layout listener; a new one replaces it, and onDestroyView
     * removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Holds the activity's visible frame bottom from onViewCreated, as named; it is -1 until then
     * and is compared with the screen height to pick the status bar offset.
     */
    private var statusBarHeight: Int = -1


    lateinit var groupieAdapter: GroupieAdapter
    lateinit var viewModel: ItemCommentDetailViewModel
    lateinit var itemCommentViewModel: ItemCommentViewModel


    /**
     * Factory for both this fragment's view model and the one shared with ItemCommentFragment.
     */
    lateinit var vpm: ViewModelProvider.Factory

    private lateinit var infiniteScrollListener: InfiniteScrollListener

    companion object {
        /**
         * replyId may be null; onCreateView reads it with getString and a default, which turns a
         * missing or null value into an empty string.
         */
        fun newInstance(commentId: String, replyId: String?) =
            ItemCommentDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("Item_Comment_Id", commentId)
                    putString("Item_Reply_Id", replyId)
                }
            }
    }

    private fun bindObservers() {
        // Rebuilds both sections on each success: the comment goes into the header section, and
        // the replies either replace the content section or, when there are none, give way to an
        // empty-reply header.
        viewModel.commentStateLiveData.observe(viewLifecycleOwner,
            object : ResourceObserver<CommentItemsBusinessModel?>() {
                override fun onSuccess(data: CommentItemsBusinessModel?) {
                    data?.let {
                        // Drops the loading header that onLoading set.
                        headerSection.removeHeader()
                        val commentItem = data.commentItem
                        headerSection.update(listOf(CommentDetailItem(commentItem, viewModel)))
                        if (data.repliesList.isEmpty()) {
                            contentSection.setHeader(
                                CommentDetailEmptyReplyItem(
                                    resources.getString(R.string.comment_emptyReply_description)
                                )
                            )
                            contentSection.update(emptyList())
                        } else {
                            // While mapping, record where replyId falls so scrollToPendingReply
                            // can jump there after the update; if ids repeat, the last match wins.
                            val groupieItems = data.repliesList.mapIndexed { index, reply ->
                                if (reply.id == replyId) {
                                    pendingReplyIndex = index
                                }
                                ItemCommentContentItem(reply, viewModel)
                            }
                            // Removes any empty-reply header left from an earlier empty result.
                            contentSection.removeHeader()
                            contentSection.update(groupieItems)
                            // Must follow update so that the target position already exists in the
                            // adapter.
                            scrollToPendingReply()
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Only a failed first page replaces the list with the error state and disables
                    // the input; a failed later page keeps the list and only shows the message,
                    // anchored to the input.
                    if (viewModel.isFirstPage()) {
                        headerSection.removeHeader()
                        showErrorState()
                    }
                    requireContext().showApiErrorMessage(
                        throwable,
                        if (viewModel.isFirstPage()) {
                            binding.snackBarAnchorView!!
                        } else {
                            binding.inputlayout.getInputLayout()
                        }
                    )
                }

                override fun onLoading() {
                    // Stays as the header section's header until onSuccess or onError removes it.
                    headerSection.setHeader(GridSpanItem(R.layout.common_loading_layout))
                }

            })

        // Builds a popup for the tapped comment: a delete entry for the user's own comment and a
        // report entry for anyone else's.
        viewModel.showOptionAction.observe(
            viewLifecycleOwner,
            EventObserver { (comment: CommentItemBusinessModel, view: View) ->
                context?.let { context ->
                    val popupMenu = PopupMenu(context, view)
                    if (comment.isOwn) {
                        popupMenu.menuInflater.inflate(R.menu.menu_delete, popupMenu.menu)
                    } else {
                        popupMenu.menuInflater.inflate(R.menu.menu_report, popupMenu.menu)
                    }
                    popupMenu.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.report -> {
                                trackReportClick(comment)
                                // Request code 3636 is the one onActivityResult checks before it
                                // shows the thanks snackbar.
                                startActivityForResult(
                                    ActivityNavigator.createIntent(
                                        requireActivity(),
                                        ReportActivity::class.java,
                                        arrayOf(
                                            "report_type_value" to ReportType.ITEM_COMMENT.value,
                                            "report_item_comment_id" to comment.id
                                        )
                                    ),
                                    3636
                                )
                            }
                            R.id.delete -> {
                                trackDeleteClick(comment)
                                // Nothing is deleted until the user accepts the dialog in
                                // confirmDelete.
                                confirmDelete(comment.id, comment.isReply)
                            }
                        }
                        // Consumes every menu click, including ids not handled above.
                        true
                    }
                    popupMenu.show()
                }
            })


        // Adds the comment to the list before sending it, so the send result, which carries the
        // request's uuid, has an entry to update.
        viewModel.clickSendButton.observe(viewLifecycleOwner) { request ->
            trackSendClick()
            viewModel.addComment(request!!)
            viewModel.sendCommentToServer(request)
        }

        // A retry reuses the stored request, so the uuid stays the same; comments with no stored
        // request are ignored.
        viewModel.onRetryClick.observe(viewLifecycleOwner) { comment: CommentItemBusinessModel ->
            comment.sendRequest?.let {
                viewModel.updateCommentLoading(it)
                viewModel.sendCommentToServer(it)
            }
        }

        // Turns the send outcome into an HttpStateBusinessModel keyed by uuid; on error the uuid
        // comes from the request attached to an ApiExceptionWithParameter, and it is empty when
        // the throwable carries none.
        viewModel.sendCommentToServerMediator.observe(viewLifecycleOwner,
            object : ResourceObserver<SendItemCommentResponse>() {
                override fun onSuccess(data: SendItemCommentResponse) {
                    viewModel.updatePostCommentResponse(
                        HttpStateBusinessModel(
                            state = HttpState.SUCCESS.state,
                            successResponse = data,
                            throwable = null,
                            uuid = data.uuid
                        )
                    )
                }

                override fun onError(throwable: Throwable) {
                    val sendPostCommentRequest =
                        (throwable as? ApiExceptionWithParameter)?.parameters as? SendPostCommentRequest
                    viewModel.updatePostCommentResponse(
                        HttpStateBusinessModel(
                            state = HttpState.ERROR.state,
                            successResponse = null,
                            throwable = throwable,
                            uuid = sendPostCommentRequest?.uuid ?: ""
                        )
                    )
                }

            })

        // scrollToComment only installs a layout listener, so the actual scroll waits until the
        // window height changes; submitReply then hands the reply target to the view model.
        viewModel.postComment.observe(viewLifecycleOwner) { comment: CommentItemBusinessModel? ->
            trackReplyClick(comment!!)
            scrollToComment(comment)
            submitReply(comment)
        }

        // userKey is either the author id or the user name, as the event's flag says; analytics
        // are sent only when an author id exists, but navigation goes ahead whenever the parent is
        // a Navigator.
        viewModel.navigateToUserProfile.observe(viewLifecycleOwner, EventObserver { (author: Author, isAuthorId: Boolean) ->
            val userKey = if (isAuthorId) author.authorId else author.authorUserName
            if (author.authorId.isNotBlank()) {
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "BtnProfile",
                        objectType = ObjectType.USER.type,
                        objectName = author.authorUserName,
                        objectId = author.authorId
                    )
                )
            }
            // Remember input focus before leaving, for onComeBackForResult.
            needsInputRefresh = binding.inputlayout.hasInputFocus()
            (parentFragment as? Navigator)?.openPostForm(
                3000,
                isAuthorId,
                userKey,
                false,
                "ItemCommentDetail-UserProfile"
            )
        })

        viewModel.singleCommentEvent.observe(viewLifecycleOwner, EventObserver { comment ->
            binding.inputlayout.isEnabled = true
            // The layout shows the input (and hides the snackbar anchor) only once isMaxHeight is true.
            binding.isMaxHeight = true
            // Binds the input to reply to this comment's author under the comment's root.
            binding.inputlayout.bind(
                comment.l1Code,
                viewLifecycleOwner,
                viewModel,
                useViewInItemCommentDetail = true,
                root = comment.root,
                repliesToUser = User(
                    comment.author.authorId,
                    comment.author.authorUserName,
                    comment.author.authorNickName ?: ""
                )
            )
        })

        // Shows the deleted snackbar when the request started by submitFollowResult in
        // confirmDelete succeeds, and shows the API error otherwise.
        viewModel.followResultEvent.observe(viewLifecycleOwner,
            object : ResourceObserver<DeleteCommentResponse>() {
                override fun onSuccess(data: DeleteCommentResponse) {
                    requireContext().showSnackbar(
                        binding.inputlayout.getInputLayout(),
                        toastData = ToastData(getString(R.string.comment_toast_deleted))
                    )
                }

                override fun onError(throwable: Throwable) {
                    requireContext().showApiErrorMessage(
                        throwable,
                        binding.inputlayout.getInputLayout()
                    )
                }

            })

        // itemCommentViewModel is set only when ItemCommentFragment was found, hence the check
        // before asking that list to reload; the screen then closes.
        viewModel.deleteCommentEvent.observe(viewLifecycleOwner, EventObserver {
            if (::itemCommentViewModel.isInitialized) {
                itemCommentViewModel.requestReload()
            }
            finish()
        })

        viewModel.replySuccessEvent.observe(viewLifecycleOwner, EventObserver {
            // After a successful reply, scrolls back to position 0, where the comment is.
            binding.detailListRecycler.scrollToPosition(0)
        })

        // Logs BtnLike when likeFlag is false and BtnUnlike when it is true.
        viewModel.likeFirebase.observe(viewLifecycleOwner) { comment: CommentItemBusinessModel ->
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnLike".takeIf { !comment.likeFlag } ?: "BtnUnlike",
                    objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                    objectName = comment.id,
                    objectId = comment.id
                )
            )
        }

        viewModel.apiError.observe(viewLifecycleOwner, EventObserver {
            requireContext().showApiErrorMessage(it, binding.inputlayout.getInputLayout())
        })

    }


    private fun bindUi() {
        // Header section first and content section second; the +1 position arithmetic elsewhere
        // depends on this order.
        groupieAdapter = GroupieAdapter().apply {
            update(
                listOf(
                    headerSection,
                    contentSection
                )
            )
        }

        val layoutManager = LinearLayoutManager(requireContext())
        infiniteScrollListener = ItemCommentInfiniteScrollListener(layoutManager, this)

        binding.detailListRecycler.run {
            adapter = groupieAdapter
            this.layoutManager = layoutManager
            addOnScrollListener(infiniteScrollListener)
            // With no item animator, section updates apply without change animations.
            itemAnimator = null
        }

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnReturn"
                )
            )
            finish()
        }
    }

    /**
     * Replying to a reply also passes that reply's id; both paths get a fresh random UUID per
     * call.
     */
    private fun submitReply(comment: CommentItemBusinessModel) {
        val user = User(
            comment.author.authorId,
            comment.author.authorUserName,
            comment.author.authorNickName ?: ""
        )
        if (comment.isReply) {
            viewModel.replyToReply(
                UUID.randomUUID().toString(),
                comment.l1Code,
                comment.root,
                comment.id,
                user
            )
        } else {
            viewModel.replyComment(
                UUID.randomUUID().toString(),
                comment.l1Code,
                comment.root,
                user
            )
        }
    }

    private fun trackReplyClick(comment: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnReply",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectName = comment.id,
                objectId = comment.id
            )
        )
    }

    private fun trackReportClick(comment: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnReport",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectName = comment.id,
                objectId = comment.id
            )
        )
    }

    private fun trackDeleteClick(comment: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnDelete",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectName = comment.id,
                objectId = comment.id
            )
        )
    }

    private fun initData() {
        viewModel.loadCommentDetail(
            commentId,
            pagination = isCommentOnly
        )
    }

    /**
     * Acts only when the current state is Success and the comment is among the loaded replies;
     * otherwise no listener is installed.
     */
    private fun scrollToComment(commentItem: CommentItemBusinessModel) {
        val commentViewEntity = viewModel.commentStateLiveData.value
        if (commentViewEntity is Success) {
            commentViewEntity.data?.let { replyItemsBusinessModel ->
                val index =
                    replyItemsBusinessModel.repliesList.indexOfFirst { it.id == commentItem.id }
                if (index == -1) return
                // The +1 skips the comment row in the header section.
                val item = index + 1
                (binding.detailListRecycler.layoutManager?.findViewByPosition(item))?.let { view ->
                    itemHeight = view.height
                }

                // Only one keyboard listener lives at a time, so any pending earlier one is
                // removed first.
                globalLayoutListener?.let {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
                }
                var oldHeight = 0
                // Once the keyboard resizes the window, scroll the replied comment above the input.
                val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val rect = Rect()
                        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

                        val newHeight = rect.height()
                        // The first layout records the visible height; the next layout with a
                        // different height scrolls and then unregisters the listener.
                        if (oldHeight == 0) {
                            oldHeight = newHeight
                        } else if (oldHeight != newHeight) {
                            // heightDiff is how far the visible frame shrank, for example by the
                            // keyboard's height.
                            val heightDiff = oldHeight - newHeight
                            val screenHeight = context?.getScreenHeight() ?: 0
                            val navigationBarHeight = context?.getNavigationBarHeight()
                            val statusBarHeightF = context?.getStatusBarHeight() ?: 0
                            // A frame bottom equal to the screen height gives the status bar
                            // height, and a bottom that exceeds it by exactly the navigation bar
                            // height gives the negative of that height; any other difference gives
                            // zero, and a null navigationBarHeight matches no difference.
                            val statusBarOffset = when (statusBarHeight - screenHeight) {
                                0 -> statusBarHeightF
                                navigationBarHeight -> -statusBarHeightF
                                else -> 0
                            }
                            (binding.detailListRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                item,
                                screenHeight - heightDiff - dpToPx(56) - statusBarOffset - binding.toolbar.height - itemHeight + dpToPx(28)
                            )
                            // Posting repeats the same scroll after the current layout pass. As an
                            // example, with screen 2000, heightDiff 800, dp terms of 168 and 84
                            // px, statusBarOffset 60, toolbar 150 and itemHeight 200, the offset
                            // is 2000 - 800 - 168 - 60 - 150 - 200 + 84 = 706 px from the top.
                            binding.detailListRecycler.post {
                                (binding.detailListRecycler.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(
                                        item,
                                        screenHeight - heightDiff - dpToPx(56) - statusBarOffset - binding.toolbar.height - itemHeight + dpToPx(28)
                                    )
                            }
                            // One-shot, so later layout changes no longer scroll.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
                // Kept so that the next call or onDestroyView can remove it.
                globalLayoutListener = keyboardLayoutListener

                binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
            }
        }
    }

    private fun trackSendClick() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnSend"
            )
        )
    }

    /**
     * Accepting the dialog calls submitFollowResult, and its result arrives through
     * followResultEvent.
     */
    private fun confirmDelete(commentId: String, isReply: Boolean) {
        requireContext().showConfirmDialog(
            title = getString(R.string.comment_dialogDeleteComment_title),
            negativeButtonRes = R.string.shared_dialog_buttonDelete,
            action = {
                viewModel.submitFollowResult(CommentParameter(commentId, isReply))
            }
        )
    }

    private fun showErrorState() {
        binding.inputlayout.isEnabled = false
        // Clears the whole adapter, both sections included, and shows a single error item instead.
        groupieAdapter.clear()
        groupieAdapter.update(
            listOf(
                EmptyWithIconTextItem(
                    title = resources.getString(R.string.comment_error_description)
                )
            )
        )
    }

    /**
     * Runs only while a reply id is pending and its index has been found; it scrolls that reply to
     * the top, passes the index to emitPage and clears both fields so this happens once.
     */
    private fun scrollToPendingReply() {
        if (replyId.isNotEmpty()) {
            if (pendingReplyIndex == -1) return
            val layoutManager = binding.detailListRecycler.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(pendingReplyIndex + 1, 0)
            viewModel.emitPage(pendingReplyIndex)
            replyId = ""
            pendingReplyIndex = -1
        }
    }

    /**
     * Estimates scroll distance as if every row had the first visible row's height: position 3
     * with height 200 and top -50 gives 650. Returns null when no row is visible, because
     * findViewByPosition finds nothing for NO_POSITION.
     */
    fun getScrollOffset(recyclerView: RecyclerView): Int? {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        layoutManager.findViewByPosition(firstVisibleItem)?.let { firstVisibleItemView ->
            return firstVisibleItem * firstVisibleItemView.height - firstVisibleItemView.top
        }
        return null
    }

    override fun onBindViewModel() {}

    override fun getCurrentScreenFirebaseName(): String {
        return "ItemCommentDetail"
    }

    override fun shouldHookMainHideKeyboard() = false

    /** Like the item's comment list, the reply input is at the bottom, where the tab bar would be. */
    override fun isShowFooterBar() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the report request counts; a missing intent or extra reads as failure, and the
        // thanks snackbar needs both RESULT_OK and a true extra.
        if (requestCode == 3636) {
            val reportSuccess =
                data?.getBooleanExtra("report_success_state", false) ?: false
            if (resultCode == Activity.RESULT_OK && reportSuccess) {
                requireContext().showSnackbar(
                    binding.inputlayout.getInputLayout(),
                    toastData = ToastData(getString(R.string.comment_toast_thanksForReporting))
                )
            }
        }
    }

    override fun onComeBackForResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        // Gives focus back to the input only if it had focus when the profile was opened.
        if (needsInputRefresh) {
            binding.inputlayout.requestInputFocus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(viewModelStore, vpm).get(ItemCommentDetailViewModel::class.java)
        // Shares ItemCommentFragment's view model when that fragment is in the parent manager, so
        // a delete can ask it to reload; otherwise the field stays uninitialized.
        val fragment: Fragment? =
            parentFragmentManager.findFragmentByTag("ItemCommentFragment")
        if (fragment is Fragment) {
            itemCommentViewModel =
                ViewModelProvider(fragment.viewModelStore, vpm).get(ItemCommentViewModel::class.java)
        }
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_item_comment_detail_list,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        arguments?.run {
            commentId = getString("Item_Comment_Id", "")
            replyId = getString("Item_Reply_Id", "")
        }
        // Derived after the arguments are read, so a null or missing reply id means the plain
        // comment view.
        isCommentOnly = replyId.isEmpty()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarHeight =
            activity?.getVisibleFrameBottom() ?: 0
        analyticsHelper.trackEvent(
            ScreenInteraction(
                screenName = currentScreenFirebaseName
            )
        )
        // bindUi comes first because results and scrollToPendingReply use the adapter and layout
        // manager; registering observers after initData still works because LiveData delivers its
        // latest value to each new active observer.
        bindUi()
        initData()
        bindObservers()
    }

    override fun onDestroyView() {
        // The scroll listener sits on the window's view tree, which outlives this view, and reads
        // the binding cleared with it, so it goes with the view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

}
