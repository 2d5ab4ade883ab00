/*
 * Shows the comments of one outfit and lets the user post comments and replies, delete a comment
 * with an undo bar, report a comment, and pick mention or hashtag suggestions while typing. The
 * comment list lives in the view model and is shared with CommentAdapter, so this fragment changes
 * that list in place and then tells the adapter which rows moved. A post first inserts a
 * placeholder row, and the server result later replaces it, found by its post stamp; failures come
 * back through the view model's post-error stream and use lastPostedPosition and
 * lastPostedGroupIndex. A delete records insertPosition and slides in an undo bar that hides
 * itself after 2500 ms, and undo reinserts rows at that position. onCreateView must build the view
 * model, then the adapters, then the UI, because each step uses the one before it.
 */
package com.dorritor.circle.ui.comment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Comment
import com.dorritor.circle.data.model.DeleteCommentResult
import com.dorritor.circle.data.model.ErrorSearch
import com.dorritor.circle.data.model.ErrorWrapper
import com.dorritor.circle.data.model.PostCommentError
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.source.CommentBridge
import com.dorritor.circle.data.source.CommentService
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.CommentResponse
import com.dorritor.circle.data.source.remote.response.HashtagSearchResponse
import com.dorritor.circle.data.source.remote.response.MentionSearchResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import com.dorritor.circle.extension.addFragment
import com.dorritor.circle.extension.applySchedulers
import com.dorritor.circle.extension.applySingleSchedulers
import com.dorritor.circle.extension.buildAlertDialog
import com.dorritor.circle.extension.closeKeyboard
import com.dorritor.circle.extension.findCurrentFragment
import com.dorritor.circle.extension.hideKeyboardWhenTouchOutside
import app.support.loadImage
import com.dorritor.circle.extension.navigateBack
import com.dorritor.circle.extension.openKeyboard
import com.dorritor.circle.extension.replaceHashtag
import com.dorritor.circle.extension.replaceMention
import app.extensions.screenWidth
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.hashtag.HashTagOutfitFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.support.v4.startActivityForResult

/**
 * Its arguments are read only in onCreateView, so an instance needs the bundle that newInstance
 * builds.
 */
class CommentFragment : BaseFragment() {
    /**
     * Set while a delete request runs and cleared when it finishes; onCommentUpload does not start
     * a normal post while it is true.
     */
    private var isPosting = false
    /**
     * The last failed post, kept so the error can be shown again when this screen returns to the
     * top. The confirm dialogs, handleFragmentResult and onActivityResult set it back to null.
     */
    private var pendingPost: PostCommentError? = null
    /**
     * Blocks repeated user-id lookups. eventMentionClicked sets it, and it is cleared by a failed
     * lookup or by any result coming back from a pushed screen. eventUserClicked only reads it.
     */
    private var isRequesting = false
    private var fromNotification = false
    /**
     * Used only with replyTo, and only for the focused load when the screen is opened from a
     * notification.
     */
    private var sinceIdComment = -1
    private var replyTo = 0
    private var showKeyboard = false

    private lateinit var ui: CameraUi

    /**
     * The animators are created on first use and then reused. The delete-undo bar is tvUndoDelete;
     * the "mention" animators move tvUndoReport, the bar shown after a successful report.
     */
    private var undoSlideOutAnimator: ValueAnimator? = null
    private var deleteSlideAnimator: ValueAnimator? = null
    private var undoSlideInAnimator: ValueAnimator? = null
    private var mentionUndoSlideOutAnimator: ValueAnimator? = null
    private var mentionUndoSlideInAnimator: ValueAnimator? = null

    private lateinit var viewModel: ReportAdapter
    private lateinit var adapter: CommentAdapter
    private var mentionAdapter: ChangeEmailViewModel? = null
    private var hashtagAdapter: HashTagAdapter? = null
    private var outfitId = 0
    /**
     * Id of the comment being answered; 0 means a top-level post. handlePostCommentError also sets
     * it from the error key so that deleteComment takes the matching branch.
     */
    private var replyCommentId = 0
    /**
     * Post stamp of the last post, or -1 after resetState. The post-error subscriber passes it on
     * as the idPostStamp.
     */
    private var lastPostedPosition = 0
    /**
     * List index of the group header of the last post, which is 0 for a top-level post. The
     * post-error subscriber reads the comment id at this index.
     */
    private var lastPostedGroupIndex = 0
    /**
     * Pixel top of the deleted row, measured before the delete, so that undo can scroll back to
     * the same offset.
     */
    private var scrollTop = 0
    /**
     * List index where undo reinserts the deleted rows. It is set to the deleted position and
     * shifted whenever rows above it are added or removed.
     */
    private var insertPosition = 0
    /**
     * Text saved by resetState and put back into the input by restoreDraftAndShowInput.
     */
    private var draftText = ""
    /**
     * Start index in the input of the token being completed, as returned by findSearchKeyword. The
     * replace helpers replace the text from this index up to the cursor.
     */
    private var hashtagStart = -1
    private var mentionStart = -1
    /**
     * Cursor index passed to the last keyword search. updateSuggestionVisibility compares against
     * it.
     */
    private var activeMentionIndex = -1

    /**
     * Each composite holds at most one pending auto-hide timer, because it is cleared before every
     * new subscription.
     */
    private val undoDisposables = CompositeDisposable()
    private val mentionDisposables = CompositeDisposable()
    /**
     * A cold one-shot timer: every subscription starts a fresh 2500 ms wait, so a new subscription
     * after clearing restarts the countdown.
     */
    private val undoTimer = Observable.timer(2500, TimeUnit.MILLISECONDS).applySchedulers()
    private val mentionTimer = Observable.timer(2500, TimeUnit.MILLISECONDS).applySchedulers()

