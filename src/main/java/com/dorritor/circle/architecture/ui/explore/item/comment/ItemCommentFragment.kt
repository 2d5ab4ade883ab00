/*
 * Shows the paged comment list for one item, picked by the l1Code given to newInstance, with a
 * comment input bar bound below the list. onViewCreated builds the paging adapter, asks the view
 * model for the first page and then observes its streams. The list resource feeds the adapter,
 * while send, reply, retry, delete, report, like and navigation events become view model calls,
 * analytics events, snackbars or screen changes. Send results carry a uuid back to the view model
 * so it can update the matching pending entry. Replying stores the target row in targetPosition
 * and adds a one-shot global layout listener that scrolls that row above the keyboard once the
 * visible window height changes.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.explore.comment.CommentItemBusinessModel
import app.explore.comment.CommentItemsBusinessModel
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.CommentParameter
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.SendItemCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.DeleteCommentResponse
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.domain.usecases.item.ApiExceptionWithParameter
import com.dorritor.circle.architecture.extension.dpToPx
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.report.ReportActivity
import app.databinding.AbstractPostCommentBinding
import app.extensions.getNavigationBarHeight
import com.dorritor.circle.extension.getScreenHeight
import app.extensions.getStatusBarHeight
import com.dorritor.circle.extension.getVisibleFrameBottom
import app.extensions.hideKeyboard
import intents.ActivityNavigator
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.paging.PagingAdapter
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.architecture.ui.paging.PagingStatusLoading
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.deeplink.showConfirmDialog
import app.deeplink.showApiErrorMessage
import app.deeplink.showSnackbar
import app.toast2.ToastData

class ItemCommentFragment : NewBaseFragment() {

    companion object {
        /**
         * Puts l1Code and the keyboard flag into arguments under the same keys that onCreateView
         * and shouldShowKeyboardArg read back; a missing key reads as an empty code or false.
         */
        fun newInstance(l1Code: String, showKeyBoard: Boolean): ItemCommentFragment {
            val fragment = ItemCommentFragment()
            val bundle = Bundle()
            bundle.putString("Item_Comment_L1Code", l1Code)
            bundle.putBoolean("Item_Comment_Show_keyBoard", showKeyBoard)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: AbstractPostCommentBinding

    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    /**
     * Created in onCreateView from this fragment's own viewModelStore and the injected vpm, so
     * nothing may read it before that call.
     */
    lateinit var viewModel: ItemCommentViewModel
    lateinit var pagingAdapter: PagingAdapter<CommentItemsBusinessModel>
    /**
     * Set on the first successful load of the current view and cleared in onDestroyView; it
     * decides whether the input bar is bound yet and which view error messages anchor to.
     */
    private var firstLoadDone = false
    /**
     * The pending keyboard listener from scrollToComment, kept so a newer reply or onDestroyView
     * can remove it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Records whether the input had focus when a user profile was opened; onComeBackForResult then
     * clears that focus.
     */
    private var shouldRefreshOnResume = false
    private var l1Code = ""
    /**
     * Visible frame bottom taken in onViewCreated, or 0 without an activity, and -1 before that;
     * scrollToComment compares it with the screen height to choose the status bar correction.
     */
    private var topInset = -1

    /**
     * Index of the row a reply belongs to, or -1; scrollToComment sets it and the comments
     * observer uses it on the next update, then resets it.
     */
    private var targetPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // vpm comes from field injection and must already be set here, or reading the lateinit
        // property throws.
        viewModel = ViewModelProvider(viewModelStore, vpm)
            .get(ItemCommentViewModel::class.java)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_item_comment_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        arguments?.let {
            l1Code = it.getString("Item_Comment_L1Code", "")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topInset = activity?.getVisibleFrameBottom() ?: 0
        analyticsHelper.trackEvent(
            ScreenInteraction(screenName = "ItemCommentList")
        )
        // bindUi must run first, because the load results and every observer below use
        // pagingAdapter, which it creates.
        bindUi()
        initData()
        bindObservers()
    }

    override fun onDestroyView() {
        // The scroll listener sits on the window's view tree, which outlives this view, and works
        // on this view's list, so it goes with the view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        // Reset so that a recreated view binds its input bar again after its own first load.
        firstLoadDone = false
        super.onDestroyView()
    }

    override fun onComeBackForResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        // On return from a screen opened while the input had focus, that focus is dropped.
        if (shouldRefreshOnResume) {
            binding.postCommentView.clearInputFocus()

        }
    }

    override fun getCurrentScreenFirebaseName() = "ItemCommentList"

    override fun onBackPressFragment() {
        super.onBackPressFragment()
        activity?.apply {
            context?.hideKeyboard(this)
        }
    }


    override fun onBindViewModel() {
        //nothing
    }

    override fun shouldHookMainHideKeyboard() = false

    /** As on the outfit's comments, the comment input is at the bottom, where the tab bar would be. */
    override fun isShowFooterBar() = false

    private fun bindObservers() {
        //load list then display
        viewModel.getComments().observe(viewLifecycleOwner, object : ResourceObserver<List<CommentItemsBusinessModel>>() {
            override fun onError(throwable: Throwable) {
                // Before the first success the input bar is not bound, so the message anchors to
                // the coordinator layout instead.
                requireContext().showApiErrorMessage(
                    throwable,
                    if (firstLoadDone) {
                        binding.postCommentView.getInputLayout()
                    } else {
                        binding.coordinatorLayout
                    },
                )
                // Only when no rows are shown does the failure replace the list and the input get
                // disabled; a failed later page keeps the rows already on screen.
                if (pagingAdapter.isEmpty()) {
                    binding.setCommentEnabled(false)
                    pagingAdapter.notifyStatusChanged(
                        PagingStatusFailure(resources.getString(R.string.comment_error_description)),
                        false
                    )
                }
            }

            override fun onLoading() {
                pagingAdapter.notifyStatusChanged(PagingStatusLoading)
            }

            override fun onSuccess(data: List<CommentItemsBusinessModel>) {
                // The comment input is bound once per view, after its first successful load, and
                // stays bound on later pages and refreshes.
                if (!firstLoadDone) {
                    firstLoadDone = true
                    binding.setCommentEnabled(true)
                    binding.postCommentView.bind(
                        l1Code = l1Code,
                        owner = viewLifecycleOwner,
                        viewModel = viewModel,
                        showKeyboard = shouldShowKeyboardArg(),
                    )
                }
                pagingAdapter.hasNextPage = viewModel.getHasNextPage()
                pagingAdapter.updateContents(data)
                // After a reply, targetPosition names the thread's row, and the list jumps there
                // while that row's first reply is still loading. Otherwise, if the first row's own
                // comment is loading, it jumps to the top. For example, targetPosition 4 with 10
                // rows and row 4's first reply LOADING scrolls to 4, while targetPosition 12 with
                // 10 rows falls through to the top check.
                if (data.isNotEmpty() && targetPosition > -1 && targetPosition < data.size) {
                    //only reply
                    if (data[targetPosition].repliesList.isNotEmpty() &&
                        data[targetPosition].repliesList[0].httpState == HttpState.LOADING.state
                    ) {
                        (binding.commentList.layoutManager as? GridLayoutManager)?.scrollToPosition(
                            targetPosition
                        )
                    }
                    //only comment and no reply
                    else if (data.isNotEmpty() && data[0].commentItem.httpState == HttpState.LOADING.state)
                        binding.commentList.layoutManager?.scrollToPosition(0)
                } else if (data.isNotEmpty() && data[0].commentItem.httpState == HttpState.LOADING.state)
                    binding.commentList.layoutManager?.scrollToPosition(0)
                // Reset on every update so a target applies to one list change only.
                targetPosition = -1
            }
        })
        //show option menu when click
        viewModel.showOptionAction.observe(viewLifecycleOwner, EventObserver { pair ->
            context?.apply {
                // pair.first is the tapped comment and pair.second the view the menu anchors to;
                // the user's own comments get the delete menu and all others the report menu.
                PopupMenu(this, pair.second).apply {
                    if (pair.first.isOwn) {
                        this.menuInflater.inflate(R.menu.menu_delete, this.menu)
                    } else {
                        this.menuInflater.inflate(R.menu.menu_report, this.menu)
                    }
                    setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.delete -> {
                                trackDeleteClick(pair.first)
                                confirmDelete(pair.first.id, pair.first.isReply)
                            }
                            R.id.report -> {
                                trackReportClick(pair.first)
                                val params = arrayOf(
                                    "report_type_value" to ReportType.ITEM_COMMENT.value,
                                    "report_item_comment_id" to pair.first.id
                                )
                                val intent = ActivityNavigator
                                    .createIntent(
                                        requireActivity(),
                                        ReportActivity::class.java,
                                        params
                                    )
                                // 3636 is the request code that onActivityResult matches to show
                                // the thanks snackbar.
                                startActivityForResult(intent, 3636)
                            }
                        }
                        // Returns true for every item, which marks the click as handled.
                        true
                    }
                    this.show()
                }
            }
        })

        //send post request
        viewModel.clickSendButton.observe(viewLifecycleOwner) {
            // The comment is sent to the server and also added to the view model's list at once;
            // the server's answer arrives later on sendCommentToServerMediator.
            trackSendClick()
            viewModel.sendCommentToServer(it)
            viewModel.addComment(it)
        }

        //send result
        viewModel.sendCommentToServerMediator.observe(
            viewLifecycleOwner,
            object : ResourceObserver<SendItemCommentResponse>() {
                override fun onSuccess(data: SendItemCommentResponse) {
                    // The response's uuid tells the view model which pending entry succeeded.
                    viewModel.updatePostCommentResponse(
                        HttpStateBusinessModel(
                            state = HttpState.SUCCESS.state,
                            successResponse = data,
                            uuid = data.uuid
                        )
                    )
                }

                override fun onError(throwable: Throwable) {
                    // The failed request is known only when the error is an
                    // ApiExceptionWithParameter holding a SendPostCommentRequest; otherwise the
                    // uuid falls back to an empty string.
                    val apiException = throwable as? ApiExceptionWithParameter
                    val request = apiException?.parameters as? SendPostCommentRequest
                    viewModel.updatePostCommentResponse(
                        HttpStateBusinessModel(
                            state = HttpState.ERROR.state,
                            uuid = request?.uuid ?: "",
                            throwable = throwable
                        )
                    )
                }
            }
        )

        // button 返信
        viewModel.postComment.observe(viewLifecycleOwner) {
            // scrollToComment runs before submitComment, so targetPosition is already set when the
            // comments observer sees the update that the reply causes.
            scrollToComment(it)
            submitComment(it)
            trackReplyClick(it)
        }

        // コメント送信
        viewModel.onRetryClick.observe(viewLifecycleOwner) {
            // An entry without a saved sendRequest cannot be resent, so the retry is ignored.
            it.sendRequest?.let { param ->
                viewModel.updateLike(it, param)
                viewModel.sendCommentToServer(param)
            }

        }

        // delete comment result
        viewModel.getDeleteResult().observe(viewLifecycleOwner,
            object : ResourceObserver<DeleteCommentResponse>() {
                override fun onSuccess(data: DeleteCommentResponse) {
                    requireContext().showSnackbar(
                        binding.postCommentView.getInputLayout(),
                        toastData = ToastData(getString(R.string.comment_toast_deleted)),
                    )
                }

                override fun onError(throwable: Throwable) {
                    requireContext().showApiErrorMessage(
                        throwable,
                        binding.postCommentView.getInputLayout(),
                    )
                }
            })


        // 全てのコメント
        viewModel.navigateToCommentDetail.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "ItemCommentList",
                    actionOn = "BtnViewAllReplies",
                    objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                    objectId = it.id,
                    objectName = it.id
                )
            )
            (parentFragment as? Navigator)?.openCommentDetail(it.id, null)

        })

        // コメント profile
        viewModel.navigateToUserProfile.observe(viewLifecycleOwner, EventObserver {
            // it.second picks the key: true passes the author id and false the user name, and the
            // same flag is passed on to openPostForm.
            val userId = if (it.second) it.first.authorId else it.first.authorUserName
            // Tracking is skipped for authors without an id, but the navigation below still
            // happens.
            if (it.first.authorId.isNotBlank()) {
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = "ItemCommentList",
                        actionOn = "BtnProfile",
                        objectType = ObjectType.USER.type,
                        objectId = it.first.authorId,
                        objectName = it.first.authorUserName
                    )
                )
            }
            // Remembered so that onComeBackForResult can clear the input's focus when this screen
            // is shown again.
            shouldRefreshOnResume = binding.postCommentView.hasInputFocus()
            (parentFragment as? Navigator)?.openPostForm(
                3000,
                it.second,
                userId,
                false,
                "ItemComment-UserProfile",
            )
        })

        //like button
        viewModel.likeFirebase.observe(viewLifecycleOwner) {
            // A true likeFlag is tracked as an unlike and a false one as a like.
            val viewName = if (it.likeFlag) "BtnUnlike"
            else "BtnLike"
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "ItemCommentList",
                    actionOn = viewName,
                    objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                    objectId = it.id,
                    objectName = it.id
                )
            )
        }

        viewModel.apiError.observe(viewLifecycleOwner, EventObserver {
            requireContext().showApiErrorMessage(
                it,
                binding.postCommentView.getInputLayout()
            )
        })

        // show deleted toast
        viewModel.reloadSignal.observe(viewLifecycleOwner) {
            requireContext().showSnackbar(
                binding.postCommentView.getInputLayout(),
                toastData = ToastData(getString(R.string.comment_toast_deleted)),
            )
        }
    }

    private fun bindUi() {
        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.trackEvent(
                UserInteraction(
                    source = "ItemCommentList",
                    actionOn = "BtnReturn"
                )
            )
            activity?.onBackPressed()
        }
        // loadMore passes the adapter's paging argument to loadComments with the same l1Code as
        // the first load. handleContentInteraction is given the list and shows the divider once
        // the estimated scroll offset is above 0.
        pagingAdapter = PagingAdapter(
            pagingItemFactory = ItemCommentItemFactory(viewModel, 1, context = requireContext()),
            loadMore = { viewModel.loadComments(l1Code, it) },
            handleContentInteraction = {
                getScrollOffset(it)?.let {
                    binding.divider.visibility =
                        if (it > 0) View.VISIBLE else View.GONE
                }
            },
        )
        pagingAdapter.setupRecyclerView(binding.commentList)
        // Without an item animator, list changes appear at once.
        binding.commentList.itemAnimator = null
    }


    private fun initData() {
        // Requests the first page with no paging argument; later pages come through the adapter's
        // loadMore.
        viewModel.loadComments(l1Code)
    }

    private fun shouldShowKeyboardArg(): Boolean {
        return arguments?.getBoolean("Item_Comment_Show_keyBoard", false) ?: false
    }

    private fun submitComment(item: CommentItemBusinessModel) {
        // The User is built from the author of the comment being replied to.
        val user = User(
            id = item.author.authorId,
            userName = item.author.authorUserName,
            nickName = item.author.authorNickName ?: ""
        )
        // A reply to a reply also passes the tapped reply's id, and both kinds pass the thread's
        // root. Each call gets a fresh random UUID.
        if (item.isReply) {
            val uuid = UUID.randomUUID()
            viewModel.replyToReply(
                uuid.toString(), // generate uuid random,
                item.l1Code,
                item.root,
                item.id,
                user
            )
        } else {
            val uuid = UUID.randomUUID()
            viewModel.replyComment(
                uuid.toString(), // generate uuid
                item.l1Code,
                item.root,
                user
            )
        }
    }

    private fun trackSendClick() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "ItemCommentList",
                actionOn = "BtnSend"
            )
        )
    }

    private fun trackReplyClick(item: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "ItemCommentList",
                actionOn = "BtnReply",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectId = item.id,
                objectName = item.id
            )
        )
    }

    private fun trackReportClick(item: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "ItemCommentList",
                actionOn = "BtnReport",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectId = item.id,
                objectName = item.id
            )
        )
    }

    private fun trackDeleteClick(item: CommentItemBusinessModel) {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "ItemCommentList",
                actionOn = "BtnDelete",
                objectType = ObjectType.ITEM_PRODUCT_COMMENT.type,
                objectId = item.id,
                objectName = item.id
            )
        )
    }

    private fun confirmDelete(id: String, isReply: Boolean) {
        // The delete request is sent from the dialog's action, not directly from the menu.
        requireContext().showConfirmDialog(
            message = getString(R.string.comment_dialogDeleteComment_title),
            negativeButtonRes = R.string.shared_dialog_buttonDelete,
            action = {
                viewModel.requestDeleteComment(
                    CommentParameter(
                        id,
                        isReply
                    )
                )
            }
        )
    }

    fun getScrollOffset(recyclerView: RecyclerView): Int? {
        // The cast also works with GridLayoutManager, which extends LinearLayoutManager; any other
        // layout manager makes it throw.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        val firstItem = manager.findViewByPosition(position)
        // Estimates the scroll distance by assuming every row above is as tall as the first
        // visible one. For example, position 3 with a 200 px row whose top is at -50 px gives 3 ×
        // 200 - (-50) = 650. With no view at that position, as in an empty list, it returns null
        // and the divider keeps its state.
        return if (firstItem != null) {
            val itemHeight = firstItem.height
            (position * itemHeight) - firstItem.top
        } else {
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the report screen's request code is handled; a missing intent or extra counts as
        // not reported.
        if (requestCode == 3636) {
            val isSuccess = data?.getBooleanExtra("report_success_state", false)
                ?: false
            if (resultCode == Activity.RESULT_OK && isSuccess) {
                requireContext().showSnackbar(
                    binding.postCommentView.getInputLayout(),
                    toastData = ToastData(getString(R.string.comment_toast_thanksForReporting)),
                )
            }
        }
    }

    private fun scrollToComment(commentItem: CommentItemBusinessModel) {
        // With no loaded list value the method returns early and leaves targetPosition as it is.
        val comments = viewModel.getComments().value?.dataOrDefault(listOf()) ?: return
        // A reply targets its thread's row, found by matching root against each row's comment id,
        // while a top-level comment matches its own id. The loop never stops early, so with
        // several matches the last index wins.
        comments.forEachIndexed { index, data ->
            if (commentItem.isReply) {
                if (commentItem.root == data.commentItem.id)
                    targetPosition = index
            } else {
                if (data.commentItem.id == commentItem.id)
                    targetPosition = index
            }
        }

        // layoutManager holds the view at targetPosition, taken now, before the keyboard moves
        // anything. It is null when that row has no view, which makes parentCommentHeight 0 and
        // skips the reply scroll below.
        val layoutManager =
            binding.commentList.layoutManager?.findViewByPosition(targetPosition)
        if (targetPosition != -1) {
            // Only one listener is pending at a time, so the listener from an earlier reply is
            // dropped.
            if (globalLayoutListener != null) {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
            // Zero until the first layout pass records the visible height; each reply starts again
            // from zero.
            var lastHeight = Ref.IntRef()
            globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
                    val visibility: Int = r.height()
                    // The first pass only records the height. A later pass with a different height
                    // counts as the keyboard moving, and keypadHeight is the drop: 2200 px
                    // visible, then 1400 px, gives 800 px.
                    if (lastHeight.element == 0) {
                        lastHeight.element = visibility
                    } else {
                        if (lastHeight.element != visibility) {
                            val keypadHeight: Int =
                                lastHeight.element - visibility
                            val dpHegiht = context?.getScreenHeight() ?: 0
                            val navigationBarHegiht = context?.getNavigationBarHeight()
                            val statusBarHeight = Ref.IntRef()
                            statusBarHeight.element = context?.getStatusBarHeight() ?: 0
                            // Picks the status bar correction from topInset minus the screen
                            // height. A difference of 0 keeps the status bar height, a difference
                            // equal to the navigation bar height negates it, and any other value
                            // gives 0. For example, topInset 2340 with a 2340 px screen keeps a 72
                            // px status bar at 72. A null navigation bar height never matches.
                            statusBarHeight.element = when (topInset - dpHegiht) {
                                0 -> statusBarHeight.element
                                navigationBarHegiht -> -statusBarHeight.element
                                else -> 0
                            }

                            // Height of the row's parent comment view, or 0 when the row view or
                            // that child is missing.
                            val parentComment =
                                layoutManager?.findViewById<ConstraintLayout>(R.id.parentComment)
                            val parentCommentHeight = parentComment?.height ?: 0
                            // The offset places the row's top this far below the list's top: the
                            // screen height minus the keypad, minus dpToPx(56), the status bar
                            // correction, the toolbar and the parent comment, plus dpToPx(28). For
                            // example, with dpToPx(56) at 168 and dpToPx(28) at 84, this gives
                            // 2340 - 800 - 168 - 72 - 168 - 300 + 84 = 916 px.
                            if (!commentItem.isReply) {
                                (binding.commentList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                    targetPosition,
                                    (dpHegiht - keypadHeight) -
                                            dpToPx(56) - statusBarHeight.element - binding.toolbar.height -
                                            parentCommentHeight + dpToPx(28)
                                )
                                // The same scroll is posted to run again from the list's message
                                // queue, after the current layout work.
                                binding.commentList.post {
                                    (binding.commentList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                        targetPosition,
                                        (dpHegiht - keypadHeight) -
                                                dpToPx(56) - statusBarHeight.element - binding.toolbar.height -
                                                parentCommentHeight + dpToPx(28)
                                    )
                                }
                            } else {
                                // A row view is searched only if it is a ViewGroup, and its second
                                // child is taken as the replies list.
                                layoutManager?.run {
                                    if (this is ViewGroup) {
                                        val child = this.getChildAt(1)
                                        if (child != null) {
                                            // Holds the heights of reply rows from the top down to
                                            // and including the matched one, or of all rows if
                                            // none matches. It is also subtracted from the offset,
                                            // lifting the row by that much more than for a
                                            // top-level comment.
                                            val totalHeight = Ref.IntRef()
                                            val list = child as? RecyclerView
                                            if (list != null) {
                                                val childCount = list.childCount
                                                if (childCount >= 0) {
                                                    // the range includes childCount, whose child is null
                                                    for (i in 0..childCount) {
                                                        val textView =
                                                            list.getChildAt(i)
                                                                ?.findViewWithTag<SocialTextView>(
                                                                    "${commentItem.createdAt}${commentItem.message}"
                                                                )
                                                        // A reply row is matched by its SocialTextView tag,
                                                        // which is the reply's createdAt followed by its
                                                        // message.
                                                        if ("${commentItem.createdAt}${commentItem.message}" == textView?.tag.toString()) {
                                                            totalHeight.element += list.getChildAt(i)?.height ?: 0
                                                            break
                                                        } else {
                                                            totalHeight.element += list.getChildAt(i)?.height ?: 0
                                                        }
                                                    }
                                                }
                                            }

                                            (binding.commentList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                                targetPosition,
                                                (dpHegiht - keypadHeight) -
                                                        dpToPx(56) - statusBarHeight.element - binding.toolbar.height -
                                                        parentCommentHeight - totalHeight.element + dpToPx(28)
                                            )
                                            binding.commentList.post {
                                                (binding.commentList.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                                    targetPosition,
                                                    (dpHegiht - keypadHeight) -
                                                            dpToPx(56) - statusBarHeight.element - binding.toolbar.height -
                                                            parentCommentHeight - totalHeight.element + dpToPx(28)
                                                )
                                            }
                                        }
                                    }

                                }
                            }
                            // Removes itself after the first height change, so each reply scrolls
                            // once. If the height never changes, the listener stays until another
                            // reply or onDestroyView.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        }
                    }
                }
            }
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                globalLayoutListener
            )
        }
    }
}
