/*
 * Drives a comment thread screen for one target: it loads comments page by page, shows replies
 * under their parent behind a controller row that opens and closes them, and lets the user post,
 * reply, delete with undo, report, and complete @user and hashtag tokens from server suggestions.
 * Every change to the comment list is made on the mutable items list and then pushed to the screen
 * by submitItems, which updates the one Section shown by the main RecyclerView. Results arrive as
 * LiveData from the fragment-scoped CommentViewModel and the activity-scoped ProfileViewModel, and
 * observeViewModel routes each stream to a handler that edits items, the input or the suggestion
 * lists. onViewCreated must run initView before observeViewModel, because the infinite scroll
 * listener needs the layout manager made there, and initData runs last to start the first loads. A
 * new comment appears at once under a temporary id and is later matched to the server answer by
 * that id.
 */
package com.dorritor.circle.architecture.ui.comment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.CommentError
import com.dorritor.circle.data.model.CommentPageType
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserGalroLio
import com.dorritor.circle.data.model.valueToCommentPageType
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.request.PostCommentBody
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.data.source.remote.response.MentionResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.report.ReportActivity
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import commentitems.SpacingDecoration
import com.dorritor.circle.databinding.FragmentCommentBinding
import app.dialog2.DialogBuilder
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import extensions.backToMain
import app.extensions.customAlert
import extensions.getAvatarSize
import com.dorritor.circle.extension.hideSoftKeyboard
import app.extensions.parseComment
import extensions.setToolbarWithoutBackArrow
import app.extensions.showErrorDialog
import com.dorritor.circle.extension.showKeyboardDelayed
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.dorritor.circle.util.showAlertDialog
import app.deeplink.SnackbarHelper
import app.deeplink.showSnackbar
import com.dorritor.circle.architecture.data.entities.DeleteCommentParameter
import app.feed.model.CommentReplyState
import com.dorritor.circle.architecture.data.entities.CommentResponse
import app.feed.model.OpenReplyState
import com.dorritor.circle.architecture.data.entities.Comment
import com.dorritor.circle.architecture.data.entities.PostCommentParameter
import app.feed.model.ViewWithPosition
import zk.MainTabFragment
import observer.handle
import observer.handleWithLoading
import org.jetbrains.anko.intentFor
import com.dorritor.circle.architecture.data.share.OutfitCommentInfo
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.toast2.ToastData
import com.dorritor.circle.architecture.domain.usecases.comment.CommentPostUseCase

/**
 * Created through newInstance, whose argument keys onCreateView reads back.
 */
class CommentFragment : NewBaseFragment() {