    /**
     * Slides the report bar down by animating its top margin up to marginTop, then starts the
     * auto-hide countdown.
     */
    private fun showMentionUndoBar() {
        activity?.let {
            val marginTop = it.dimen(R.dimen.commentFragmentTvUndoHeightSlideDown)
            mentionUndoSlideInAnimator = ValueAnimator.ofInt(marginTop).apply {
                duration = 600
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    val layoutParams = ui.tvUndoReport.layoutParams as? RelativeLayout.LayoutParams
                    layoutParams?.topMargin = animatedValue
                    ui.tvUndoReport.layoutParams = layoutParams

                    // The final animation frame reaches exactly the end value, so the bar becomes
                    // clickable and the countdown starts only once, when the slide has finished.
                    if (animatedValue == marginTop) {
                        ui.tvUndoReport.isEnabled = true
                        startMentionUndoCountdown()
                    }
                }
            }
            mentionUndoSlideInAnimator?.start()
        }
    }

    /**
     * Clearing first cancels any earlier countdown, so a second report restarts the 2500 ms. When
     * the timer fires, the bar slides out sideways and stops taking taps.
     */
    private fun startMentionUndoCountdown() {
        mentionDisposables.clear()
        mentionDisposables.add(mentionTimer.subscribe {
            if (mentionUndoSlideOutAnimator == null) createMentionUndoSlideOut()
            mentionUndoSlideOutAnimator?.start()
            ui.tvUndoReport.isEnabled = false
        })
    }

    /**
     * Moves the report bar right by up to one screen width. On the frame where it is fully off
     * screen, it is parked above the list again for the next slide-in. Without an activity the
     * comparison is never true, so no reset happens.
     */
    private fun createMentionUndoSlideOut() {
        activity?.let {
            mentionUndoSlideOutAnimator = ValueAnimator.ofInt(it.screenWidth()).apply {
                duration = 600
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val animatedValue = (it.animatedValue as Int).toFloat()
                    ui.tvUndoReport.translationX = animatedValue
                    if (animatedValue == activity?.let { it1 -> it1.screenWidth().toFloat() }) {
                        resetMentionUndoBar()
                    }
                }
            }
        }
    }

    /**
     * The slide-out used after a successful undo. It is half as long as the timed slide-out and
     * ends with the same reset of tvUndoDelete.
     */
    private fun createDeleteSlideAnimator() {
        activity?.let {
            deleteSlideAnimator = ValueAnimator.ofInt(it.screenWidth()).apply {
                duration = 300
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val animatedValue = (it.animatedValue as Int).toFloat()
                    ui.tvUndoDelete.translationX = animatedValue
                    if (animatedValue == activity?.let { it1 -> it1.screenWidth().toFloat() }) {
                        resetUndoBar()
                    }
                }
            }
        }
    }

    /**
     * A touch outside the input drops focus and empties the suggestion lists.
     */
    private fun setupTouchToHideKeyboard() {
        activity?.let {
            it.hideKeyboardWhenTouchOutside(ui.container) {
                activity?.currentFocus?.clearFocus()
                clearSearchResults()
            }
        }
    }

    /**
     * Puts the saved draft back, shows the reply layout, opens the keyboard and places the cursor
     * after the last character.
     */
    private fun restoreDraftAndShowInput() {
        ui.edtComment.setText(draftText)
        ui.replyLayout.visibility = View.VISIBLE
        activity?.openKeyboard(ui.edtComment)
        ui.edtComment.setSelection(ui.edtComment.text.length)
    }

    /**
     * Must run after viewModel is assigned. The adapters are given the view model's lists, which
     * is why later code clears those lists and then only notifies the adapters.
     */
    private fun setupAdapters() {
        mentionAdapter = ChangeEmailViewModel(viewModel.getMentionUsers())
        hashtagAdapter = HashTagAdapter(viewModel.getHashtags(), requireContext())

        adapter = CommentAdapter(viewModel.getComments(), requireContext()).apply {
            setOnViewMoreClickListener(this@CommentFragment::eventViewMoreClicked)
            setOnDeleteClickListener(this@CommentFragment::eventDeleteClicked)
            setOnReplyClickListener(this@CommentFragment::eventReplyClicked)
            setOnUserClickListener(this@CommentFragment::eventUserClicked)
            setOnReportClickListener(this@CommentFragment::eventReportClicked)
            setOnHashtagClickListener(this@CommentFragment::eventHashtagClicked)
            setOnMentionClickListener(this@CommentFragment::eventMentionClicked)
        }

        mentionAdapter?.setOnMentionSelectListener(this::eventOnMentionClicked)
        hashtagAdapter?.setOnHashtagSelectListener(this::eventOnHashtagClicked)
    }

    fun onBackClicked() {
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnReturn"))
        activity?.closeKeyboard(ui.edtComment)
        activity?.navigateBack()
    }

    /**
     * Keeps the suggestion list only if the cursor is still at the index of the last search and
     * the list is already shown. For example, after a search at index 5, moving the cursor to 7
     * hides it.
     */
    fun updateSuggestionVisibility(selectionIndex: Int) {
        if (selectionIndex == activeMentionIndex && ui.recyclerViewSuggestion.visibility == View.VISIBLE) {
            ui.recyclerViewSuggestion.visibility = View.VISIBLE
            return
        }
        ui.recyclerViewSuggestion.visibility = View.GONE
    }

    /**
     * idPostStamp is passed on as the post's commentIndex, which later identifies the placeholder
     * row.
     */
    fun onCommentUpload(idPostStamp: Int, groupIndex: Int) {
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnCommentUpload"))

        ui.recyclerViewSuggestion.visibility = View.GONE

        // Text over 2200 characters goes through a confirm dialog. For example, 2300 characters
        // are cut to the first 2200 and trimmed, and this path does not check isPosting.
        if (ui.edtComment.text.toString().length > 2200) {
            confirmAndPostLongComment(
                    ui.edtComment.text.toString(), groupIndex, idPostStamp)
            return
        }
        if (!isPosting) postComment(ui.edtComment.text.toString(), groupIndex, idPostStamp)
    }

    /**
     * Redraws the whole list once the view model has updated the comment. A failure shows a dialog
     * that reloads the data after it is confirmed.
     */
    fun updateCommentState(idOutfitComment: Int, groupPosition: Int, commentPosition: Int) {
        viewModel.updateComment(idOutfitComment, groupPosition, commentPosition)
                ?.applySingleSchedulers()
                ?.subscribe(
                        { adapter.notifyDataSetChanged() },
                        { showErrorDialogWithRetry(it, true) }
                )
    }

    /**
     * Cancelling the timer keeps the bar from sliding away mid-request. Disabling it blocks a
     * second undo until this one fails, which re-enables it.
     */
    fun onUndoClicked() {
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnUndo"))
        undoDisposables.clear()
        ui.tvUndoDelete.isEnabled = false
        viewModel.undoDeleteComment(insertPosition).applySingleSchedulers()
                .subscribe(
                        this::handleUndoSuccess,
                        {
                            ui.tvUndoDelete.isEnabled = true
                            showErrorDialogWithRetry(it)
                        }
                )
    }

    /**
     * The dialog cannot be cancelled, so its confirm button is the only way out. An idPostStamp of
     * -1, which resetState leaves behind, restores the saved draft. Any other value removes the
     * placeholder row and puts its text back into the input.
     */
    private fun showPostErrorDialog(idPostStamp: Int, groupCommentId: Int, title: String, message: String) {
        context?.let { context ->
            context.buildAlertDialog {
                this.title = title
                isCancelable = false
                this.message = message
                positiveButton(R.string.alertConfirmCommentPositive) {
                    pendingPost = null
                    if (idPostStamp == -1) {
                        restoreDraftAndShowInput()
                    } else {
                        deleteComment(idPostStamp, groupCommentId)
                    }
                }
            }?.show()
        }
    }

    /**
     * Cancel keeps the full text and only moves the cursor to the end. Confirm posts the truncated
     * text.
     */
    private fun confirmAndPostLongComment(text: String, groupIndex: Int, commentIndex: Int) {
        context?.let { context ->
            context.buildAlertDialog {
                isCancelable = false
                title = getString(R.string.alertConfirmCommentTitle)
                message = getString(R.string.alertConfirmCommentMessage)
                negativeButton(R.string.alertDeleteConfirmCancel) {
                    ui.edtComment.setSelection(ui.edtComment.text.length)
                }
                positiveButton(getString(R.string.alertConfirmCaptionOk)) {
                    postComment(text.substring(0, 2200).trim(), groupIndex, commentIndex)
                }
            }?.show()
        }
    }

    /**
     * Clears the lookup lock so the user can tap a mention again after the error.
     */
    private fun handleGetUserIdError(e: Throwable) {
        isRequesting = false

        context?.let { context ->
            context.showErrorDialog(e)
        }
    }

    /**
     * The reload runs only when allowRetryAfterConfirm is true, and only after the user closes the
     * dialog.
     */
    private fun showErrorDialogWithRetry(e: Throwable, allowRetryAfterConfirm: Boolean = false) {
        activity?.let { activity ->
            activity.showErrorDialog(e) {
                if (allowRetryAfterConfirm) viewModel.reloadData()
            }
        }
    }

    /**
     * Progress is shown only when the host activity is MainActivity; otherwise the value is
     * ignored.
     */
    private fun handleProgressDialog(isShowing: Boolean) {
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.setProgressVisibility(if (isShowing) View.VISIBLE else View.GONE)
    }

    /**
     * Error results for text the user has since changed are ignored, so only the current query can
     * hide the suggestions.
     */
    private fun handleErrorWhenSearchHashtagOrMention(error: ErrorSearch) {
        if (ui.edtComment.text.toString() == error.textSearch) {
            ui.recyclerViewSuggestion.visibility = View.GONE
        }
    }

    /**
     * The send button is enabled only after a successful load. If the context is gone, the method
     * returns before binding the avatar or the adapter state.
     */
    private fun handleGetCommentsSuccess(response: CommentResponse) {
        ui.btnSend.isEnabled = true

        // Bind current user avatar
        val size = context?.resources?.getDimensionPixelSize(R.dimen.commentFragmentAvatarSize) ?: return
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(size!!, size)
                .placeholder(R.drawable.ic_defautl_avatar)
                .centerCrop()
        GlideApp.with(requireContext()).loadImage(response.user.userProfileImageUrl, true)
                .apply(requestOptions)
                .into(ui.imgAvatar)

        // The adapter gets the response's current time and the user's id and own-outfit flag
        // before every row is redrawn.
        adapter.apply {
            setCurrentTime(response.currentTime)
            setUserInfo(response.user.id, response.isOwnOutfit)
            notifyDataSetChanged()
        }
        if (showKeyboard) {
            with(ui.edtComment) {
                requestFocus()
                activity?.openKeyboard(this@with)
            }
        }
    }

    /**
     * isRequesting stays true here and is cleared only when the profile screen returns a result
     * through handleFragmentResult.
     */
    private fun handleGetUserIdSuccess(response: UserIdResponse) {
        ui.edtComment.clearFocus()
        activity?.closeKeyboard(ui.edtComment)
        (parentFragment as? MainNavigator)?.navigateToUserProfile(3331,
                response.idUserApp, false, "Comment-UserProfile")
    }

    /**
     * Replaces the text from mentionStart up to the cursor with the chosen name, moves the cursor
     * to the position returned by the helper, and empties the suggestion list.
     */
    private fun eventOnMentionClicked(userName: String) {
        val result = replaceMention(ui.edtComment.text.toString(),
                mentionStart, ui.edtComment.selectionStart, userName)

        ui.edtComment.setText(result.text)
        ui.edtComment.setSelection(result.position)
        ui.recyclerViewSuggestion.visibility = View.GONE
        viewModel.getMentionUsers().clear()
        mentionAdapter?.notifyDataSetChanged()
    }

    private fun eventOnHashtagClicked(hashtag: String) {
        logFirebaseEvent(ButtonClickEvent(
                eventBtnName = "CtnHashtag",
                eventBtnDetail = getString(R.string.firebase_hashtag, hashtag))
        )
        val result = replaceHashtag(ui.edtComment.text.toString(),
                hashtagStart, ui.edtComment.selectionStart, hashtag)

        ui.edtComment.setText(result.text)
        ui.edtComment.setSelection(result.position)
        ui.recyclerViewSuggestion.visibility = View.GONE
        viewModel.getHashtags().clear()
        hashtagAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs when a mention inside a comment is tapped. The lock stops a second tap from starting
     * another lookup while the first is pending.
     */
    private fun eventMentionClicked(userName: String) {
        if (!isRequesting) {
            isRequesting = true
            viewModel.getUserId(userName).applySingleSchedulers()
                    .subscribe(this::handleGetUserIdSuccess, this::handleGetUserIdError)
        }
    }

    /**
     * Inside a MainNavigator parent the navigator opens the hashtag. Otherwise the hashtag screen
     * is added to the activity's own container.
     */
    private fun eventHashtagClicked(hashtag: String) {
        ui.edtComment.clearFocus()
        activity?.closeKeyboard(ui.edtComment)
        val navigator = parentFragment as? MainNavigator
        if (navigator != null) {
            navigator.navigateToHashtag(hashtag)
            return
        }
        activity?.addFragment(R.id.commentActivityContainer,
                HashTagOutfitFragment.newInstance(hashtag),
                {},
                HashTagOutfitFragment::class.java.name
        )
    }

    /**
     * Request code 3636 returns through onActivityResult, or through handleFragmentResult, where a
     * successful report shows the report bar.
     */
    private fun eventReportClicked(position: Int) {
        val item = viewModel.getComments()[position]
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnReport"))
        prepareForNavigation()
        startActivityForResult<ReportActivity>(3636,
                "report_type_value" to ReportType.COMMENT.value,
                "report_outfit_id" to outfitId,
                "report_comment_id" to item.idOutfitComment
        )
    }

    /**
     * Swipe state is reset 50 ms later, and the profile opens 200 ms after the keyboard is asked
     * to close. A position outside the list does nothing.
     */
    private fun eventUserClicked(position: Int) {
        Handler().postDelayed({ adapter.resetSwipeState() }, 50)

        if (!isRequesting) {
            if (position >= 0 && viewModel.getComments().size > position) {
                val idUser = viewModel.getComments()[position].userApp.id

                activity?.closeKeyboard(ui.edtComment)

                Handler().postDelayed({
                    (parentFragment as? MainNavigator)?.navigateToUserProfile(3331,
                            idUser.toString(), false, "Comment-UserProfile")
                }, 200)
            }
        }
    }

    /**
     * The row's top is taken before the delete so that undo can restore the scroll offset. The
     * isDeleting flag stops a second delete of the same row while one is pending.
     */
    private fun eventDeleteClicked(position: Int) {
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnDelete"))
        val currentView = ui.layoutManager.findViewByPosition(position)
        currentView?.let { scrollTop = currentView.top }
        if (position >= 0 && viewModel.getComments().size > position) {
            if (!viewModel.getComments()[position].isDeleting) {
                viewModel.deleteComment(position).applySingleSchedulers()
                        .doOnSubscribe {
                            viewModel.getComments()[position].isDeleting = true
                            isPosting = true
                        }
                        .doFinally { isPosting = false }
                        .subscribe(
                                { handleDeleteSuccess(position, it) },
                                {
                                    // getOrNull is used because the list may have changed while
                                    // the request was running.
                                    viewModel.getComments().getOrNull(position)?.isDeleting = false
                                    showErrorDialogWithRetry(it)
                                })
            }
        }
    }

    /**
     * Fills the input with the user-name prefix and remembers the target's id and row. postComment
     * later finds the row again by id, because indices may shift in the meantime.
     */
    private fun eventReplyClicked(position: Int) {
        logFirebaseEvent(ButtonClickEvent(eventBtnName = "BtnReply"))
        val userComment = viewModel.getComments()[position]

        with(ui.edtComment) {
            setText(getString(R.string.commentFragmentPrefixUserName, userComment.userApp.userName))
            setSelection(ui.edtComment.text.length)
            activity?.openKeyboard(this)
        }
        ui.replyLayout.visibility = View.VISIBLE
        ui.tvReplyTo.text = getString(R.string.commentTvReply, userComment.userApp.userName)
        replyCommentId = userComment.idOutfitComment
        ui.groupPosition = position
    }

    /**
     * Collapses an open group or loads more replies. For example, a group at 3 with 4 visible
     * replies removes rows 4 to 7, and an insertPosition of 10 (greater than 7) becomes 6.
     */
    private fun eventViewMoreClicked(position: Int) {
        val parentComment = viewModel.getComments()[position]
        if (parentComment.statusExpand == ReportAdapter.ExpandStatus.VIEW_HIDE) {
            if (insertPosition > parentComment.childVisibleCount + position) {
                insertPosition -= parentComment.childVisibleCount
            }
            viewModel.hideReplies(position)
            adapter.notifyItemRangeRemoved(
                    position + 1, parentComment.childVisibleCount)
            // The count is zeroed only after the removal notice, because that notice reads the old
            // count; in the other order, no rows would be removed.
            viewModel.getComments()[position].childVisibleCount = 0
            adapter.notifyItemChanged(position, viewModel.getComments()[position])
        } else if (!parentComment.isLoading) {
            // isLoading blocks a second load of the same group until this one succeeds or fails.
            viewModel.loadReplies(position, parentComment.expandStatus).applySingleSchedulers()
                    .doOnSubscribe { parentComment.isLoading = true }
                    .subscribe(
                            {
                                parentComment.isLoading = false
                                handleLoadRepliesSuccess(position, it)
                            },
                            {
                                parentComment.isLoading = false
                                showErrorDialogWithRetry(it)
                            }
                    )
        }
    }

    /**
     * An empty result hides the list. Otherwise the matching adapter is redrawn from the view
     * model's list, and the list scrolls back to the first match.
     */
    private fun handleSearchHashtagOrMentionSuccess(data: Any) {
        when (data) {
            is HashtagSearchResponse -> {
                if (data.hashtagList?.size == 0) {
                    ui.recyclerViewSuggestion.visibility = View.GONE
                } else {
                    ui.recyclerViewSuggestion.visibility = View.VISIBLE
                }
                hashtagAdapter?.notifyDataSetChanged()
                ui.recyclerViewSuggestion.scrollToPosition(0)
            }

            is MentionSearchResponse -> {
                if (data.mentionsUsers.isEmpty()) {
                    ui.recyclerViewSuggestion.visibility = View.GONE
                } else {
                    ui.recyclerViewSuggestion.visibility = View.VISIBLE
                }
                mentionAdapter?.notifyDataSetChanged()
                ui.recyclerViewSuggestion.scrollToPosition(0)
            }
        }
    }

    /**
     * Inserts a placeholder row, scrolls to it, sends the text, and then clears the input and the
     * reply target whether or not the send succeeds.
     */
    private fun postComment(text: String, groupIndex: Int, commentIndex: Int) {
        adapter.resetSwipeState()
        val parentIndex: Int
        if (replyCommentId != 0) {
            val position = viewModel.getComments().indexOfFirst { item ->
                item.idOutfitComment == replyCommentId
            }

            // The target comment is gone. resetState saves the text as a draft and sends it with
            // the same reply id, and a post error then finds -1 as the post stamp.
            if (position == -1) {
                resetState()
                clearReplyState()
                replyCommentId = 0
                return
            }

            ui.groupPosition = position

            replyCommentId = viewModel.getComments()[position].idOutfitComment
            // insert comment
            viewModel.addPostingComment(text, commentIndex, ui.groupPosition, replyCommentId)
            // A reply to a reply belongs to the group of the comment it answers, so its header is
            // found through replyTo.
            parentIndex = if (viewModel.getComments()[ui.groupPosition].isGroupType) {
                ui.groupPosition
            } else {
                viewModel.findGroupPosition(viewModel.getComments()[ui.groupPosition].replyTo)
            }
            if (parentIndex != -1) {
                viewModel.getComments()[parentIndex].childVisibleCount += 1
                // The new reply is expected in the last visible child slot. For example, a group
                // at 4 with 2 visible replies goes to a count of 3, so replyIndex is 7.
                val replyIndex = viewModel.getComments()[parentIndex].childVisibleCount + parentIndex
                adapter.notifyDataSetChanged()
                Handler().postDelayed({
                    // Get item height
                    val itemHeight = adapter.itemHeights[replyIndex] ?: 0
                    // After 200 ms, when the adapter has measured the row, it scrolls so that the
                    // new reply sits just above the input bar. The offset is the root height minus
                    // the toolbar, the row and the input height, and never less than 0.
                    val listAnswersHeight = ui.rootHeight -
                            requireActivity().dimen(R.dimen.toolBarHeight) -
                            itemHeight -
                            requireActivity().dimen(R.dimen.commentFragmentInputCommentHeight)
                    val offset = if (listAnswersHeight < 0) 0 else listAnswersHeight
                    ui.layoutManager.scrollToPositionWithOffset(replyIndex, offset)
                }, 200)
            }
        } else {
            // A top-level post appears at the top of the list, so the list scrolls to row 0.
            viewModel.addPostingComment(text, commentIndex, groupIndex, replyCommentId)
            adapter.notifyDataSetChanged()
            ui.recyclerViewComment.scrollToPosition(0)
            parentIndex = 0
        }

        // The result is tagged with the post stamp, and with ui.groupPosition as read when the
        // response arrives, so that the success handler can find the placeholder.
        viewModel.postComment(text, replyCommentId)
                .flatMap {
                    it.idPostStamp = commentIndex
                    it.groupPosition = ui.groupPosition
                    Single.just(it)
                }
                .applySingleSchedulers()
                .subscribe(this::handlePostCommentSuccess, {})

        // Stored after the request starts. The post-error subscriber in onViewCreated reads these
        // two values when an error arrives.
        lastPostedPosition = commentIndex
        lastPostedGroupIndex = parentIndex
        clearReplyState()

        replyCommentId = 0
    }

    /**
     * Replaces the placeholder with the server's comment and keeps insertPosition in step. A
     * top-level post always moves it down by one; a reply moves it only when the reply lands at or
     * before it.
     */
    private fun handlePostCommentSuccess(comment: Comment) {
        EventBus.publish(UpdateCommentEvent(outfitId, true))
        if (comment.replyTo == 0) {
            val position = viewModel.findPositionByPostStamp(comment.idPostStamp)
            if (position > -1) {
                comment.isPosting = false
                viewModel.getComments()[position] = comment
                adapter.notifyItemChanged(position, viewModel.getComments()[position])
            }
        } else {
            val parentIndex = viewModel.findGroupPosition(comment.replyTo)
            if (parentIndex == -1) return
            comment.isPosting = false
            viewModel.getComments()[parentIndex].replyCount += 1
            adapter.notifyItemChanged(parentIndex, viewModel.getComments()[parentIndex])
            // Assumes that the placeholder is still the group's last visible child, where
            // postComment put it.
            val replyIndex = parentIndex + viewModel.getComments()[parentIndex].childVisibleCount
            viewModel.getComments()[replyIndex] = comment
            adapter.notifyItemChanged(replyIndex, viewModel.getComments()[replyIndex])
            if (replyIndex > insertPosition) return
        }
        insertPosition += 1
    }

    /**
     * The error is cached first so that onBackFromFragment can show it again. It is shown now only
     * if this fragment is the current one in a MainNavigator parent's container.
     */
    private fun handlePostCommentError(e: ErrorWrapper, idPostStamp: Int, groupCommentId: Int) {
        // Cache error
        pendingPost = PostCommentError(e, idPostStamp, groupCommentId)

        // Skip the error while this screen is not on top
        val isCurrentScreen = if (parentFragment is MainNavigator) {
            (parentFragment as? BaseFragment)?.let {
                it.findCurrentFragment(it.getContainerId()) is CommentFragment
            } ?: false
        } else {
            false
        }
        if (!isCurrentScreen) return

        // Get specific http error
        replyCommentId = e.key as Int
        // Codes 400 and 700 get their own dialogs, 401 and 426 show nothing here, and every other
        // failure gets the general post-error dialog.
        if (e.throwable is ApiException) {
            val exception = e.throwable as ApiException
            when (exception.statusCode) {
                400 -> {
                    showPostErrorDialog(idPostStamp, groupCommentId,
                            getString(R.string.commentFragmentTitlePostCommentBadRequestError),
                            exception.errorMessage)
                    return
                }
                700 -> {
                    context?.let { context ->
                        context.showErrorDialog(e.throwable) {
                            pendingPost = null
                            if (idPostStamp == -1) {
                                restoreDraftAndShowInput()
                            } else {
                                deleteComment(idPostStamp, groupCommentId)
                            }
                        }
                    }
                    return
                }
                401 -> return
                426 -> return
            }
        }

        // Common error
        showPostErrorDialog(idPostStamp, groupCommentId,
                getString(R.string.commentFragmentTitlePostCommentError),
                getString(R.string.commentFragmentDescriptionPostCommentError))
    }

    /**
     * Records where undo must reinsert the rows, then shows the undo bar. If the bar is parked or
     * slid out, it slides in again; if it is already showing, only its countdown restarts.
     */
    private fun handleDeleteSuccess(position: Int, rs: DeleteCommentResult) {
        EventBus.publish(UpdateCommentEvent(outfitId, false, rs.commentCount))
        insertPosition = position

        if (activity == null) return

        val layoutParams = ui.tvUndoDelete.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let { params ->
            val isHiding = params.topMargin <= -requireActivity().dimen(R.dimen.commentFragmentTvUndoTopMargin)
            if (isHiding || ui.tvUndoDelete.translationX != 0f) {
                resetUndoBarThenSlideIn()
            } else {
                scheduleUndoAutoHide()
            }
        }

        // rs.itemCount rows are removed from the deleted position onward, and then the list is
        // reloaded from the view model.
        adapter.notifyItemRangeRemoved(position, rs.itemCount)
        viewModel.refreshCommentList()
                ?.applySingleSchedulers()
                ?.subscribe(
                        { adapter.notifyDataSetChanged() },
                        { showErrorDialogWithRetry(it, true) }
                )

        // When the removed row was the last visible reply, the group header is redrawn. Position 0
        // has no row above it and is skipped.
        if (position > 0 && viewModel.getComments()[position - 1].isGroupType) {
            if (viewModel.getComments()[position - 1].childVisibleCount == 0) {
                adapter.notifyItemChanged(
                        position - 1, viewModel.getComments()[position - 1]
                )
            }
        }
    }

    /**
     * Slides the undo bar out, puts rs.itemCount rows back at insertPosition, and scrolls to the
     * offset saved when the delete was made.
     */
    private fun handleUndoSuccess(rs: DeleteCommentResult) {
        adapter.resetSwipeState()
        EventBus.publish(UpdateCommentEvent(outfitId, true, rs.commentCount))
        if (deleteSlideAnimator == null) createDeleteSlideAnimator()
        deleteSlideAnimator?.start()

        if (rs.itemCount != 0) adapter.notifyItemRangeInserted(
                insertPosition,
                rs.itemCount
        )
        ui.layoutManager.scrollToPositionWithOffset(insertPosition, scrollTop)

        val comment = viewModel.getDeletedComment()
        // The group header of a restored reply is redrawn. With no deleted comment, -1 is passed
        // as the group id.
        val groupIndex = viewModel.findGroupPosition(comment?.replyTo ?: -1)
        if (groupIndex != -1) {
            adapter.notifyItemChanged(
                    groupIndex, viewModel.getComments()[groupIndex]
            )
        }
    }

    /**
     * New replies go right after the group header, or after the focused comment if one follows it.
     * For example, with the group at 2 and a focused row at 3, the rows are inserted from 4.
     */
    private fun handleLoadRepliesSuccess(position: Int, count: Int) {
        if (position < insertPosition) {
            insertPosition += count
        }
        adapter.setCurrentTime(viewModel.getCurrentTime())
        var insertStart = position + 1
        // Skip the focused comment shown right after the group
        if (viewModel.getComments()[insertStart].isCommentFocus) {
            insertStart = position + 2
        }
        adapter.notifyItemRangeInserted(insertStart, count)
        adapter.notifyItemChanged(position, viewModel.getComments()[position])
    }

    /**
     * After the dialog, a failure that is not a 404 closes the standalone screen, or finishes this
     * fragment inside a MainNavigator. A 404 also returns a not-found flag with RESULT_OK.
     */
    private fun handleShowDialogWhenErrorThenBack(logError: Throwable) {
        val activity = activity ?: return

        activity.showErrorDialog(logError) {
            val statusCode = (logError as? ApiException)?.statusCode
            if (statusCode == null || statusCode != 404) {
                if (parentFragment !is MainNavigator) {
                    this@CommentFragment.activity?.navigateBack()
                    return@showErrorDialog
                }
            } else {
                if (parentFragment !is MainNavigator) {
                    this@CommentFragment.activity?.setResult(
                            Activity.RESULT_OK, Intent().apply {
                                putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                            }
                    )
                    this@CommentFragment.activity?.finish()
                    this@CommentFragment.activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                    return@showErrorDialog
                }
                setFragmentResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                })
            }
            finishFragment()
        }
    }

    // Reloads the whole list; the focus response is used when reloading fails
    private fun handleGetCommentFocusSuccess(data: CommentResponse) {
        viewModel.loadComments(outfitId).applySingleSchedulers()
                .subscribe(this::handleGetCommentsSuccess, { handleGetCommentsSuccess(data) })
    }

    /**
     * The first argument is a post stamp and the second is a group comment id, despite the
     * parameter names. The failed placeholder is removed and its text goes back into the input.
     */
    private fun deleteComment(groupIndex: Int, commentIndex: Int) {
        if (replyCommentId == 0) {
            val position = viewModel.findPositionByPostStamp(groupIndex)
            if (position != -1) {
                ui.edtComment.setText(viewModel.getComments()[position].commentDetail)
                viewModel.getComments().removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        } else {
            // For a reply, the group's last visible child is taken to be the failed placeholder,
            // so the group's count is reduced by one.
            val position = viewModel.findGroupPosition(commentIndex)
            if (position != -1) {
                val replyIndex = viewModel.getComments()[position].childVisibleCount + position
                ui.edtComment.setText(viewModel.getComments()[replyIndex].commentDetail)
                ui.replyLayout.visibility = View.VISIBLE
                viewModel.getComments().removeAt(replyIndex)
                viewModel.getComments()[position].childVisibleCount -= 1
                adapter.notifyItemRemoved(replyIndex)
            }
        }
        activity?.openKeyboard(ui.edtComment)
        ui.edtComment.setSelection(ui.edtComment.text.length)
    }

    /**
     * A blank keyword clears and hides the suggestions. Otherwise the mention adapter is attached
     * and a search starts; its result comes back through the search stream subscribed in
     * onViewCreated.
     */
    private fun searchMentionUsers(s: String) {
        if (s.isBlank()) {
            ui.recyclerViewSuggestion.visibility = View.GONE
            viewModel.getMentionUsers().clear()
            mentionAdapter?.notifyDataSetChanged()
        } else {
            if (ui.recyclerViewSuggestion.adapter != mentionAdapter) {
                ui.recyclerViewSuggestion.adapter = mentionAdapter
            }
            viewModel.search(ui.edtComment.text.toString(), s, ReportAdapter.SearchType.MENTION)
        }
    }

    /**
     * Works like searchMentionUsers, but swaps in the hashtag adapter and searches hashtags.
     */
    private fun searchHashtag(s: String) {
        if (s.isBlank()) {
            ui.recyclerViewSuggestion.visibility = View.GONE
            viewModel.getHashtags().clear()
            hashtagAdapter?.notifyDataSetChanged()
        } else {
            if (ui.recyclerViewSuggestion.adapter != hashtagAdapter) {
                ui.recyclerViewSuggestion.adapter = hashtagAdapter
            }
            viewModel.search(ui.edtComment.text.toString(), s, ReportAdapter.SearchType.HASH_TAG)
        }
    }

    /**
     * Records the cursor index so that updateSuggestionVisibility can later tell whether the
     * cursor has moved.
     */
    fun searchMentionOrHashtag(text: String, selectionIndex: Int) {
        activeMentionIndex = selectionIndex
        viewModel.findSearchKeyword(text, selectionIndex).applySingleSchedulers()
                .subscribe({
                    // 2: mention, 1: hashtag
                    if (it.type == 2) {
                        mentionStart = it.index
                        searchMentionUsers(it.value)
                    } else if (it.type == 1) {
                        searchHashtag(it.value)
                        hashtagStart = it.index
                    }
                }, {})
    }

    /**
     * Keeps the current text as a draft, marks the last post stamp as -1, and sends the text while
     * ignoring that request's own result and error.
     */
    private fun resetState() {
        lastPostedPosition = -1
        draftText = ui.edtComment.text.toString()
        viewModel.postComment(draftText, replyCommentId).applySingleSchedulers()
                .subscribe({}, {})
    }

    /**
     * Unlike clearReplyState, this also forgets the reply target.
     */
    fun clearInput() {
        replyCommentId = 0
        ui.replyLayout.visibility = View.GONE
        ui.edtComment.text.clear()
    }

    fun clearSearchResults() {
        viewModel.getMentionUsers().clear()
        viewModel.getHashtags().clear()
        hashtagAdapter?.notifyDataSetChanged()
        mentionAdapter?.notifyDataSetChanged()
        ui.recyclerViewSuggestion.visibility = View.GONE
    }

    private fun clearReplyState() {
        ui.replyLayout.visibility = View.GONE
        ui.edtComment.setText("")
    }

    /**
     * Parks the bar first and slides it in 400 ms later, reusing the slide-in animator once it
     * exists.
     */
    private fun resetUndoBarThenSlideIn() {
        resetUndoBar()

        Handler().postDelayed({
            if (undoSlideInAnimator != null) {
                undoSlideInAnimator?.start()
            } else {
                startUndoSlideIn()
            }
        }, 400)
    }

    /**
     * Moves the bar above its parent by its slide-down height and clears the sideways offset,
     * which is the starting state for the next slide-in.
     */
    private fun resetUndoBar() {
        if (activity == null) return

        val layoutParams = ui.tvUndoDelete.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            it.topMargin = -requireActivity().dimen(R.dimen.commentFragmentTvUndoHeightSlideDown)
        }
        ui.tvUndoDelete.layoutParams = layoutParams
        ui.tvUndoDelete.translationX = 0f
    }

    /**
     * The same reset as resetUndoBar, applied to the report bar.
     */
    private fun resetMentionUndoBar() {
        if (activity == null) return

        val layoutParams = ui.tvUndoReport.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            it.topMargin = -requireActivity().dimen(R.dimen.commentFragmentTvUndoHeightSlideDown)
        }
        ui.tvUndoReport.layoutParams = layoutParams
        ui.tvUndoReport.translationX = 0f
    }

    private fun resetMentionUndoBarThenSlideIn() {
        resetMentionUndoBar()
        Handler().postDelayed({
            if (mentionUndoSlideInAnimator != null) {
                mentionUndoSlideInAnimator?.start()
            } else {
                showMentionUndoBar()
            }
        }, 400)
    }

    /**
     * Built on the first delete and reused after that by resetUndoBarThenSlideIn.
     */
    private fun startUndoSlideIn() {
        if (activity == null) return

        val marginTop = requireActivity().dimen(R.dimen.commentFragmentTvUndoHeightSlideDown)

        undoSlideInAnimator = ValueAnimator.ofInt(marginTop)
        undoSlideInAnimator?.apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val layoutParams = ui.tvUndoDelete.layoutParams as? RelativeLayout.LayoutParams
                layoutParams?.topMargin = animatedValue
                ui.tvUndoDelete.layoutParams = layoutParams

                if (animatedValue == marginTop) {
                    ui.tvUndoDelete.isEnabled = true
                    scheduleUndoAutoHide()
                }
            }
        }
        undoSlideInAnimator?.start()
    }

    /**
     * A new delete cancels the earlier countdown. When the timer fires, the bar slides out and
     * stops taking taps.
     */
    private fun scheduleUndoAutoHide() {
        undoDisposables.clear()
        undoDisposables.add(undoTimer.subscribe {
            if (undoSlideOutAnimator == null) createUndoSlideOutAnimator()
            undoSlideOutAnimator?.start()
            ui.tvUndoDelete.isEnabled = false
        })
    }

    private fun createUndoSlideOutAnimator() {
        activity?.let {
            undoSlideOutAnimator = ValueAnimator.ofInt(it.screenWidth())
            undoSlideOutAnimator!!.apply {
                duration = 600
                interpolator = AccelerateInterpolator()

                addUpdateListener {
                    val animatedValue = (it.animatedValue as Int).toFloat()
                    ui.tvUndoDelete.translationX = animatedValue

                    if (animatedValue == activity?.let { it1 -> it1.screenWidth().toFloat() }) {
                        resetUndoBar()
                    }
                }
            }
        }
    }

    /**
     * When a pushed screen is popped, a cached post error is shown again.
     */
    override fun onBackFromFragment(fragment: Fragment) {
        super.onBackFromFragment(fragment)
        pendingPost?.let {
            handlePostCommentError(it.error, it.idPostStamp, it.replyToGroup)
        }
    }

    /**
     * Results from pushed screens: 3331 is the user profile and 3636 is the report screen. Both
     * clear the request lock; the cached post error is cleared unless the profile closes without a delete.
     */
    override fun handleFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // The cached error is taken out first, so it survives only in the branch that puts it
        // back.
        val cachedPost = pendingPost
        pendingPost = null
        isRequesting = false

        when (requestCode) {
            3331 -> {
                val isDeleted = data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) ?: false

                if (resultCode == Activity.RESULT_OK && isDeleted) {
                    setFragmentResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", true)
                        // data is non-null here because isDeleted can only be true when data
                        // exists.
                        putExtra("KEY_DELETE_ID_OUTFIT", data!!.getIntExtra("KEY_DELETE_ID_OUTFIT", -1))
                    })
                    finishFragment()
                } else {
                    // The cached error is put back and then shown again through
                    // onBackFromFragment; the new UserProfileFragment serves only as its argument.
                    pendingPost = cachedPost
                    onBackFromFragment(UserProfileFragment())
                }
            }

            3636 -> {
                val isReported = data?.getBooleanExtra("report_success_state", false) ?: false

                if (resultCode == Activity.RESULT_OK && isReported) {
                    val layoutParams = ui.tvUndoReport.layoutParams as? RelativeLayout.LayoutParams

                    layoutParams?.let { params ->
                        val isHiding =
                                params.topMargin <= -requireActivity().dimen(R.dimen.commentFragmentTvUndoTopMargin)
                        if (isHiding || ui.tvUndoReport.translationX != 0f) {
                            resetMentionUndoBarThenSlideIn()
                        } else {
                            startMentionUndoCountdown()
                        }
                    }
                } else {
                    // When nothing was reported, the screen is refreshed.
                    refreshFragment()
                }
            }
        }
    }

    /**
     * The view model's progress stream drives the host activity's progress indicator.
     */
    override fun bindViewModel() {
        addDisposables(viewModel.getStateProgress().applySchedulers()
                .subscribe(this::handleProgressDialog)
        )
    }

    override fun isHandleBackPressed(): Boolean = false

    /**
     * Results from ReportActivity arrive here. A successful report shows the report bar, and every
     * 3636 result then refreshes the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pendingPost = null
        isRequesting = false

        if (requestCode == 3636) {
            val isReported = data?.getBooleanExtra("report_success_state", false) ?: false

            if (resultCode == Activity.RESULT_OK && isReported) {
                val layoutParams = ui.tvUndoReport.layoutParams as? RelativeLayout.LayoutParams

                layoutParams?.let { params ->
                    val isHiding =
                            params.topMargin <= -requireActivity().dimen(R.dimen.commentFragmentTvUndoTopMargin)
                    if (isHiding || ui.tvUndoReport.translationX != 0f) {
                        resetMentionUndoBarThenSlideIn()
                    } else {
                        startMentionUndoCountdown()
                    }
                }
            }
            refreshFragment()
        }
    }

    /**
     * Missing arguments read as 0 or false, because Bundle returns those defaults for absent keys.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.run {
            outfitId = getInt("id_outfit")
            fromNotification = getBoolean("from_notification")
            replyTo = getInt("reply_to")
            sinceIdComment = getInt("since_id_comment")
            showKeyboard = getBoolean("show_keyboard")
        }
        val bridge = CommentBridge()
        val repository = CommentService()
        viewModel = CommentViewModel(bridge, repository, outfitId)

        setupAdapters()

        ui = CameraUi(adapter)

        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    /**
     * Cancels any pending auto-hide timers, so their callbacks cannot run after the fragment has
     * left its activity.
     */
    override fun onDetach() {
        super.onDetach()
        undoDisposables.clear()
        mentionDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logFirebaseEvent(ScreenViewEvent())
        setupTouchToHideKeyboard()

        // A screen opened from a notification loads the focused comments first;
        // handleGetCommentFocusSuccess then reloads the full list.
        if (fromNotification) {
            viewModel.getCommentsFocus(outfitId, sinceIdComment, replyTo).applySingleSchedulers()
                    .subscribe(this::handleGetCommentFocusSuccess, this::handleShowDialogWhenErrorThenBack)
        } else {
            viewModel.loadComments(outfitId).applySingleSchedulers()
                    .subscribe(this::handleGetCommentsSuccess, this::handleShowDialogWhenErrorThenBack)
        }

        // Results whose search text no longer matches the input are dropped, so a slow reply
        // cannot show suggestions for an earlier query.
        viewModel.getSearchResult().applySchedulers()
                .filter {
                    if (it is MentionSearchResponse) {
                        ui.edtComment.text.toString() == it.textSearch
                    } else {
                        (it as HashtagSearchResponse).textSearch == ui.edtComment.text.toString()
                    }
                }
                .subscribe(this::handleSearchHashtagOrMentionSuccess, {})

        viewModel.getSearchError().applySchedulers()
                .subscribe(this::handleErrorWhenSearchHashtagOrMention, {})

        // The group comment id is read when the error arrives, from the row at
        // lastPostedGroupIndex.
        viewModel.getPostCommentError().applySchedulers()
                .subscribe({
                    handlePostCommentError(it, lastPostedPosition,
                            viewModel.getComments()[lastPostedGroupIndex].idOutfitComment)
                }, {})
    }

    companion object {
        /**
         * Packs every value into the argument bundle that onCreateView reads back.
         */
        fun newInstance(outfitId: Int, fromNotification: Boolean, sinceIdComment: Int, replyTo: Int, showKeyboard: Boolean): CommentFragment {
            return CommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("id_outfit", outfitId)
                    putInt("reply_to", replyTo)
                    putInt("since_id_comment", sinceIdComment)
                    putBoolean("from_notification", fromNotification)
                    putBoolean("show_keyboard", showKeyboard)
                }
            }
        }
    }
}
