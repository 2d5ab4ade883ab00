/*
 * A comment input bar that sends new comments and replies for one post through a view model
 * delegate, with @-mention autocompletion. bind must run first: it stores the lifecycle owner,
 * subscribes to the delegate's LiveData and sets the default reply target and placeholder. Each
 * edit runs updateMentionQuery, which asks the delegate for suggestions for the @-word at the
 * cursor; a picked user is stored in mentionedUsers and replaces that word through insertMention.
 * A global layout listener tracks keyboard visibility from the window height and restores the
 * default target when the keyboard hides with empty text. The send button builds a request from
 * replyTarget and the mentions still present in the text, then resets the input.
 */
package com.dorritor.circle.architecture.widget.postcomment

import com.dorritor.circle.databinding.PostCommentInputBinding
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import app.extensions.parseComment
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import comment.item.UserMentionItem
import com.dorritor.circle.architecture.common.ResourceObserver
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentContent
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentContentMention
import com.dorritor.circle.architecture.data.entities.request.SendPostCommentRequest
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User as CommentUser
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.MentionResponse
import com.xwray.groupie.GroupieAdapter
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import java.util.ArrayList
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

class PostCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init and attached to this view, so every child view is reached through it.
     */
    private val binding: PostCommentInputBinding
    /**
     * Assigned in bind before observeViewModel runs, since every LiveData observation there uses
     * it.
     */
    private lateinit var owner: LifecycleOwner
    private var viewModel: PostItemCommentViewModelDelegate? = null

    /**
     * Changed only by the global layout listener set up in bind; suggestion results are dropped
     * while it is false, and onResume reads it.
     */
    private var keyboardVisible = false

    /**
     * The target the send button uses; reply events replace it, and it falls back to defaultTarget
     * when the keyboard hides with empty text. Send does nothing while it is null.
     */
    private var replyTarget: PostCommentBusinessModel? = null
    private var defaultTarget: PostCommentBusinessModel? = null

    /**
     * The last @-word ending at the cursor, with its @ characters removed.
     */
    private var mentionQuery = ""

    /**
     * Starts as the generic placeholder; bind swaps in a reply-to text when the view is used in
     * comment detail.
     */
    private var defaultPlaceholder: String

    /**
     * Users picked from the suggestion list, duplicates included; cleared after each send.
     * buildMentionContents keeps only users whose name still appears as a mention in the text.
     */
    private val mentionedUsers = mutableListOf<User>()

    /**
     * Lazy, so the adapter is created on first use by setupMentionList or updateMentionQuery.
     */
    private val mentionUserGroupAdapter: GroupieAdapter by lazy {
        createMentionAdapter()
    }
    private fun observeViewModel(viewModel: PostItemCommentViewModelDelegate) {
        viewModel.suggestionUserList.observe(owner, object : ResourceObserver<MentionResponse>() {
            override fun onSuccess(data: MentionResponse) {
                // Results that arrive after the keyboard has hidden are ignored, and the list
                // keeps its current state.
                if (!keyboardVisible) return
                // The list shows only when the whole text starts with @ and has more than that
                // character: "@a" shows it, while "hi @a" hides it.
                if (binding.editText.text.toString().startsWith("@") && binding.editText.text.toString().length > 1) {
                    if (data.mentionsUsers.isEmpty()) {
                        binding.recycleView.visibility = GONE
                    } else {
                        binding.recycleView.visibility = VISIBLE
                        val autoCompleteModels: MutableList<UserMentionItem> = ArrayList()
                        for (user in data.mentionsUsers) {
                            autoCompleteModels.add(UserMentionItem(user, viewModel))
                        }
                        mentionUserGroupAdapter.update(autoCompleteModels)
                    }
                } else {
                    binding.recycleView.visibility = GONE
                }
            }
        })
        viewModel.selectUser.observe(owner) { user ->
            binding.recycleView.visibility = GONE
            // Throws if the LiveData emits null.
            mentionedUsers.add(user!!)
            insertMention(user.userName)
        }
        // A reply sets the target and a reply-to hint, clears the text and focuses the field; the
        // keyboard is shown 200 ms later.
        viewModel.replyComment.observe(owner) { replyTarget ->
            this.replyTarget = replyTarget
            binding.setInputHint(
                context.getString(
                    R.string.comment_inputField_placeholderReplyTo,
                    "@${replyTarget.user?.userName}"
                )
            )
            binding.editText.setText("")
            binding.editText.requestFocus()
            handler.postDelayed({
                context.focusAndShowKeyboard(binding.editText)
            }, 200)

        }
        // Same handling as replyComment, applied to a reply to a reply.
        viewModel.replyToReply.observe(owner) { replyTarget ->
            this.replyTarget = replyTarget
            binding.setInputHint(
                context.getString(
                    R.string.comment_inputField_placeholderReplyTo,
                    "@${replyTarget.user?.userName}"
                )
            )
            binding.editText.setText("")
            binding.editText.requestFocus()
            handler.postDelayed({
                context.focusAndShowKeyboard(binding.editText)
            }, 200)
        }

        viewModel.currentUserProfile.observe(owner) {
            binding.setImageUrl(it.userProfileImageUrl)
        }
    }

    /**
     * For each mention value the parser finds in the text, emits one entry per stored user with
     * that username. A name typed by hand and never picked yields nothing, and a user picked twice
     * yields two entries per mention.
     */
    private fun buildMentionContents(): List<SendPostCommentContentMention> {
        val mentionKeys = mutableListOf<String>()
        binding.editText.text.toString().parseComment().mentions.forEach { mention ->
            mentionKeys.add(mention.value)
        }

        return mentionKeys.flatMap { key ->
            mentionedUsers.filter { it.userName == key }.map { user ->
                SendPostCommentContentMention(
                    user.id.toString(),
                    user.userName,
                    user.nickname
                )
            }
        }
    }

    /**
     * Also hides the soft keyboard for this view.
     */
    fun clearInputFocus() {
        binding.editText.clearFocus()
        context.hideSoftInputFromView(this)
    }

    init {
        // Assigned before inflation so the placeholder is ready when bind first sets the hint.
        defaultPlaceholder = context.getString(R.string.comment_inputField_placeholder)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.post_comment_input,
            this,
            true
        )
        // Tapping the divider hides the keyboard without clearing focus.
        binding.divider.setOnClickListener { context.hideSoftInputFromView(binding.editText) }
        setupInput(context)
        setupSendButton()
    }

    private fun setupInput(context: Context) {
        binding.editText.apply {
            // Caps input at 1000 characters.
            this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
            this.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Mirrors the text into the binding and greys the Send label when the text is
                    // blank or whitespace only, using the primary colour otherwise.
                    binding.setInputText(text.toString())
                    val postText = binding.post
                    if (text.toString().trim().isEmpty()) {
                        postText.setTextColor(context.resources.getColor(R.color.text_disable, null))
                    } else {
                        postText.setTextColor(context.resources.getColor(R.color.primary, null))
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        // Runs on every edit, including the setText("") resets, which clear and
                        // hide the suggestion list.
                        updateMentionQuery(it)
                    }
                }
            })

            // Passes the field's focus state into the binding.
            this.setOnFocusChangeListener { view, b ->
                binding.setFocus(b)
            }
        }
    }

    private fun setupSendButton() {
        binding.post.setOnClickListener {
            // Without a target the tap does nothing, not even clearing the text.
            val target = replyTarget ?: return@setOnClickListener
            viewModel?.let {
                // A target with an empty uuid, such as the ones bind creates, gets a fresh random
                // UUID for each send.
                val uuid = if (target.uuid.isEmpty()) {
                    UUID.randomUUID().toString()
                } else {
                    target.uuid
                }
                val l1Code = target.l1Code
                val root = target.root
                val parent = target.parent
                val content = binding.editText.text.toString()
                val contentMentions = buildMentionContents()
                val request = SendPostCommentRequest(
                    uuid,
                    l1Code,
                    root,
                    parent,
                    SendPostCommentContent(content, contentMentions)
                ).apply {
                    user = target.user
                }
                // Read through UserDataSyncDelegate so the request carries the current user
                // profile value, which may be null.
                val vm: UserDataSyncDelegate? = viewModel
                vm?.let {
                    request.userInfoBusinessModel = vm.currentUserProfile.value
                }
                it.clickSendButton(request)
            }
            // After a send the stored mentions, text, focus and keyboard are cleared and the hint
            // goes back to the generic placeholder; replyTarget is not reset here.
            mentionedUsers.clear()
            binding.editText.setText("")
            clearInputFocus()
            binding.setInputHint(context.getString(R.string.comment_inputField_placeholder))
        }
        // The Send label starts disabled and grey.
        binding.post.apply {
            isEnabled = false
            setTextColor(context.resources.getColor(R.color.text_disable, null))
        }
    }

    /**
     * Zero animation durations and no change animations make suggestion updates appear at once.
     */
    private fun setupMentionList() {
        binding.recycleView.apply {
            adapter = mentionUserGroupAdapter
            layoutManager = LinearLayoutManager(context)
            (itemAnimator)?.apply {
                setAddDuration(0)
                setChangeDuration(0)
                setRemoveDuration(0)
            }
            (itemAnimator as? SimpleItemAnimator)?.apply {
                this.setSupportsChangeAnimations(false)
            }
        }
    }

    private fun createMentionAdapter(): GroupieAdapter {
        return GroupieAdapter().apply {
            spanCount = 1
        }
    }

    private fun insertMention(selectStr: String?) {
        val cursor: Int = binding.editText.selectionStart
        val text: String = binding.editText.text.toString()
        val sub = text.substring(0, cursor)
        // Matches @ followed by 1 to 50 non-whitespace characters, so a longer run yields a match
        // that ends before the cursor and is not replaced.
        val formattedTags: Pattern = Pattern.compile("((@)([^\\s]){1,50})")
        val matchersFormatted: Matcher = formattedTags.matcher(sub)
        val mentioned = mutableListOf<MentionRange>()
        while (matchersFormatted.find()) {
            val start = matchersFormatted.start()
            val end = matchersFormatted.end()
            val mention = matchersFormatted.group()
            mentioned.add(
                MentionRange(
                    start,
                    end,
                    mention
                )
            )
        }
        val size = mentioned.size
        // True only when at least one match was found; focus is requested only in that case.
        if (size - 1 >= 0) {
            // only the mention ending at the cursor is replaced
            val range = mentioned[size - 1]
            if (size > 0 && range.end == cursor) {
                val start = range.start
                val end = range.end
                val editable = binding.editText.text
                if (editable != null) {
                    editable.delete(start, end)
                    editable.insert(
                        start,
                        context?.getString(
                            R.string.galroLioExploreNicknameSuffix,
                            "$selectStr "
                        )
                    )
                }
            }
            binding.editText.requestFocus()
        }
    }

    private fun updateMentionQuery(s: Editable) {
        val mentioned = mutableListOf<MentionRange>()
        val cursor: Int = binding.editText.selectionStart
        val sub: String = s.toString().substring(0, cursor)
        val formattedTags: Pattern = Pattern.compile("((@)([^\\s]){1,50})")
        val matchersFormatted: Matcher = formattedTags.matcher(sub)
        while (matchersFormatted.find()) {
            val start = matchersFormatted.start()
            val end = matchersFormatted.end()
            val mention = matchersFormatted.group()
            mentioned.add(
                MentionRange(
                    start,
                    end,
                    mention
                )
            )
        }
        if (mentioned.size > 0 && mentioned[mentioned.size - 1].end == cursor) {
            // Every @ is removed, not only the leading one, so "@a@b" becomes "ab".
            mentionQuery = mentioned[mentioned.size - 1].regionStr.replace("@", "")
            viewModel?.getSuggestUser(mentionQuery, 20)
            return
        }
        mentionUserGroupAdapter.clear()
        binding.recycleView.visibility = GONE
    }

    /**
     * Wires the view to a post: it registers a resume observer, subscribes to the delegate when
     * one is given, and builds the default target. root defaults to "0".
     */
    fun bind(
        l1Code: String,
        owner: LifecycleOwner,
        viewModel: PostItemCommentViewModelDelegate?,
        showKeyboard: Boolean = false,
        useViewInItemCommentDetail: Boolean = false,
        root: String = "0",
        repliesToUser: CommentUser? = null,
    ) {
        this.owner = owner
        owner.lifecycle.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // On resume a visible suggestion list is hidden; otherwise, if the keyboard was up
                // and the field has focus, the keyboard is shown again after 200 ms.
                if (binding.recycleView.visibility == VISIBLE) {
                    binding.recycleView.visibility = GONE
                } else {
                    if (keyboardVisible && binding.editText.hasFocus()) {
                        handler.postDelayed({
                            context.focusAndShowKeyboard(binding.editText)
                        }, 200)
                    }
                }
            }
        })
        // With a null delegate nothing is observed, and sending does nothing apart from clearing
        // the input.
        if (viewModel != null) {
            this.viewModel = viewModel
            observeViewModel(viewModel)
        }
        setupMentionList()
        // A plain target carries only l1Code and the generic hint. In comment detail, root serves
        // as both root and parent, and the hint names repliesToUser.
        val commentTarget = if (!useViewInItemCommentDetail) {
            binding.setInputHint(defaultPlaceholder)
            PostCommentBusinessModel(
                "",
                l1Code
            )
        } else {
            val target = PostCommentBusinessModel(
                "",
                l1Code,
                root,
                root
            ).apply {
                user = repliesToUser
            }
            defaultPlaceholder = context.getString(
                R.string.comment_inputField_placeholderReplyTo,
                "@${repliesToUser?.userName}"
            )
            binding.setInputHint(defaultPlaceholder)
            target
        }
        // Both hold the same object, so the keyboard-hide reset returns to this target.
        replyTarget = commentTarget
        defaultTarget = commentTarget
        if (showKeyboard) {
            binding.editText.requestFocus()
            handler.postDelayed({ context.focusAndShowKeyboard(binding.editText) }, 200)
        }
        // keypadHeight is the root view height minus the visible frame height: 2000 − 1200 = 800,
        // which is above 500, so the keyboard counts as shown. A value of exactly 500 changes
        // nothing.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - (r.bottom - r.top)
            if (keypadHeight < 500 && keyboardVisible) {
                keyboardVisible = false
                binding.setSoftKeyBoardIsShow(false)
                // If the keyboard hides with empty text, a pending reply is dropped and the
                // default hint and target return.
                if (binding.editText.text.toString().isEmpty()) {
                    binding.setInputHint(defaultPlaceholder)
                    replyTarget = defaultTarget
                }

                return@addOnGlobalLayoutListener
            }
            if (keypadHeight > 500 && !keyboardVisible) {
                keyboardVisible = true
                binding.setSoftKeyBoardIsShow(true)
            }
        }
    }

    /**
     * Returns the anchor view that callers use to place snackbars above the input.
     */
    fun getInputLayout(): View = binding.snackBarAnchorView

    fun hasInputFocus(): Boolean = binding.editText.hasFocus()

    fun requestInputFocus() {
        binding.editText.requestFocus()
    }

    /**
     * Holds one regex match: start is inclusive, end is exclusive, and regionStr includes the @.
     */
    inner class MentionRange(val start: Int, val end: Int, val regionStr: String)

    /**
     * Leaving the window clears focus and hides the keyboard.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearInputFocus()
    }

    companion object
}