    /**
     * Adapter of the main comment list; initView adds commentSection to it, so every row it shows
     * comes from items through submitItems.
     */
    private val commentAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 1
        }
    }

    /**
     * Adapter of the hashtag suggestion list, holding hashtagSection, which showHashtagSuggestions
     * fills.
     */
    private val hashtagAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 1
        }
    }

    /**
     * Adapter of the user suggestion list, holding mentionSection, which showMentionSuggestions
     * fills.
     */
    private val mentionAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 1
        }
    }

    /**
     * Adapter of the horizontal row of suggested questions; initView adds one CommentSuggestItem
     * per entry of stringArray.
     */
    private val suggestionAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 1
        }
    }


    /**
     * Texts of the suggested questions in display order; onSuggestionSelected reports the 1-based
     * index of a tapped text, so this order defines those analytics values. Assigned only in
     * initView.
     */
    private lateinit var stringArray: MutableList<String>

    /**
     * Activity-scoped view model whose current user profile supplies the avatar image bound in
     * bindUserProfile.
     */
    private lateinit var mainViewModel: ProfileViewModel

    private var avatarSize = 0
    private var replyAvatarSize = 0
    /**
     * Rows taken out of the list by the last prepareDeletion, in list order; applyDeletion puts
     * them back at selectedPosition. Assigned only in prepareDeletion, so applyDeletion relies on
     * that having run first.
     */
    private lateinit var readyToRemoved: MutableList<Group>
    /**
     * Row chosen for deletion by onDeleteClicked; while it is null, applyDeletion does nothing.
     */
    private var selectedItem: Group? = null
    /**
     * Index in items where the deleted rows start; prepareDeletion can move it to the reply
     * controller's index so a restore re-inserts the controller first. clearSelection sets it back
     * to -1.
     */
    private var selectedPosition: Int = -1
    // Mutable main list to keep items
    private val items = mutableListOf<Group>()

    /**
     * Comment whose deletion was requested; onUndoDelete sends its id and clearSelection resets
     * it.
     */
    private var pendingDeleteComment: Comment? = null

    // Sections

    private val commentSection = Section()
    private val mentionSection = Section()
    private val hashtagSection = Section()


    /**
     * Id of the target whose comments are shown; it is sent with every load, post, delete, counter
     * update and report.
     */
    private var targetId: Int = 0
    /**
     * Id passed to requestOutfitList when the screen is opened from a notification.
     */
    private var replyTo: Int = 0
    /**
     * When true, the input is focused and the keyboard opened after the first page is applied.
     */
    private var showKeyboard = false
    /**
     * Paging cursor: 0 asks for the first page, and after each page it takes response.nextSinceId;
     * the infinite scroll listener only asks for more while it is not 0.
     */
    private var sinceId = 0
    /**
     * Set from the arguments; makes initData load a single comment first and turns on the reply
     * reordering in applyReplyPage.
     */
    private var fromNotification = false
    private val screenName: String = "GalroLio-Comments"


    /**
     * Single-comment response from the notification load, held until the first page arrives so
     * applyCommentPage can put it on top; set back to null once used.
     */
    private var pendingResponse: CommentResponse? = null
    /**
     * Id of the reply shown from a notification, used to reorder that reply when its siblings are
     * loaded.
     */
    private var firstCommentId = -1

    /**
     * Size used for comment pages, suggestion searches and reply loads.
     */
    private var pageSize = 20
    private var commentError: CommentError? = null
    private lateinit var binding: FragmentCommentBinding
    /**
     * Blocks new profile lookups from mention taps and profile taps; it is set by onMentionTapped
     * and cleared only by onProfileIdError or a return from another screen.
     */
    private var isRequesting = false
    /**
     * Assigned in observeViewModel; loadNextPage checks isInitialized before using it.
     */
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    /**
     * Assigned in initView; scrollToPosition and the scroll listener read visible positions from
     * it.
     */
    private lateinit var commentLinearLayoutManager: LinearLayoutManager

    /**
     * Kind of token the last search was made for; TextMode makes searchSuggestions do nothing.
     */
    private var mentionMode: MentionMode = MentionMode.TextMode
    /**
     * Token text after its leading symbol, sent as the suggestion query.
     */
    private var mentionQuery: String = ""

    /**
     * Current user, built when currentUserIdResult succeeds; while it is null, posting adds and
     * sends nothing and no comment counts as the user's own in the menu.
     */
    private var galroLio: UserGalroLio? = null

    // Temporary ID for new comment (without API response)
    private var tempCommentId = 111

    /**
     * Hashtag pattern with a 1 to 99 repetition bound appended to the last element of
     * Hashtag.REGEX; used both to spot the token being typed and to replace it in insertMention.
     */
    private val hashtagRegex = Hashtag.REGEX + "{1,99}"

    /**
     * Hashtag and user matches found before the caret on the last text change; each list is
     * cleared only when the new text has at least one match of its kind, and both are cleared by
     * resetInput.
     */
    private val mentionMatches = ArrayList<MentionMatch>()
    private val hashtagMatches = ArrayList<MentionMatch>()

    /**
     * Row the reply bar points at; it is stored with the post so success and failure handlers can
     * find the parent later, even after another reply has started.
     */
    private var replyTarget: Group? = null
    /**
     * Top-level comment a reply goes under; for a tapped reply it is that reply's parent, so
     * replies stay one level deep.
     */
    private var replyTargetComment: Comment? = null

    /**
     * Caret position recorded on each text change; onSelectionChanged compares against it to
     * notice a caret move made without typing.
     */
    private var cursorPosition: Int = -1

    /**
     * Page type from the arguments; chooses the report keys and is returned in result intents.
     */
    private var pageType: CommentPageType = CommentPageType.OUTFIT
    /**
     * True while the text before the caret ends in a user or hashtag token; suggestion results
     * that arrive after it turns false are dropped.
     */
    private var isMentionActive: Boolean = false


    private var lastIndex: Int = -1

    /**
     * Keeps one error dialog open at a time; each dialog path clears it when its callback runs.
     */
    private var isErrorShowing = false
    /**
     * True while the comment popup menu is open; profile, hashtag and mention taps are ignored
     * meanwhile.
     */
    private var isPopupShowing = false
    private var popupMenu: PopupMenu? = null

    /**
     * Factory used for both CommentViewModel and ProfileViewModel in onCreateView.
     */
    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var viewModel: CommentViewModel


    /**
     * Opens the option menu for a tapped comment row. Item ids are 0 reply, 1 delete and 2 report,
     * matched by onMenuAction. The author of the comment gets reply and delete; others get reply
     * and report, plus delete when isCurrentCommentSelected is true. A row without a comment gets
     * an empty menu.
     */
    private fun showCommentMenu(view: ViewWithPosition) {
        // Only one popup exists at a time; the old one is closed before the new one replaces it.
        popupMenu?.dismiss()
        val ctx = context ?: return

        // Get view position
        val viewLocation = IntArray(2)
        val bottomLocation = IntArray(2)
        view.view.getLocationInWindow(viewLocation)

        // The bottom edge is the suggestion row's line while that row is visible, otherwise the
        // input line.
        val bottomView = if (binding.groupSuggestComment.visibility == View.VISIBLE) binding.viewCommentSuggestLine else binding.viewCommentInputLine

        bottomView.getLocationInWindow(bottomLocation)

        // Calculate bottom positions
        val viewBottom = viewLocation[1] + view.view.measuredHeight
        // If the row ends below that edge, its lower part lies behind the input area, so the menu
        // is anchored to the edge view instead of the row; a row ending at y 1800 with the edge
        // ending at 1700 anchors to the edge.
        val bottomViewBottom = bottomLocation[1] + bottomView.measuredHeight


        println("view  postion x: ${viewLocation[0]}   y:  ${viewLocation[1]}   bottom: ${viewBottom}")
        println("view  postion x: ${bottomLocation[0]}   y:  ${bottomLocation[1]}   bottom: ${bottomViewBottom}")

        // Create popup
        popupMenu = if (viewBottom > bottomViewBottom) {
            PopupMenu(ctx, bottomView, Gravity.RIGHT)
        } else {
            // Use the view for popup anchor
            PopupMenu(ctx, view.view, Gravity.RIGHT)
        }

        // Get comment and add menu items
        val comment = getCommentAt(view.position)
        if (comment != null) {
            // If current user owns the comment
            if (galroLio != null && galroLio?.id == comment.userApp.id
            ) {
                popupMenu?.menu?.add(0, 0, 0, ctx.getString(R.string.comment_option_buttonReply))
                // Show delete menu item
                popupMenu?.menu?.add(1, 1, 1, ctx.getString(R.string.comment_option_buttonDelete))
            } else {
                popupMenu?.menu?.add(0, 0, 0, ctx.getString(R.string.comment_option_buttonReply))
                // Show report menu item for other's comments
                popupMenu?.menu?.add(0, 2, 0, ctx.getString(R.string.comment_option_buttonReport))
                // Delete is also offered on other users' comments when the view model reports true
                // here.
                if (viewModel.isCurrentCommentSelected()) {
                    popupMenu?.menu?.add(1, 1, 1, ctx.getString(R.string.comment_option_buttonDelete))
                }

            }
        }

        // Set item click listener
        popupMenu?.setOnMenuItemClickListener { menuItem ->
            onMenuItemSelected(view, menuItem)
        }

        // Set dismiss listener
        popupMenu?.setOnDismissListener { menu ->
            onMenuDismissed(menu)
        }

        // Show the popup
        isPopupShowing = true
        // isPopupShowing is set before showing and cleared by the dismiss listener.
        popupMenu?.show()
    }

    /**
     * Shows a snackbar at the anchor view; when hasAction is true its undo button runs
     * onUndoClicked.
     */
    private fun showSnackBar(hasAction: Boolean, message: Int) {
        val context = requireContext()

        context.showSnackbar(
            binding.snackBarAnchorView,
            toastData = ToastData(
                getString(message), R.string.comment_toast_buttonUndo, hasAction
            ),
            action = {
                onUndoClicked()
            })
    }

    /**
     * Runs the action and returns false, reporting the click to PopupMenu as not consumed.
     */
    private fun onMenuItemSelected(view: ViewWithPosition, menuItem: MenuItem?): Boolean {
        menuItem?.let {
            onMenuAction(it.itemId, view.position)
        }
        return false
    }

    /**
     * Undo from the delete snackbar hands control to the view model through requestReload.
     */
    private fun onUndoClicked() {
        viewModel.requestReload()
    }

    private fun onMenuDismissed(menu: PopupMenu) {

        isPopupShowing = false
    }

    /**
     * Scrolls to an index, smoothly when it is near the visible range and with a jump first when
     * it is far. The gap is measured from the nearest visible edge; from 15 rows on, the list
     * jumps to 14 rows short of the target and smooth-scrolls the rest. With rows 40 to 50
     * visible, target 5 has gap 35, so it jumps to 19 and glides to 5; target 45 has gap 0 and
     * just glides.
     */
    private fun scrollToPosition(positionIndex: Int) {
        val first = commentLinearLayoutManager.findFirstVisibleItemPosition()
        val last = commentLinearLayoutManager.findLastVisibleItemPosition()

        val maxSteps = 15

        val gap = if (positionIndex < first) {
            first - positionIndex
        } else if (positionIndex > last) {
            positionIndex - last
        } else {
            0
        }

        if (gap < maxSteps) {
            binding.rvCommentList.smoothScrollToPosition(positionIndex)
            return
        }
        if (positionIndex < first) {
            binding.rvCommentList.scrollToPosition(positionIndex + maxSteps - 1)
            binding.rvCommentList.smoothScrollToPosition(positionIndex)
        } else if (positionIndex > last) {
            binding.rvCommentList.scrollToPosition(positionIndex - maxSteps + 1)
            binding.rvCommentList.smoothScrollToPosition(positionIndex)
        }
    }

    /**
     * Sends a hashtag search result to the suggestion list, or its error to the error dialog.
     */
    private fun onHashtagSearchState(listResource: Resource<HashtagResponse>) {

        handle(listResource, success = { result ->

            showHashtagSuggestions(result)
        }, failure = { error ->
            onHashtagSearchError(error)
        })
    }

    private fun onCommentTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            hideSuggestions()
            return
        }
        val cursorPosition = binding.etCommentInput.selectionStart
        val prefix = s.toString().substring(0, cursorPosition)
        val patternHashtag = Pattern.compile(hashtagRegex)
        val matcherHashtag: Matcher = patternHashtag.matcher(prefix)
        var hasItemHashtag = false
        while (matcherHashtag.find()) {
            // The list is cleared on the first new match, so text without hashtags leaves older
            // entries; hasItemHashtag keeps those stale entries from starting a search.
            if (!hasItemHashtag) {
                hashtagMatches.clear()
                hasItemHashtag = true
            }
            val start = matcherHashtag.start()
            val end = matcherHashtag.end()
            val hashtag = matcherHashtag.group()
            hashtagMatches.add(MentionMatch(start, end, hashtag, MentionMode.MentionHashTagType))
        }
        // An @ followed by 1 to 50 non-whitespace characters.
        val patternUser: Pattern = Pattern.compile("((@)([^\\s]){1,50})")
        val matcherUser: Matcher = patternUser.matcher(prefix)
        var hasItemMention = false
        while (matcherUser.find()) {
            if (!hasItemMention) {
                mentionMatches.clear()
                hasItemMention = true
            }
            val start = matcherUser.start()
            val end = matcherUser.end()
            val user = matcherUser.group()
            mentionMatches.add(MentionMatch(start, end, user, MentionMode.MentionUserType))
        }

        if (hashtagMatches.size > 0 && hashtagMatches.last().end == cursorPosition && hasItemHashtag) {
            // Every # is removed from the hashtag text, while for users only the first @ is
            // removed.
            mentionQuery = hashtagMatches.last().regionStr.replace("#", "")
            mentionMode = MentionMode.MentionHashTagType
            isMentionActive = true
            searchSuggestions()
        } else if (mentionMatches.size > 0 && mentionMatches.last().end == cursorPosition && hasItemMention) {
            mentionQuery = mentionMatches.last().regionStr.replaceFirst("@", "")
            mentionMode = MentionMode.MentionUserType
            isMentionActive = true
            searchSuggestions()
        } else {
            // The caret is not at a token end, so suggestions close and late search results will
            // be ignored.
            isMentionActive = false
            hideSuggestions()
        }
    }

    /**
     * Shows hashtag results only if the input still has text, the list is not empty and a token is
     * still active, since the result can arrive after the user has moved on. With a token active,
     * a null list leaves the shown suggestions unchanged.
     */
    private fun showHashtagSuggestions(response: HashtagResponse) {
        val input = binding.etCommentInput.text
        if (input != null && input.toString().length == 0) {
            hideSuggestions()
            return
        }
        if (response.hashtagList != null && response.hashtagList!!.isEmpty()) {
            hideSuggestions()
            return
        }

        if (!isMentionActive) {
            hideSuggestions()
            return
        }
        val list: MutableList<Group> = ArrayList<Group>()
        if (response.hashtagList != null) {
            for (item in response.hashtagList!!) {
                list.add(CommentMentionHashtagItem(item, viewModel))
            }
            hashtagSection.update(list)
            if (binding.rvCommentMentionHashtagList.visibility == View.GONE) binding.rvCommentMentionHashtagList.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the suggested questions only when ownOutfit is false, the reply bar is hidden and the
     * input is empty or blank, scrolling them back to the first chip; every caller passes
     * isCurrentCommentSelected as ownOutfit.
     */
    private fun refreshRecommendationVisibility(ownOutfit: Boolean) {
        val shouldShow = !ownOutfit && binding.groupReplyModeViews.visibility == View.GONE
        val currentText = binding.etCommentInput.text
        if (shouldShow && (currentText?.isBlank() ?: true)) {
            binding.groupSuggestComment.visibility = View.VISIBLE
            binding.rvCommentSuggestList.scrollToPosition(0)
        } else {
            binding.groupSuggestComment.visibility = View.GONE
        }

    }

    private fun onHashtagSearchError(it: Throwable) {
        showErrorIfNeeded(it)
    }

    /**
     * Remembers the row and its index for the delete flow and asks the view model to delete the
     * comment; the rows are removed only by prepareDeletion, which runs when deleteResult reports
     * success. The index must lie inside items; only negative values and an empty list are
     * rejected here.
     */
    private fun onDeleteClicked(position: Int) {
        if (position < 0 || items.isEmpty())
            return

        selectedItem = items[position]
        selectedPosition = position

        getCommentAt(position)?.let { deleteComment ->
            pendingDeleteComment = deleteComment
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnDelete",
                )
            )
            viewModel.requestDeleteComment(
                DeleteCommentParameter(
                    targetId,
                    deleteComment.idOutfitComment
                )
            )
        }
    }

    /**
     * Shows a just-submitted comment before the server answers: a top-level comment (replyTo 0)
     * goes on top, marked as posting, and the list scrolls there; a reply is placed by
     * insertReply.
     */
    private fun addLocalComment(outfitComment: Comment) {
        if (outfitComment.replyTo == 0) {
            val item =
                CommentParentItem(outfitComment, viewModel, avatarSize)
                    .apply {
                        currentTimeInMilli = outfitComment.commentPostDatetime
                        isPosting = true
                    }
            items.add(0, item)
            submitItems()
            scrollToPosition(0)
        } else {
            insertReply(outfitComment)
        }
    }

    /**
     * Sends a user search result to the suggestion list or its error to the error dialog; the
     * loading state does nothing.
     */
    private fun onMentionSearchState(listResource: Resource<MentionResponse>) {

        handleWithLoading(listResource, onLoading = {
        }, success = { result ->
            showMentionSuggestions(result)
        }, error = { error ->
            onMentionSearchError(error)
        })
    }

    private fun onReplyClicked(position: Int) {
        val item = commentSection.getGroup(position)
        when (item) {
            is CommentParentItem -> {
                binding.groupReplyModeViews.visibility = View.VISIBLE
                replyTargetComment = item.comment
            }

            is CommentReplyItem -> {
                binding.groupReplyModeViews.visibility = View.VISIBLE
                replyTargetComment = item.parentComment
            }

            else -> return // do nothing if not valid comment item
        }
        replyTarget = item
        replyTargetComment?.let { comment ->
            val userName = if (item is CommentReplyItem) {
                item.comment.userApp.userName
            } else {
                comment.userApp.userName
            }
            val replyText = "@" + userName
            binding.tvCommentReplyModeUsername.text = getString(R.string.comment_replyHint_replyingTo, replyText)
            // The input is replaced by the shareAtSymbol string built from the name plus a space,
            // and the caret goes to its end so typing continues after it.
            binding.etCommentInput.setText(getString(R.string.shareAtSymbol, "$userName "))
            binding.etCommentInput.setSelection(binding.etCommentInput.length())
            activity?.showKeyboardDelayed(binding.etCommentInput) // Show keyboard
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnReply",
                )
            )

        }
        refreshRecommendationVisibility(viewModel.isCurrentCommentSelected())
    }

    /**
     * Clears the typed text, both match lists and the reply bar; replyTarget and
     * replyTargetComment keep their values.
     */
    private fun resetInput() {
        binding.etCommentInput.setText("")
        hashtagMatches.clear()
        mentionMatches.clear()
        binding.groupReplyModeViews.visibility = View.GONE

    }

    /**
     * Same checks as showHashtagSuggestions, then fills mentionSection with one row per user and
     * shows the list.
     */
    private fun showMentionSuggestions(listResource: MentionResponse) {
        val input = binding.etCommentInput.text

        if (input != null && input.toString().length == 0) {
            hideSuggestions()
            return
        }

        if (listResource.mentionsUsers.isEmpty()) {
            hideSuggestions()
            return
        }
        if (!isMentionActive) {
            hideSuggestions()
            return
        }

        val list: MutableList<Group> = ArrayList<Group>()
        var item: Group

        for (user in listResource.mentionsUsers) {
            item = CommentMentionUserItem(user, viewModel)
            list.add(item)
        }
        mentionSection.update(list)
        if (binding.rvCommentMentionUserList.visibility == View.GONE) binding.rvCommentMentionUserList.visibility = View.VISIBLE
    }


    /**
     * Starts the search for the current token; user and hashtag queries go to different view model
     * calls, both limited to pageSize.
     */
    private fun searchSuggestions() {
        when (mentionMode) {
            MentionMode.MentionUserType -> viewModel.getSuggestUser(mentionQuery, pageSize)
            MentionMode.MentionHashTagType -> viewModel.submitKeyword(mentionQuery, pageSize)
            else -> Unit
        }
    }

    /**
     * Hides both suggestion lists without clearing their sections; clearInputs also clears them.
     */
    private fun hideSuggestions() {
        if (binding.rvCommentMentionHashtagList.visibility == View.VISIBLE) {
            binding.rvCommentMentionHashtagList.visibility = View.GONE
        }

        if (binding.rvCommentMentionUserList.visibility == View.VISIBLE) {
            binding.rvCommentMentionUserList.visibility = View.GONE
        }
    }

    private fun onMentionSearchError(it: Throwable) {
        showErrorIfNeeded(it)
    }

    /**
     * Posts the trimmed input. Mentions are always parsed from the text, hashtags only when
     * isCurrentCommentSelected is true. The reply id comes from replyTargetComment only while the
     * reply bar is visible, otherwise it is 0 for a top-level comment. Text over 2200 characters
     * goes through a confirm dialog that cuts it; shorter text is shown at once as a local row and
     * then sent. Empty text, or no user in galroLio, posts nothing.
     */
    private fun onSubmitComment() {
        val comment: CharSequence = binding.etCommentInput.text?.trim() ?: ""
        if (comment.length > 0) {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnCommentUpload",
                )
            )
            val hashtagsList = mutableListOf<String>()
            val mentionsList = mutableListOf<String>()

            if (viewModel.isCurrentCommentSelected()) {
                val commentSpannable = comment.toString().parseComment()
                commentSpannable.hashtags.forEach { hashtag ->
                    hashtagsList.add(hashtag.value)
                }
            }

            val mentionSpannable = comment.toString().parseComment()
            mentionSpannable.mentions.forEach { mention ->
                mentionsList.add(mention.value)
            }
            var replyToId = 0
            if (binding.groupReplyModeViews.visibility == View.VISIBLE) {
                replyToId = replyTargetComment?.idOutfitComment ?: 0
            }
            // Length is counted on the trimmed text: 2200 characters post directly and 2201 open
            // the dialog.
            if (comment.toString().length > 2200) {
                context?.let {
                    // The reply id reaches the dialog callbacks boxed in an IntRef.
                    val longCommentDialog = it.customAlert {
                        showLongCommentDialog(comment,
                            Ref.IntRef().apply { element = replyToId },
                            hashtagsList,
                            mentionsList,
                            this)
                    }
                    longCommentDialog?.show()
                }
            } else {
                galroLio?.let {
                    // The local row is built from the user, the text, the current time in seconds,
                    // the reply id and tempCommentId, the id that onPostSuccess and restoreInput
                    // later look for.
                    val localOutfit = Comment(
                        it.id,
                        it,
                        comment.toString(),
                        getCurrentTimeSeconds(),
                        replyToId,
                        0,
                        tempCommentId
                    )
                    addLocalComment(localOutfit)

                    // The post carries tempCommentId as its idStamp and, for replies only, the
                    // reply target row, so the result handlers find the local row and its parent
                    // even after another reply has started.
                    viewModel.postComment(PostCommentParameter(
                        PostCommentBody(
                            targetId,
                            comment.toString(),
                            replyToId,
                            hashtagsList,
                            mentionsList
                        ),
                        tempCommentId,
                        if (replyToId == 0) null else replyTarget
                    ))
                    // The input is cleared right after sending; restoreInput puts the text back if
                    // posting fails.
                    resetInput()
                    // Each local comment gets a distinct temporary id (111, 112, ...), so
                    // concurrent posts are matched back to the right row by
                    // PostResult.postCommentParameter.idStamp.
                    tempCommentId++
                }
            }

        }
    }

    /**
     * Configures the too-long dialog: it cannot be cancelled, its cancel button keeps the text and
     * moves the caret to the end, and OK posts a cut version.
     */
    private fun showLongCommentDialog(
        comment: CharSequence,
        replyToId: Ref.IntRef,
        hashtagsList: List<String>,
        mentionsList: List<String>,
        customAlert: DialogBuilder,
    ) {
        customAlert.setCancelable(false)
        customAlert.setTitle(getString(R.string.comment_dialogMessageTooLong_title))
        customAlert.setMessage(getString(R.string.comment_dialogMessageTooLong_message))
        customAlert.setNeutralButton(R.string.shared_dialog_buttonCancel) { _ ->
            onLongCommentCancel(comment)
        }
        customAlert.setItemAction(getString(R.string.shared_dialog_buttonOK)) {
            onLongCommentConfirm(comment, replyToId, hashtagsList, mentionsList, it as DialogInterface)
        }

    }

    private fun onLongCommentCancel(comment: CharSequence) {
        binding.etCommentInput.setSelection(comment.toString().length)
    }

    /**
     * Same local-row-then-post steps as onSubmitComment, on the first 2200 characters with
     * surrounding whitespace trimmed; for a 2500-character text, characters 0 to 2199 are kept.
     */
    private fun onLongCommentConfirm(
        comment: CharSequence,
        replyToId: Ref.IntRef,
        hashtagsList: List<String>,
        mentionsList: List<String>,
        dialog: DialogInterface,
    ) {
        galroLio?.let {
            val localOutfitLong = Comment(
                it.id,
                it,
                comment.toString().substring(0, 2200).trim(),
                getCurrentTimeSeconds(),
                replyToId.element,
                0,
                tempCommentId
            )

            addLocalComment(localOutfitLong)

            viewModel.postComment(PostCommentParameter(
                PostCommentBody(
                    targetId,
                    comment.toString().substring(0, 2200).trim(),
                    replyToId.element,
                    hashtagsList,
                    mentionsList
                ), tempCommentId, if (replyToId.element == 0) null else replyTarget
            ))
            resetInput()
            tempCommentId++
        }
    }

    /**
     * Shows a custom error dialog unless one is already open; onErrorDialogOk clears the flag.
     */
    private fun showErrorDialog(
        titleError: String, messageError: String, onOkClick: () -> Unit
    ) {
        if (!isErrorShowing) {
            isErrorShowing = true
            context?.let {
                val errorDialog = it.customAlert {
                    buildErrorDialog(titleError, messageError, this@CommentFragment, onOkClick, this)
                }
                errorDialog?.show()
            }

        }
    }

    /**
     * Handles the post stream: a null resource is ignored, a received result is split by its
     * success flag and an exception goes to the shared error dialog.
     */
    private fun onPostStateChanged(resource: Resource<CommentPostUseCase.CommentPostResult>?) {
        if (resource != null) {
            handle(resource, success = { result ->
                onPostResultReceived(result)
            }, failure = { error ->
                showErrorIfNeeded(error)
            })
        }
    }

    /**
     * The dialog is made non-cancelable, leaving its OK button, which runs onErrorDialogOk, as the
     * way to close it.
     */
    private fun buildErrorDialog(
        titleError: String,
        messageError: String,
        owner: CommentFragment,
        onOkClick: () -> Unit,
        customAlert: DialogBuilder,
    ) {
        customAlert.setTitle(titleError)
        customAlert.setCancelable(false)
        customAlert.setMessage(messageError)
        customAlert.setNegativeButton(R.string.shared_dialog_buttonOK) {
            onErrorDialogOk(owner, onOkClick, it as DialogInterface)
        }
    }


    private fun onPostResultReceived(result: CommentPostUseCase.CommentPostResult) {
        if (result.success) {
            onPostSuccess(result)
        } else {
            onPostFailure(result)
        }
    }

    /**
     * Clears the error flags before running the caller's action, so an action that fails again can
     * show a new dialog.
     */
    private fun onErrorDialogOk(
        owner: CommentFragment, onOkClick: () -> Unit, it: DialogInterface,
    ) {
        owner.isErrorShowing = false
        owner.commentError = null
        onOkClick()
    }

    /**
     * Leaves reply mode and empties the input; runs when unDeleteLiveData emits.
     */
    private fun onCommentPosted() {
        replyTargetComment = null
        replyTarget = null
        binding.etCommentInput.setText("")
        binding.groupReplyModeViews.visibility = View.GONE
        refreshRecommendationVisibility(viewModel.isCurrentCommentSelected())
    }

    /**
     * Puts a suggested question into the input with the caret at its end. The analytics value is
     * its 1-based index in stringArray, so the third chip is sent as "3" and a text not in the
     * list as "0".
     */
    private fun onSuggestionSelected(title: String) {
        if (::stringArray.isInitialized) {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "CommentSuggest",
                    objectName = (stringArray.indexOf(title) + 1).toString()
                )
            )
        }
        binding.etCommentInput.setText(title)
        binding.etCommentInput.setSelection(binding.etCommentInput.text?.length ?: 0)
    }

    /**
     * Drops focus and the keyboard, then asks the parent MainTabFragment to show the hashtag;
     * under another parent only the keyboard is hidden.
     */
    private fun openHashtagSearch(hashtag: String) {
        binding.etCommentInput.clearFocus()
        activity?.hideSoftKeyboard(binding.etCommentInput)
        (parentFragment as? MainTabFragment)?.openHashtag(hashtag)
    }

    /**
     * Handles deleteResult: success removes the rows and offers undo, failure shows the error
     * dialog.
     */
    private fun onDeleteStateChanged(event: Resource<Boolean>) {
        handle(event, success = { result ->
            onCommentDeleted(result)
        }, failure = { error ->
            onProfileError(error)
        })
    }

    /**
     * Looks up the tapped user name; isRequesting stays true until onProfileIdError or a return
     * from another screen, so repeated taps start no second lookup.
     */
    private fun onMentionTapped(user: String) {
        if (!isRequesting) {
            isRequesting = true
            viewModel.submitUserQuery(user)

        }
    }

    /**
     * Removes the deleted rows, then shows the snackbar with an undo button.
     */
    private fun onCommentDeleted(result: Boolean) {
        prepareDeletion()
        showSnackBar(true, R.string.comment_toast_deleted)

    }

    /**
     * Hides the keyboard, logs the tap and opens the profile 200 ms later; skipped while a mention
     * lookup is running.
     */
    private fun navigateToUserProfile(it: UserGalroLio) {
        if (!isRequesting) {
            activity?.hideSoftKeyboard(binding.etCommentInput)
            analyticsHelper.track(
                UserInteraction(
                    actionType = ActionType.TAP,
                    source = screenName,
                    actionOn = "BtnProfile",
                    objectType = ObjectType.USER.type,
                    condition = it.userName,
                    objectName = it.id.toString()
                )
            )

            Handler().postDelayed({
                openUserProfile(it)
            }, 200)
        }
    }

    private fun onProfileError(it: Throwable) {
        showErrorIfNeeded(it)
    }

    /**
     * Opens the profile through the parent with request code 3331, which onComeBackForResult
     * handles on return.
     */
    private fun openUserProfile(it: UserGalroLio) {
        (parentFragment as? MainTabFragment)?.openPostForm(3331,
            true,
            it.id.toString(),
            false,
            "Comment-UserProfile")
    }


    /**
     * Runs when refreshLiveData emits; with a pending deletion it sends the same target and
     * comment ids to confirmDeleteComment.
     */
    private fun onUndoDelete() {
        pendingDeleteComment?.let {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnUndo",
                )
            )
            viewModel.confirmDeleteComment(
                DeleteCommentParameter(
                    targetId,
                    it.idOutfitComment
                )
            )
        }
    }

    /**
     * Maps a row to its comment; controller rows and other groups give null.
     */
    private fun getCommentFromItem(group: Group): Comment? {
        return when (group) {
            is CommentParentItem -> {
                group.comment
            }

            is CommentReplyItem -> {
                group.comment
            }

            else -> {
                null
            }
        }
    }

    /**
     * Public exit, wired to the toolbar's navigation button in initView.
     */
    fun onBackClicked() {
        analyticsHelper.track(
            UserInteraction(
                source = screenName,
                actionOn = "BtnReturn"
            )
        )
        activity?.hideSoftKeyboard(binding.etCommentInput)
        activity?.backToMain()
    }

    private fun onUserMentionSelected(user: User) {
        insertMention(user.userName, MentionMode.MentionUserType)
    }

    /**
     * Same mapping as getCommentFromItem, but by index; the index must lie inside items.
     */
    private fun getCommentAt(position: Int): Comment? {
        return when (val item = items[position]) {
            is CommentParentItem -> {
                item.comment
            }

            is CommentReplyItem -> {
                item.comment
            }

            else -> {
                null
            }
        }
    }

    /**
     * Replaces the hashtag being typed with the chosen one; a null hashtag is inserted as an empty
     * string.
     */
    private fun onHashtagSelected(it: Hashtag) {
        insertMention(it.hashtag.orEmpty(), MentionMode.MentionHashTagType)
        analyticsHelper.track(
            UserInteraction(
                source = screenName,
                actionOn = "CtnHashtag",
                condition = getString(R.string.firebase_hashtag, it.hashtag)
            )
        )
    }


    private fun onReplyError(error: Throwable) {
        showErrorIfNeeded(error)
    }

    /**
     * Handles deleteCommentResult: success puts the removed rows back through applyDeletion,
     * failure drops the selection and shows the error.
     */
    private fun onDeleteRequestState(listResource: Resource<Boolean>) {

        handle(listResource, success = { result ->
            applyDeletion(result)
        }, failure = { error ->
            onDeleteFailed(error)
        })

    }

    private fun onDeleteFailed(error: Throwable) {
        clearSelection()
        showErrorIfNeeded(error)
    }

    /**
     * Puts back the rows removed by prepareDeletion at their old index and publishes the counter
     * change with the true flag, reversing the false one sent there. The count is the first
     * removed comment's replyCount plus one: 4 for a parent with 3 replies, or 1 when the first
     * removed row is a controller.
     */
    private fun applyDeletion(result: Boolean) {
        if (selectedItem == null) return

        if (readyToRemoved.isNotEmpty()) {
            val parent = getCommentFromItem(readyToRemoved[0])
            val commentCount = parent?.replyCount ?: 0
            RxBus.publish(
                UpdateCommentEvent(
                    targetId,
                    true,
                    commentCount + 1
                )
            )
            //update comment counter on outfit
            viewModel.updateOutfitComment(
                OutfitCommentInfo(
                    targetId,
                    true,
                    commentCount + 1
                )
            )
        }

        // A lone reply means its controller stayed in the list, so the decrease prepareDeletion
        // made to that controller's position and pending count is undone.
        if (readyToRemoved.size == 1 && readyToRemoved[0] is CommentReplyItem) {
            val reItem = readyToRemoved[0] as CommentReplyItem
            val replyComment: CommentReplyControllerItem? = items.firstOrNull {
                it is CommentReplyControllerItem && it.parentComment == reItem.parentComment
            } as? CommentReplyControllerItem

            replyComment?.let {
                it.position += 1
                it.parentComment.countOfReplyReadyToAdd += 1
            }
        }

        // Add back items and refresh
        items.addAll(selectedPosition, readyToRemoved)
        // The rows return in their removal order starting at selectedPosition; the list then
        // scrolls there and the selection is cleared.
        submitItems()
        scrollToPosition(selectedPosition)
        clearSelection()
    }

    private fun clearSelection() {
        selectedPosition = -1
        selectedItem = null
        pendingDeleteComment = null
    }


    /**
     * Handles a profile lookup: success opens the profile, failure re-enables lookups.
     */
    private fun onProfileIdState(listResource: Resource<UserIdResponse>) {
        handle(listResource, success = { result ->
            openProfileById(result)
        }, failure = { error ->
            onProfileIdError(error)
        })
    }

    /**
     * Seconds since the epoch; local rows and refreshed timestamps use this unit.
     */
    private fun getCurrentTimeSeconds(): Long = System.currentTimeMillis() / 1000

    /**
     * One regex match in the input: start inclusive, end exclusive, and the matched text.
     */
    inner class MentionMatch(val start: Int, val end: Int, val regionStr: String, private val type: MentionMode)

    /**
     * Kind of token being completed; TextMode means none.
     */
    enum class MentionMode {
        MentionUserType,
        MentionHashTagType,
        TextMode
    }

    /**
     * Opens the profile found for a mention with request code 3331, like openUserProfile;
     * isRequesting stays set until the user returns.
     */
    private fun openProfileById(response: UserIdResponse) {
        binding.etCommentInput.clearFocus()
        activity?.hideSoftKeyboard(binding.etCommentInput)
        (parentFragment as? MainTabFragment)?.openPostForm(3331,
            true,
            response.idUserApp,
            false,
            "Comment-UserProfile")

    }

    /**
     * A failed lookup re-enables mention taps and shows the error.
     */
    private fun onProfileIdError(throwable: Throwable) {
        isRequesting = false
        context?.showErrorDialog(throwable)
    }

    private fun onProfileClicked(it: UserGalroLio) {
        if (isPopupShowing) return
        navigateToUserProfile(it)
    }

    /**
     * Appends a page of top-level comments to items, each followed by a reply controller when it
     * has replies. When pendingResponse holds the single comment loaded first for a notification,
     * the first page is built around it: a top-level comment goes on top and is skipped if the
     * page repeats it, and a reply is shown under its parent, which goes on top. The pending
     * response is used once. Afterwards the keyboard may open on the first page, and sinceId moves
     * to the next cursor.
     */
    private fun applyCommentPage(response: CommentResponse) {
        val pending = this.pendingResponse
        if (pending != null) {
            if (pending.result.isEmpty()) {
                // do nothing if it is empty
            } else if (pending.result[0].replyTo == 0) {
                val first = pending.result[0]
                val firstId = first.idOutfitComment

                // The notification comment gets the extra true flag and the notification
                // response's time; the rest of the page uses the page's time.
                val firstItem = CommentParentItem(first, viewModel, avatarSize, true)
                firstItem.currentTimeInMilli = pending.currentTime
                items.add(firstItem)

                if (first.replyCount > 0) {
                    items.add(CommentReplyControllerItem(first, viewModel = viewModel))
                }

                for (item in response.result) {
                    if (firstId != item.idOutfitComment) {
                        val parentItem = CommentParentItem(item, viewModel, avatarSize)
                        parentItem.currentTimeInMilli = response.currentTime
                        items.add(parentItem)

                        if (item.replyCount > 0) {
                            items.add(CommentReplyControllerItem(item, viewModel = viewModel))
                        }
                    }
                }
            } else {
                // The notification comment is a reply, so its parent leads the list and the reply
                // itself follows the controller.
                val parentComment = pending.parentComment
                if (parentComment != null) {
                    val firstId = parentComment.idOutfitComment
                    val parentItem = CommentParentItem(parentComment, viewModel, avatarSize)
                    parentItem.currentTimeInMilli = response.currentTime
                    items.add(parentItem)
                    if (parentComment.replyCount > 0) {
                        // One reply is already on screen, so it moves from replyCount to
                        // countOfReplyReadyToAdd: replyCount 3 becomes 2 with 1 pending, and
                        // replyCount 1 becomes 0, so no controller is added. A parent with
                        // replyCount 0 gets no reply row.
                        parentComment.replyCount -= 1
                        parentComment.countOfReplyReadyToAdd += 1

                        if (parentComment.replyCount > 0) {
                            items.add(CommentReplyControllerItem(parentComment, viewModel = viewModel))
                        }

                        val firstReply = CommentReplyItem(pending.result[0], viewModel, replyAvatarSize, parentComment, true)
                        firstReply.currentTimeInMilli = pending.currentTime
                        firstReply.replyRevealPending = false
                        // Remembered so applyReplyPage can move this reply when its siblings load.
                        firstCommentId = pending.result[0].idOutfitComment
                        items.add(firstReply)
                    }

                    for (item in response.result) {
                        // The parent is skipped in the page so it is not listed twice.
                        if (firstId != item.idOutfitComment) {
                            val commentParentItem = CommentParentItem(item, viewModel, avatarSize)
                            commentParentItem.currentTimeInMilli = response.currentTime
                            items.add(commentParentItem)
                            if (item.replyCount > 0) {
                                items.add(CommentReplyControllerItem(item, viewModel = viewModel))
                            }
                        }
                    }
                }
            }
            this.pendingResponse = null
        } else {
            for (item in response.result) {
                val parentItem = CommentParentItem(item, viewModel, avatarSize)
                parentItem.currentTimeInMilli = response.currentTime
                items.add(parentItem)
                if (item.replyCount > 0) {
                    items.add(CommentReplyControllerItem(item, viewModel = viewModel))
                }
            }
        }

        refreshRecommendationVisibility(viewModel.isCurrentCommentSelected())
        submitItems()
        // Only the first page focuses the input, and only when the arguments asked for the
        // keyboard.
        if (showKeyboard && sinceId == 0) {
            binding.etCommentInput.requestFocus()
            activity?.showKeyboardDelayed(binding.etCommentInput)  // Show keyboard
        }
        // A nextSinceId of 0 stops further page loads from the scroll listener.
        sinceId = response.nextSinceId
    }

    private fun onHashtagClicked(it: String) {
        if (isPopupShowing) return
        openHashtagSearch(it)
    }

    private fun onMentionClicked(it: String) {
        if (isPopupShowing) return
        onMentionTapped(it)
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * A caret that moved without a text change no longer matches cursorPosition, so the
     * suggestions are hidden.
     */
    private fun onSelectionChanged(start: Int, end: Int) {
        if (cursorPosition != start) {
            hideSuggestions()
        }
    }

    /**
     * Inserts a loaded batch of replies under their controller and updates the controller. The
     * parent's time is refreshed; if the controller was closed, replies left under it whose
     * needsLayoutPadding is false are removed first. The controller then shows more while
     * remainReplyCount is above 0, its position grows by the batch size and adapterIndex takes the
     * next cursor. Each reply is inserted right after the controller, so the batch is reversed:
     * result [a, b, c] becomes controller, c, b, a.
     */
    private fun applyReplyPage(replyResponse: OpenReplyState) {
        // Refresh the parent comment of the loaded replies
        val parent: Group? = items.firstOrNull {
            it is CommentParentItem && replyResponse.openReplyParam.parentComment.idOutfitComment == it.comment.idOutfitComment
        }

        if (parent is CommentParentItem) {
            parent.currentTimeInMilli = replyResponse.commentResponse.currentTime
            parent.notifyChanged(CommentParentItem.TimeUpdate)
        }

        val controlItem = items.firstOrNull {
            it is CommentReplyControllerItem && replyResponse.openReplyParam.parentComment == it.parentComment
        }

        if (controlItem is CommentReplyControllerItem) {
            if (controlItem.controllerType == CommentReplyControllerItem.ControllerType.CLOSE_TYPE) {
                val controlIndex = items.indexOf(controlItem)
                val readyToRemovedItems = mutableListOf<Group>()
                // The scan stops at the next parent and collects only reply rows.
                if (controlIndex < items.size - 1) {
                    for (index in controlIndex + 1 until items.size) {
                        val item = items[index]

                        if (item is CommentParentItem) {
                            break
                        }
                        if (item is CommentReplyItem && !item.needsLayoutPadding) {
                            readyToRemovedItems.add(item)
                        }
                    }
                }

                items.removeAll(readyToRemovedItems)
            }

            // No more replies left: switch the controller to the type without "more"
            if (replyResponse.commentResponse.remainReplyCount <= 0) {
                controlItem.controllerType =
                    CommentReplyControllerItem.ControllerType.OPEN_TYPE_WITHOUT_MORE
            } else {
                controlItem.replyCount = replyResponse.commentResponse.remainReplyCount
                controlItem.controllerType = CommentReplyControllerItem.ControllerType.OPEN_TYPE_WITH_MORE
            }
            controlItem.position += replyResponse.commentResponse.result.size
            controlItem.adapterIndex = replyResponse.commentResponse.nextSinceId
            controlItem.notifyChanged()
        }

        // Moving the notification reply to the end of the result puts it first under the
        // controller after the reversed insert; the cast needs result to be a mutable list.
        if (fromNotification) {
            // Move the reply opened from the notification to the end of the loaded replies
            replyResponse.commentResponse.result.firstOrNull { it.idOutfitComment == firstCommentId }
                ?.let {
                    (replyResponse.commentResponse.result as MutableList<Comment>).remove(it)
                    (replyResponse.commentResponse.result as MutableList<Comment>).add(it)
                }
        }

        // If no controller was found, indexOf gives -1 and the replies go to the top of items.
        val currentIndex = items.indexOf(controlItem)

        for (item in replyResponse.commentResponse.result) {
            val replyItem = CommentReplyItem(
                item,
                viewModel,
                replyAvatarSize,
                replyResponse.openReplyParam.parentComment
            )
            replyItem.currentTimeInMilli = replyResponse.commentResponse.currentTime
            items.add(currentIndex + 1, replyItem)
        }

        submitItems()
    }

    /**
     * Empties and hides both suggestion lists; public, and also run from the toolbar callback.
     */
    fun clearInputs() {
        mentionSection.clear()
        hashtagSection.clear()
        hideSuggestions()
    }

    /**
     * Loads the current user, then either the single comment a notification points to (count 1, at
     * sinceId, with replyTo) or the first page. The single comment comes back through
     * outfitParamResult to onCommentsFetched, which then asks for the first page.
     */
    private fun initData() {
        viewModel.fetchUserInfo()
        if (fromNotification) {
            viewModel.requestOutfitList(targetId, 1, sinceId, replyTo)
            return
        }
        viewModel.requestUserList(targetId, pageSize, sinceId, 0)
    }

    /**
     * Sets up the four lists and reads the avatar size; it creates commentLinearLayoutManager,
     * which observeViewModel needs, and fills stringArray, which onSuggestionSelected checks for.
     */
    private fun initView() {
        activity?.setToolbarWithoutBackArrow(binding.tbCommentTitle) {
            activity?.currentFocus?.clearFocus()
            clearInputs()
        }
        binding.tbCommentTitle.setNavigationOnClickListener {
            onBackClicked()
        }
        binding.rvCommentList.apply {
            disableItemAnimation(this)
            adapter = commentAdapter
            layoutManager = LinearLayoutManager(context).also {
                commentLinearLayoutManager = it
            }
        }
        // Configure comment section
        commentAdapter.add(commentSection)

        binding.rvCommentMentionUserList.apply {
            disableItemAnimation(this)
            adapter = mentionAdapter
            layoutManager = LinearLayoutManager(context)
        }
        mentionAdapter.add(mentionSection)

        binding.rvCommentMentionHashtagList.apply {
            disableItemAnimation(this)
            adapter = hashtagAdapter
            layoutManager = LinearLayoutManager(context)
        }
        hashtagAdapter.add(hashtagSection)

        binding.rvCommentSuggestList.apply {
            stringArray = mutableListOf<String>()
            stringArray.add(resources.getString(R.string.comment_questionRecommendation_size))
            stringArray.add(resources.getString(R.string.comment_questionRecommendation_brand))
            stringArray.add(resources.getString(R.string.comment_questionRecommendation_name))
            stringArray.add(resources.getString(R.string.comment_questionRecommendation_location))

            adapter = suggestionAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each question is added as its own one-item group.
            for (item in stringArray) {
                val list: MutableList<Group> = ArrayList<Group>()
                val group: Group = CommentSuggestItem(item, viewModel)
                list.add(group)
                suggestionAdapter.addAll(list)
            }
            val itemCount = stringArray.size
            val paddingStart = resources.getDimensionPixelSize(R.dimen.comment_suggest_psace_start)
            val paddingMiddle = resources.getDimensionPixelSize(R.dimen.comment_suggest_psace_middle)
            // The spacing decoration gets the item count and the start and middle gaps.
            addItemDecoration(SpacingDecoration(itemCount, paddingStart, paddingMiddle))
        }

        context?.let {
            avatarSize = it.getAvatarSize()
            val marginComment = it.resources.getDimensionPixelSize(R.dimen.comment_avatar_comment_margin)
            val marginParent = it.resources.getDimensionPixelSize(R.dimen.comment_avatar_parent_margin)
            val commentAvatarSize = it.resources.getDimensionPixelSize(R.dimen.comment_avatar_size)

            // Replies use the same avatar size as parent comments.
            replyAvatarSize = avatarSize
            val replyMargin = it.resources.getDimensionPixelSize(R.dimen.second_comment_margin_size)
            val subReplyAvatarSize = it.resources.getDimensionPixelSize(R.dimen.second_comment_avatar_size)
            val subReplyMargin = it.resources.getDimensionPixelSize(R.dimen.comment_avatar_comment_margin)
        }
    }

    // --- Error Handling ---
    private fun showErrorIfNeeded(throwable: Throwable) {
        // Shows one error dialog at a time; the flag is cleared when that dialog's callback runs,
        // and errors arriving meanwhile are dropped.
        if (!isErrorShowing) {
            isErrorShowing = true
            activity?.showErrorDialog(throwable) {
                isErrorShowing = false
            }
        }
    }

    /**
     * Gives the local row the server's comment id; onPostSuccess calls this after matching the
     * temporary id.
     */
    private fun updateCommentIds(comment: Comment, result: Comment) {
        comment.idOutfitComment = result.idOutfitComment
        // Copies the reply count from the server comment.
        comment.replyCount = result.replyCount
    }

    /**
     * Shows the error and, once the dialog's callback runs, leaves the screen through
     * handleCommentError.
     */
    private fun showLoadError(throwable: Throwable) {
        activity?.showErrorDialog(throwable) {
            handleCommentError(throwable, this@CommentFragment)
        }
    }

    /**
     * Finishes a successful post: publishes the counter increase, for a reply makes sure its
     * parent has a controller row, then finds the local row by the temporary idStamp and gives it
     * the server id, the current time and a finished posting state. The parent is found in items
     * by equality with the comment from the stored reply group.
     */
    private fun onPostSuccess(result: CommentPostUseCase.CommentPostResult) {
        RxBus.publish(
            UpdateCommentEvent(
                targetId, true
            )
        )

        //update comment counter on outfit
        viewModel.updateOutfitComment(OutfitCommentInfo(targetId, true))

        val tmpId = result.postCommentParameter.idStamp
        val realComment = result.commentResponse
        if (realComment != null) {
            if (realComment.replyTo != 0) {
                var controllerReply: CommentReplyControllerItem? = null
                // The parent is taken from the group stored with the post, so a later change of
                // the reply target does not affect it.
                val parentComment: Comment? = when (val replyGroup = result.postCommentParameter.currentReplyGroup) {
                    is CommentParentItem -> {
                        replyGroup.comment
                    }
                    is CommentReplyItem -> {
                        replyGroup.parentComment
                    }
                    else -> null
                }

                val parent: Group? = items.firstOrNull {
                    it is CommentParentItem && it.comment == parentComment
                }

                if (parent is CommentParentItem) {
                    parent.currentTimeInMilli = getCurrentTimeSeconds()
                    parent.notifyChanged(CommentParentItem.TimeUpdate)
                }

                // The scan passes the parent and stops at the first later row that has a comment;
                // controller rows have none, so a controller right after the parent is picked up
                // on the way. Reaching the end makes position equal items.size. With [P, R], R
                // being the local reply still under its temporary id, position ends at 1.
                if (parentComment != null) {
                    // Find where the reply controller of the parent goes
                    var position = 0
                    var parentFound = false
                    var endPosition = 0
                    val iterator = items.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = endPosition
                            break
                        }
                        val item = iterator.next()

                        if (item is CommentReplyControllerItem && parentFound) {
                            controllerReply = item
                        }

                        val itemComment = getCommentFromItem(item)
                        if (itemComment != null) {
                            if (itemComment.idOutfitComment != realComment.replyTo && parentFound) {
                                break
                            }
                            if (itemComment.idOutfitComment == parentComment.idOutfitComment) {
                                parentFound = true
                            }
                        }

                        if (position == items.size - 1) {
                            endPosition = items.size
                        }
                        position++
                    }

                    val addingItems = mutableListOf<Group>()
                    val existingController = controllerReply
                    // An existing controller counts the new reply as pending and moves its
                    // position by one; otherwise a new controller without more is made with
                    // replyCount 1 and inserted at position, so [P, R] becomes [P, C, R].
                    if (existingController != null) {
                        existingController.parentComment.countOfReplyReadyToAdd += 1
                        existingController.position += 1
                    } else {
                        val newController = CommentReplyControllerItem(
                            parentComment,
                            CommentReplyControllerItem.ControllerType.OPEN_TYPE_WITHOUT_MORE,
                            viewModel
                        )
                        parentComment.replyCount = 1
                        newController.position = 1
                        newController.adapterIndex = realComment.idOutfitComment

                        addingItems.add(newController)
                    }

                    if (addingItems.isNotEmpty()) {
                        items.addAll(position, addingItems)
                        submitItems()
                    }
                }
            }

            // handle replace temp id new comment by a real id
            for (item in items) {
                // Only rows whose id still equals this post's idStamp are updated, so concurrent
                // posts each match their own row.
                when (item) {
                    is CommentParentItem -> {
                        if (item.comment.idOutfitComment == tmpId) {
                            updateCommentIds(item.comment, realComment)
                            item.currentTimeInMilli = getCurrentTimeSeconds()
                            item.isPosting = false
                            item.notifyChanged(CommentParentItem.PostingUpdate)
                        }
                    }

                    is CommentReplyItem -> {
                        if (item.comment.idOutfitComment == tmpId) {
                            updateCommentIds(item.comment, realComment)
                            item.currentTimeInMilli = getCurrentTimeSeconds()
                            item.posting = false
                            item.notifyChanged("update_replay_posting")
                        }
                    }
                }
            }
        }
        refreshRecommendationVisibility(viewModel.isCurrentCommentSelected())

    }

    /**
     * Leaves the screen after a load error. A 404 ApiException also returns a result carrying the
     * page type and KEY_NOTIFICATION_NOT_FOUND set to true; inside MainTabFragment this uses the
     * fragment's setResult and finish, otherwise the activity's, with the slide_out_right exit
     * animation. Other errors leave without a result.
     */
    private fun handleCommentError(e: Throwable, fragment: CommentFragment) {
        val error = e as? ApiException
        val code = error?.statusCode
        if (error != null && code == 404) {
            if (fragment.parentFragment is MainTabFragment) {
                val resultIntent = Intent()
                resultIntent.putExtra("comment_page_type", fragment.pageType)
                resultIntent.putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                fragment.setResult(Activity.RESULT_OK, resultIntent)
                fragment.finish()
            } else {
                fragment.activity?.apply {
                    val resultIntent = Intent()
                    resultIntent.putExtra("comment_page_type", fragment.pageType)
                    resultIntent.putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                    this.setResult(Activity.RESULT_OK, resultIntent)
                }
                fragment.activity?.finish()
                fragment.activity?.overridePendingTransition(
                    R.anim.nothing,
                    R.anim.slide_out_right
                )
            }
        } else {
            if (fragment.parentFragment is MainTabFragment) {
                fragment.finish()
            } else {
                fragment.activity?.backToMain()
            }
        }
        fragment.isErrorShowing = false
    }

    /**
     * Maps the ids set in showCommentMenu: 0 reply, 1 delete, 2 report; other ids do nothing.
     */
    private fun onMenuAction(it: Int, position: Int) {
        when (it) {
            0 -> {
                onReplyClicked(position)
            }

            1 -> {
                onDeleteClicked(position)
            }

            2 -> {
                onReportClicked(position)
            }
        }
    }

    /**
     * Opens ReportActivity for the comment with request code 3636; outfit pages send the target as
     * report_outfit_id, other pages as report_target_id with the tip comment report type. The
     * answer returns in onActivityResult or onComeBackForResult.
     */
    private fun onReportClicked(position: Int) {
        getCommentAt(position)?.let { comment ->
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnReport",
                )
            )
            onMoveToNextScreen()
            val intent = if (pageType == CommentPageType.OUTFIT) {
                requireActivity().intentFor<ReportActivity>(
                    "report_type_value" to ReportType.OUTFIT_COMMENT.value,
                    "report_outfit_id" to targetId,
                    "report_comment_id" to comment.idOutfitComment
                )
            } else {
                requireActivity().intentFor<ReportActivity>(
                    "report_type_value" to ReportType.TIP_COMMENT.value,
                    "report_target_id" to targetId,
                    "report_comment_id" to comment.idOutfitComment
                )
            }
            startActivityForResult(intent, 3636)
        }
    }

    /**
     * Binds every view model stream to its handler for the view's lifetime, then attaches the
     * scroll listener for paging and the text and selection listeners of the input.
     */
    private fun observeViewModel() {
        mainViewModel.currentUserProfile.observe(viewLifecycleOwner, Observer { data ->
            bindUserProfile(data)
        })


        // The current user is only set here; until this succeeds, posting adds and sends nothing.
        viewModel.currentUserIdResult.observe(viewLifecycleOwner, object : ResourceObserver<UserInfoBusinessModel>() {
            override fun onSuccess(data: UserInfoBusinessModel) {
                galroLio = UserGalroLio(
                    data.userId,
                    data.userName,
                    data.nickName,
                    data.userProfileImageUrl,
                    data.badgeUrl
                )
            }

            private fun goBack(fragment: CommentFragment) {
                if (fragment.parentFragment is MainTabFragment) {
                    fragment.finish()
                } else {
                    fragment.activity?.backToMain()
                }
            }

            // Only ApiException errors are shown: without a status code a network alert leaves the
            // screen on OK, with one a snackbar appears. Other throwables are ignored.
            override fun onError(throwable: Throwable) {
                if (throwable is ApiException) {
                    if (throwable.statusCode == null) {
                        context?.let {
                            it.showAlertDialog(
                                message = it.getString(R.string.shared_apiError_network),
                                cancelable = false,
                                okAction = {
                                    goBack(this@CommentFragment)
                                })
                        }
                    } else {
                        SnackbarHelper.showErrorSnackbar(requireContext(), throwable, binding.snackBarAnchorView)
                    }
                }
            }
        })


        // outfitParamResult carries the single notification comment, userParamResult the regular
        // comment pages.
        viewModel.outfitParamResult.observe(viewLifecycleOwner, Observer { event ->
            onCommentsState(event)
        })

        viewModel.userParamResult.observe(viewLifecycleOwner, Observer { event ->
            onRepliesState(event)
        })

        viewModel.itemLiveData.observe(viewLifecycleOwner, Observer {
            onReplyToggleRequested(it)
        })

        viewModel.itemResult.observe(viewLifecycleOwner, Observer { event ->
            onReplyResultState(event)
        })

        viewModel.viewClickLiveData.observe(viewLifecycleOwner, Observer {
            showCommentMenu(it)
        })

        viewModel.keywordResult.observe(viewLifecycleOwner, Observer { event ->
            onHashtagSearchState(event)
        })

        viewModel.suggestionUserList.observe(viewLifecycleOwner, Observer { event ->
            onMentionSearchState(event)
        })

        // Each reload event submits the current input again through onSubmitComment.
        viewModel.reloadLiveData.observe(viewLifecycleOwner, EventObserver {
            onSubmitComment()
        })

        viewModel.commentResultMediator.observe(viewLifecycleOwner, Observer {
            onPostStateChanged(it)
        })

        // unDeleteLiveData emissions leave reply mode and clear the input.
        viewModel.unDeleteLiveData.observe(viewLifecycleOwner, Observer {
            onCommentPosted()
        })

        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer {
            onSuggestionSelected(it)
        })

        viewModel.deleteResult.observe(viewLifecycleOwner, Observer { event ->
            onDeleteStateChanged(event)
        })

        viewModel.refreshLiveData.observe(viewLifecycleOwner, Observer {
            onUndoDelete()
        })

        viewModel.selectUser.observe(viewLifecycleOwner, Observer {
            onUserMentionSelected(it)
        })

        viewModel.hashtagLiveData.observe(viewLifecycleOwner, Observer {
            onHashtagSelected(it)
        })

        viewModel.deleteCommentResult.observe(viewLifecycleOwner, Observer { response ->
            onDeleteRequestState(response)
        })

        viewModel.userQueryResult.observe(viewLifecycleOwner, Observer { event ->
            onProfileIdState(event)
        })

        // Observe profile clicks
        viewModel.outfitUserLiveData.observe(viewLifecycleOwner, Observer { user ->
            onProfileClicked(user)
        })

        viewModel.userNameLiveData.observe(viewLifecycleOwner, Observer { mention ->
            onMentionClicked(mention)
        })

        // Observe hashtag clicks
        viewModel.hashtagTextLiveData.observe(viewLifecycleOwner, Observer { hashtag ->
            onHashtagClicked(hashtag)
        })

        // Initialize infinite scroll
        infiniteScrollListener = object : InfiniteScrollListener(commentLinearLayoutManager) {

            // Loads more only while sinceId points to a next page.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (sinceId != 0)
                    this@CommentFragment.loadNextPage()
            }
        }
        binding.rvCommentList.addOnScrollListener(infiniteScrollListener)
        // TextWatcher for comment input
        binding.etCommentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The caret is recorded before the token scan so onSelectionChanged can compare
                // later caret moves with it.
                cursorPosition = binding.etCommentInput.selectionStart
                onCommentTextChanged(s)
                if ((s?.trim()?.length ?: 0) > 0) {
                    binding.ivCommentSend.setImageResource(R.drawable.ic_comment_post_enable)
                } else {
                    binding.ivCommentSend.setImageResource(R.drawable.ic_comment_post_unenable)
                }
                refreshRecommendationVisibility(viewModel.isCurrentCommentSelected())
            }
        })

        binding.etCommentInput.onSelectionChangeListener = { start, end ->
            onSelectionChanged(start, end)
        }
    }

    /**
     * Requests the page at sinceId; at 0 the scroll listener's state is also reset so it can
     * trigger again from the first page.
     */
    fun loadNextPage() {
        if (::infiniteScrollListener.isInitialized && sinceId == 0)
            infiniteScrollListener.resetState()

        viewModel.requestUserList(targetId, pageSize, sinceId, 0)

    }

    /**
     * A null profile leaves the avatar unchanged.
     */
    private fun bindUserProfile(it: UserInfoBusinessModel?) {
        it?.apply {
            binding.setUserProfileImageUrl(this.userProfileImageUrl)
        }
    }

    /**
     * Opens or closes the replies under a controller. A controller showing all replies closes: the
     * reply rows right after it are removed, replies counted in countOfReplyReadyToAdd are folded
     * into replyCount, and its position and adapterIndex go back to 0. Any other type asks the
     * view model to load replies after filling in the target and page size. it.position must be
     * the controller's index in items.
     */
    private fun onReplyToggled(it: CommentReplyState) {
        val removedList = mutableListOf<Group>()
        if (it.currentType == CommentReplyControllerItem.ControllerType.OPEN_TYPE_WITHOUT_MORE) {
            // Replies are shown: collect them to hide
            var index = it.position + 1
            val size = items.size
            while (index < size) {
                if (items[index] is CommentReplyItem) {
                    removedList.add(items[index])
                } else {
                    break  // Exit the loop when we encounter a non-reply item
                }
                index++
            }

            (items[it.position] as? CommentReplyControllerItem)?.let { replyControlItem ->
                if (replyControlItem.controllerType == CommentReplyControllerItem.ControllerType.OPEN_TYPE_WITHOUT_MORE &&
                    replyControlItem.parentComment.countOfReplyReadyToAdd != 0) {
                    // For example replyCount 2 with 1 pending becomes 3 with 0 pending.
                    replyControlItem.parentComment.replyCount += replyControlItem.parentComment.countOfReplyReadyToAdd
                    replyControlItem.parentComment.countOfReplyReadyToAdd = 0
                }
                replyControlItem.controllerType =
                    CommentReplyControllerItem.ControllerType.CLOSE_TYPE
                replyControlItem.adapterIndex = 0
                replyControlItem.position = 0
                replyControlItem.notifyChanged()
            }
            items.removeAll(removedList)
            submitItems()
        } else {
            it.targetId = targetId
            it.pageCount = pageSize
            viewModel.requestItemLoad(it)
        }
    }


    /**
     * Handles the single notification comment: success holds it for the first page, failure leaves
     * the screen after the error dialog.
     */
    private fun onCommentsState(comments: Resource<CommentResponse>) {
        handle(comments, success = { result ->
            onCommentsFetched(result)
        },
            failure = { error ->
                onCommentsError(error)
            })
    }

    /**
     * Shows post errors only when the parent MainTabFragment's current child is a CommentFragment;
     * otherwise nothing is done. A 400 shows the server message, a 700 the shared error dialog,
     * 401 and 426 nothing, and any other error a generic failed-to-post dialog; each dialog's OK
     * runs restoreInput.
     */
    private fun onPostFailure(result: CommentPostUseCase.CommentPostResult) {
        var showAlert = false
        if (parentFragment is MainTabFragment) {
            val containerFragment = parentFragment as? MainTabFragment
            if (containerFragment != null &&
                containerFragment.findChildFragmentById(containerFragment.containerId) is CommentFragment) {
                showAlert = true
            }
        }
        if (!showAlert) {
            return
        }

        val error = result.error
        if (error is ApiException) {
            val code = error.statusCode

            if (code == 400) {
                showErrorDialog(
                    getString(R.string.comment_dialogCannotPost_titleCannotPost),
                    error.messageError.orEmpty(),
                    onOkClick = {
                        restoreInput(result)
                    },
                )
                return
            }
            if (code == 700) {
                if (!isErrorShowing) {
                    isErrorShowing = true
                    context?.showErrorDialog(error) {
                        isErrorShowing = false
                        commentError = null
                        restoreInput(result)
                    }
                }
                return
            }
            if (code == 401 || code == 426) {
                return
            }
        }
        showErrorDialog(
            getString(R.string.comment_dialogCannotPost_titleFailedToPost),
            getString(R.string.comment_dialogCannotPost_message),
            onOkClick = { restoreInput(result) },
        )
    }

    /**
     * Holds the single notification comment, then requests the first page from cursor 0;
     * applyCommentPage merges the two.
     */
    private fun onCommentsFetched(response: CommentResponse) {
        pendingResponse = response
        viewModel.requestUserList(targetId, pageSize, 0, 0)
    }

    private fun onCommentsError(it: Throwable) {
        showLoadError(it)
    }

    private fun onRepliesState(replies: Resource<CommentResponse>) {
        handleWithLoading(replies, onLoading = {
            showLoading()
        }, success = { response ->
            onRepliesReceived(response)
        }, error = { err ->
            onRepliesError(err)
        })
    }



    private fun showLoading() {
        setLoadingVisible(true)
    }

    /**
     * A failure on a later page only shows an error; a failure on the first page leaves the screen
     * through showLoadError.
     */
    private fun onRepliesError(it: Throwable) {
        setLoadingVisible(false)
        if (sinceId != 0) {
            showErrorIfNeeded(it)
        } else {
            showLoadError(it)
        }
    }

    private fun onRepliesReceived(response: CommentResponse) {
        setLoadingVisible(false)
        applyCommentPage(response)
    }

    private fun onReplyToggleRequested(it: CommentReplyState?) {
        it?.let {
            onReplyToggled(it)
        }
    }

    /**
     * Takes the rows of a deleted comment out of items and publishes the counter decrease. For a
     * parent, the parent and every row up to the next parent go. For a reply, the reply goes, plus
     * its controller when that controller's position is 1, in which case selectedPosition moves to
     * the controller so a restore re-inserts both; controllers of the same parent with a higher
     * position count one reply less. The count sent is the first removed comment's replyCount plus
     * one.
     */
    private fun prepareDeletion() {
        readyToRemoved = mutableListOf()
        val item = selectedItem ?: return
        when (item) {
            is CommentParentItem -> {
                readyToRemoved.add(item)
                if (selectedPosition + 1 < items.size) {
                    for (index in selectedPosition + 1 until items.size) {
                        val nextItem = items[index]
                        if (nextItem is CommentParentItem) {
                            break
                        }
                        readyToRemoved.add(nextItem)
                    }
                }
            }

            is CommentReplyItem -> {
                var disableItem: CommentReplyControllerItem? = null
                items.forEachIndexed { index, group ->
                    if (group is CommentReplyControllerItem) {
                        if (group.parentComment == item.parentComment && group.position == 1) {
                            selectedPosition = index
                            disableItem = group
                        }

                        if (group.parentComment == item.parentComment && group.position > 1) {
                            group.parentComment.countOfReplyReadyToAdd -= 1
                            group.position -= 1
                        }
                    }
                }

                disableItem?.let { readyToRemoved.add(it) }
                readyToRemoved.add(item)
            }
        }
        //update comment counter on outfit
        if (readyToRemoved.isNotEmpty()) {
            val parent = getCommentFromItem(readyToRemoved[0])
            val commentCount = parent?.replyCount ?: 0
            RxBus.publish(
                UpdateCommentEvent(
                    targetId,
                    false,
                    commentCount + 1
                )
            )
            viewModel.updateOutfitComment(
                OutfitCommentInfo(
                    targetId,
                    false,
                    commentCount + 1
                )
            )
        }

        items.removeAll(readyToRemoved)
        submitItems()
    }

    /**
     * Handles a loaded reply batch: success inserts it, failure shows the error dialog.
     */
    private fun onReplyResultState(it: Resource<OpenReplyState>) {
        handle(it, success = { result ->
            applyReplyPage(result)
        }, failure = { error ->
            onReplyError(error)
        })

    }


    /**
     * Undoes a failed post: brings back reply mode with the stored target, puts the text back with
     * the caret at its end, and removes the first still-posting row whose id equals the post's
     * idStamp.
     */
    private fun restoreInput(it: CommentPostUseCase.CommentPostResult) {
        val itemGroup = it.postCommentParameter.currentReplyGroup

        if (itemGroup != null) {
            binding.groupReplyModeViews.visibility = View.VISIBLE

            val myComment: Comment? = when (itemGroup) {
                is CommentParentItem -> {
                    itemGroup.comment
                }

                is CommentReplyItem -> {
                    itemGroup.parentComment
                }

                else -> null
            }
            myComment?.let {
                binding.tvCommentReplyModeUsername.text = getString(R.string.comment_replyHint_replyingTo, "@${it.userApp.userName}")
            }
            // restore the reply target
            replyTarget = itemGroup
            replyTargetComment = myComment
        }

        val myComment = it.postCommentParameter.postCommentBody.comment

        myComment?.let { text ->
            binding.etCommentInput.setText(text)
            binding.etCommentInput.setSelection(text.length)
            activity?.showKeyboardDelayed(binding.etCommentInput) // Show keyboard
        }

        // remove comment in list if it is posting
        val readyToRemoveItems = mutableListOf<Group>()
        for (current in items) {
            var comment: Comment? = null
            if (current is CommentParentItem) {
                comment = if (current.isPosting && current.comment.idOutfitComment == it.postCommentParameter.idStamp) {
                    current.comment
                } else {
                    null
                }
            } else if (current is CommentReplyItem) {
                comment = if (current.posting && current.comment.idOutfitComment == it.postCommentParameter.idStamp) {
                    current.comment
                } else {
                    null
                }
            }

            if (comment != null) {
                readyToRemoveItems.add(current)
                break
            }
        }

        items.removeAll(readyToRemoveItems)
        submitItems()
    }

    private fun insertMention(content: String, type: MentionMode) {
        val start = binding.etCommentInput.selectionStart
        val prefix = binding.etCommentInput.text.toString().substring(0, start)
        val pattern =
            if (type == MentionMode.MentionUserType) Pattern.compile("((@)([^\\s]){1,50})") else Pattern.compile(hashtagRegex)
        val matcher = pattern.matcher(prefix)

        val mentions = ArrayList<MentionMatch>()

        while (matcher.find()) {
            val matchStart = matcher.start()
            val matchEnd = matcher.end()
            val mentionText = matcher.group()
            // Matches are tagged as user type for both patterns; only their range is used below.
            mentions.add(MentionMatch(matchStart, matchEnd, mentionText, MentionMode.MentionUserType))
        }

        if (mentions.size > 0) {
            val lastItem = mentions[mentions.size - 1]
            if (lastItem.end == start) {
                val replaceStart = lastItem.start
                val replaceEnd = lastItem.end
                val editable = binding.etCommentInput.text
                if (editable != null) {
                    editable.delete(replaceStart, replaceEnd)
                    val format: Int = if (type == MentionMode.MentionUserType) {
                        R.string.galroLioExploreNicknameSuffix
                    } else {
                        R.string.hastTagFragmentTvTitle
                    }

                    editable.insert(replaceStart, context?.getString(format, content + " "))
                }
            }
        }

        binding.etCommentInput.requestFocus()

    }

    /**
     * Places a local reply at the end of its parent's block, just before the next parent row, or
     * at the end of items. With [P1, C1, R1, P2] and a reply to P1, position ends at 3, so the
     * reply lands before P2. The row stays marked as posting until onPostSuccess or restoreInput
     * handles it.
     */
    private fun insertReply(comment: Comment) {
        val parentComment: Comment? = when (val target = replyTarget) {
            is CommentParentItem -> target.comment
            is CommentReplyItem -> target.parentComment
            else -> null
        }

        // Insert the reply before the next parent comment after its own parent
        var position = 0
        var parentFound = false
        var endPosition = 0
        val iterator = items.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                position = endPosition
                break
            }
            val group = iterator.next()
            if (group is CommentParentItem) {
                if (group.comment.idOutfitComment != comment.replyTo && parentFound) {
                    break
                }
                if (group.comment.idOutfitComment == (parentComment?.idOutfitComment ?: 0)) {
                    parentFound = true
                }
            }
            if (position == items.size - 1) {
                endPosition = items.size
            }
            position++
        }

        val list = mutableListOf<Group>()
        val replyItem = CommentReplyItem(comment, viewModel, replyAvatarSize, parentComment)
        replyItem.currentTimeInMilli = comment.commentPostDatetime
        replyItem.posting = true
        replyItem.replyRevealPending = false
        list.add(replyItem)
        items.addAll(position, list)
        submitItems()
        scrollToPosition(position)
    }

    /**
     * Pushes items into commentSection, which diffs it against what is shown; every edit of items
     * needs this call to appear.
     */
    private fun submitItems() {
        commentSection.update(items)
    }

    /**
     * Sets the add, change and remove durations to zero and turns off change animations, so
     * notifyChanged updates rebind the row in place.
     */
    private fun disableItemAnimation(recyclerView: RecyclerView) {
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.addDuration = 0L
            itemAnimator.changeDuration = 0L
            itemAnimator.removeDuration = 0L
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }

    /**
     * Clears the error and lookup flags on any return. For the report request 3636, a confirmed
     * report shows a thanks snackbar without undo, and any other outcome goes back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        commentError = null
        isRequesting = false
        if (requestCode == 3636) {
            val reportSuccessReport = data?.getBooleanExtra("report_success_state", false) ?: false
            if (resultCode == Activity.RESULT_OK && reportSuccessReport) {
                showSnackBar(false, R.string.comment_toast_thanksForReporting)
            } else {
                activity?.onBackPressed()
            }
        }
    }

    override fun onBindViewModel() {
    }

    override fun hideKeyBoard() {
    }

    /**
     * Reads the newInstance arguments, treating a since id of -1 as 0 and rebuilding the page type
     * from its ordinal, then creates the fragment-scoped CommentViewModel and the activity-scoped
     * ProfileViewModel and inflates the bound layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        if (args != null) {
            targetId = args.getInt("target_id")
            fromNotification = args.getBoolean("from_notification")
            replyTo = args.getInt("reply_to")
            sinceId = args.getInt("since_id_comment")
            if (sinceId == -1) sinceId = 0

            showKeyboard = args.getBoolean("show_keyboard")
            pageType = valueToCommentPageType(args.getInt("comment_page_type", CommentPageType.OUTFIT.ordinal))
        }

        viewModel = ViewModelProvider(viewModelStore, vpm).get(CommentViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm).get(ProfileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun isShowFooterBar(): Boolean {
        return false
    }

    /**
     * Hides the keyboard whenever the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        context?.let {
            it.hideSoftKeyboard(view)
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "GalroLio-Comments"
    }

    /**
     * Order matters: initView creates the layout manager that observeViewModel uses, and initData
     * starts the first loads last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.track(
            ScreenInteraction(
                screenName = screenName,
            )
        )
        initView()
        // Bottom inset remembered while the keyboard is hidden
        var hiddenImeBottom = 0
        // The keyboard inset includes the system bar area, so the bar height seen while the
        // keyboard is hidden is subtracted: with a 48 px bar and a 900 px keyboard inset the
        // bottom margin is 852, and it returns to 0 when the keyboard hides. Only FrameLayout and
        // RelativeLayout params are adjusted.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { insetView, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

            if (!imeVisible) {
                hiddenImeBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }

            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Adjust the bottom margin of the root view based on IME visibility
            val layoutParams = binding.root.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.bottomMargin = if (imeVisible) imeBottom - hiddenImeBottom else 0
                binding.root.layoutParams = layoutParams
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.bottomMargin = if (imeVisible) imeBottom - hiddenImeBottom else 0
                binding.root.layoutParams = layoutParams
            }

            // The insets are passed on to the default handling after the margin change.
            ViewCompat.onApplyWindowInsets(insetView, insets)
        }
        observeViewModel()
        initData()
    }

    /**
     * Handles returns inside MainTabFragment. From the screen opened with 3331, a deleted outfit
     * is passed up with its id and this screen closes; otherwise onComeBack receives a new
     * UserProfileFragment. For 3636 it acts as onActivityResult does.
     */
    override fun onComeBackForResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        commentError = null
        isRequesting = false
        when (requestCode) {
            3331 -> {
                val isDeleted = data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) ?: false
                if (resultCode == Activity.RESULT_OK && isDeleted) {

                    val resultIntent = Intent()
                    resultIntent.putExtra("comment_page_type", pageType)
                    resultIntent.putExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", true)
                    // data cannot be null here, because isDeleted is true only when data was
                    // present.
                    resultIntent.putExtra("KEY_DELETE_ID_OUTFIT", data!!.getIntExtra("KEY_DELETE_ID_OUTFIT", -1))
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()

                } else {
                    // Go to Profile
                    onComeBack(UserProfileFragment())
                }
            }
            3636 -> {
                val reportSuccessReport = data?.getBooleanExtra("report_success_state", false) ?: false
                if (resultCode == Activity.RESULT_OK && reportSuccessReport) {
                    showSnackBar(false, R.string.comment_toast_thanksForReporting)
                } else {
                    activity?.onBackPressed()
                }
            }
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys onCreateView reads; the page type is stored as its
         * ordinal.
         */
        fun newInstance(
            targetId: Int,
            fromNotification: Boolean,
            sinceId: Int,
            replyTo: Int,
            showKeyboard: Boolean,
            pageType: CommentPageType
        ) = CommentFragment().apply {
            arguments = Bundle().apply {
                putInt("target_id", targetId)
                putInt("reply_to", replyTo)
                putInt("since_id_comment", sinceId)
                putBoolean("from_notification", fromNotification)
                putBoolean("show_keyboard", showKeyboard)
                putInt("comment_page_type", pageType.ordinal)
            }
        }
    }

}
