/*
 * A Groupie list item for the outfit upload review screen that shows the outfit image and a
 * caption editor with hashtag support. bind() calls setUpCustomCaptionEditText, which stores the
 * binding, swaps in a fresh text watcher and restores the caption from
 * viewModel.outfitScreenState; each edit writes the trimmed caption back and, when a hashtag sits
 * before the cursor, opens a search bottom sheet. Suggested hashtags come from
 * viewModel.suggestHashTagList through one GroupAdapter, and tapping one inserts it into the
 * caption and drops it from that list. binding and context are lateinit and set only in bind, so
 * tutorialTipDismiss and showAlertConfirmCaptionForUpdateOutfit must not run before the first
 * bind.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.base

import views.fadeVisibility
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemOutfitUploadReviewPostContentBinding
import app.util.DimensionUtils
import app.extensions.applySearchSuggestion
import extensions.buildCustomAlert
import app.extensions.buildHashtagSpannable
import app.extensions.extractHashtagBefore
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.widget.toast.ToastMessage
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.post.upload.SearchHashTagBottomSheetFragment
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.HashtagSpannable
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.dorritor.circle.ui.GlideApp
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import ui.common.HashTagStore

class PostContentsOutfitUploadReviewItem(
    val viewModel: BaseOutfitUploadReviewViewModel,
    val window: Window?,
    val fragment: BaseOutfitUploadReviewFragment,
    val sourceScreen: String
) : BindableItem<ItemOutfitUploadReviewPostContentBinding>() {
    /**
     * Replaced on every bind, so all helpers act on the view currently bound to this item.
     */
    private lateinit var binding: ItemOutfitUploadReviewPostContentBinding
    private lateinit var context: Context
    /**
     * Stops openSearchHashTagDialog from stacking a second bottom sheet; it is set true after show
     * and reset in the dismiss listener.
     */
    private var isSearchHashTagDialogShow = false
    /**
     * Cursor position saved when the caption loses focus, so a hashtag chosen while unfocused goes
     * where the user left off instead of at the start.
     */
    private var preSelectionStart: Int = 0
    /**
     * Last caption text seen by the item; itemOnClick builds the new caption here before writing
     * it to the field.
     */
    private var textChange: String? = null
    /**
     * Caption text plus hashtag ranges; only itemOnClick extends it, and only when the field is
     * unfocused.
     */
    private var localSpannableString: HashtagSpannable = HashtagSpannable("", arrayListOf())
    /**
     * Kept so a rebind can detach the previous watcher; without that, watchers pile up and each
     * edit updates state and searches several times.
     */
    private var captionTextWatcher: TextWatcher? = null
    /**
     * Created once per item and reused across binds, so suggestion removals survive view
     * recycling.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    init {
        // Seeds the adapter with the view model's suggestions, each wrapped in a
        // SuggestHashTagItem.
        adapter.update(viewModel.suggestHashTagList.map { SuggestHashTagItem(it) })
    }

    // Returns null until bind() has set the binding.
    fun getBinding(): ItemOutfitUploadReviewPostContentBinding? = if (::binding.isInitialized) binding else null

    /**
     * Loads the path into detectImg, center-cropped, with a gallery placeholder shown while
     * loading.
     */
    private fun bindingOutfitImage(path: String?) {
        val requestOptions = RequestOptions()
            .centerCrop()
            .priority(Priority.NORMAL)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
        GlideApp.with(binding.root.context)
            .load(path)
            .apply(requestOptions)
            .into(binding.detectImg)
    }

    private fun convertCaptionWhenChooseSuggestion(
        editTextOriginText: String,
        suggestion: String,
        index: Int
    ) {
        // applySearchSuggestion returns the new text and the cursor position after the inserted
        // tag; the selection is set after setText, because setText moves the cursor back to the
        // start.
        val result = editTextOriginText.applySearchSuggestion(index, suggestion)
        binding.captionEditTxt.requestFocus()
        binding.captionEditTxt.setText(result.text)
        binding.captionEditTxt.setSelection(result.position)
    }

    private fun convertCaptionWhenDone(caption: String, binding: ItemOutfitUploadReviewPostContentBinding) {
        // Rebuilding the spannable restyles the hashtags; setText also fires the caption watcher,
        // so the state caption is rewritten.
        binding.captionEditTxt.setText(caption.buildHashtagSpannable().getSpannableString())
    }

    private fun eventFocusEditTextCaption(isFocus: Boolean) {
        if (isFocus) {
            // Resetting the field to its plain string strips the hashtag spans while the user
            // edits; an empty caption is left alone.
            if (binding.captionEditTxt.text.toString().isNotEmpty()) {
                textChange = binding.captionEditTxt.text.toString()
                binding.captionEditTxt.setText(textChange)
            }
        } else {
            // Cursor saved before the text is replaced, since setText below resets the selection.
            preSelectionStart = binding.captionEditTxt.selectionStart
            context.hideSoftInputFromView(binding.captionEditTxt)
            val caption = binding.captionEditTxt.text.toString()
            convertCaptionWhenDone(caption, binding)
        }
    }

    private fun eventSearchTextChange(value: String, selectionStart: Int) {
        // textChange changes only when the content differs apart from surrounding whitespace, but
        // the search runs on every call.
        if (textChange?.trim() != value.trim()) {
            textChange = value
        }
        searchHashTag(selectionStart, value)
    }

    private fun handleOnHashTagItemClicked(content: String) {
        val caption = binding.captionEditTxt.text.toString()
        // Focused field uses its live cursor; otherwise the position saved on focus loss is used.
        val index =
            if (binding.captionEditTxt.isFocused) {
                binding.captionEditTxt.selectionStart
            } else {
                preSelectionStart
            }
        convertCaptionWhenChooseSuggestion(caption, content, index)
    }

    private fun iconOnClick() {
        viewModel.onTraceUserInteraction(sourceScreen, "Hashtag_Input")
        // Focus moves to the field with the cursor at the end only if it was unfocused, so an
        // existing cursor position is kept.
        if (!binding.captionEditTxt.isFocused) {
            binding.captionEditTxt.requestFocus()
            binding.captionEditTxt.setSelection(binding.captionEditTxt.text!!.length)
        }
        openSearchHashTagDialog(fromLogoClick = true)
    }

    private fun itemOnClick(suggestHashTag: SuggestHashTag) {
        viewModel.onTraceUserInteraction(sourceScreen, "Hashtag_Referral")
        // Non-empty caption: the tag and a space are appended. Example: caption "Hi " and tag
        // "#tee" give "Hi #tee ", with hashTagStart 4, hashTagEnd 8 and value "tee".
        if (binding.captionEditTxt.text.toString().isNotEmpty()) {
            val preHashtags = binding.captionEditTxt.text.toString()
            val newHashTags = preHashtags + suggestHashTag.content + " "
            textChange = newHashTags
            if (!binding.captionEditTxt.isFocused) {
                var hashTagStart = preHashtags.length + 1
                var hashTagEnd = textChange !!.length

                val item = HashtagSpannable.HashtagValue(
                    hashTagStart,
                    hashTagEnd,
                    suggestHashTag.content.substring(1)
                )
                var listHashTags = localSpannableString.hastTags.toMutableList()
                listHashTags.add(item)

                localSpannableString = HashtagSpannable(textChange !!, listHashTags)
            }
            binding.captionEditTxt.requestFocus()
            binding.captionEditTxt.setText(textChange)
            binding.captionEditTxt.setSelection(textChange !!.length)
        } else {
            handleOnHashTagItemClicked(suggestHashTag.content)
        }
        // The chosen suggestion is removed by id so it is not offered again, the shared
        // HashTagStore is cleared, and the list is redrawn.
        viewModel.suggestHashTagList.removeIf { it.hashTagId == suggestHashTag.hashTagId }
        HashTagStore.setHashTags(null)
        adapter.update(viewModel.suggestHashTagList.map { SuggestHashTagItem(it) })
    }

    private fun openSearchHashTagDialog(
        searchKeyWord: String = "",
        fromLogoClick: Boolean = false
    ) {
        // Ignores calls while a sheet is already showing, such as repeated text changes.
        if (isSearchHashTagDialogShow) return
        val topOffset = DimensionUtils.dpToPx(80f)
        val bottomSheet = SearchHashTagBottomSheetFragment.newInstance(searchKeyWord)
        bottomSheet.topOffset = topOffset
        bottomSheet.setDismissListener(object :
            SearchHashTagBottomSheetFragment.OnDialogDismissListener {
            override fun onDialogDismiss(hashtag: Hashtag?) {
                isSearchHashTagDialogShow = false
                // A search opened from typed text that returns a blank tag applies an empty
                // suggestion at the cursor, which replaces the typed fragment.
                if ((searchKeyWord.trim().isNotEmpty() && hashtag != null && hashtag.hashtag !!.trim().isBlank())
                ) {
                    handleOnHashTagItemClicked("")
                } else if (!hashtag?.hashtag?.trim().isNullOrEmpty()) {
                    if (fromLogoClick) {
                        val newValue = "#${hashtag !!.hashtag !!} "
                        val reValue = binding.captionEditTxt.text.toString() + newValue
                        binding.captionEditTxt.requestFocus()
                        bottomSheet.context?.focusAndShowKeyboard(binding.captionEditTxt)
                        binding.captionEditTxt.setText(reValue)
                        binding.captionEditTxt.setSelection(reValue.length)
                        return
                    } else {
                        if (binding.captionEditTxt.text.toString().trim().isNotEmpty()) {
                            handleOnHashTagItemClicked(hashtag?.hashtag !!)
                            bottomSheet.context?.focusAndShowKeyboard(binding.captionEditTxt)
                        } else {
                            val newValue = "#${hashtag!!.hashtag!!} "
                            val reValue = binding.captionEditTxt.text.toString() + newValue
                            binding.captionEditTxt.requestFocus()
                            binding.captionEditTxt.setText(reValue)
                            binding.captionEditTxt.setSelection(reValue.length)
                        }
                    }
                } else
                    bottomSheet.context?.focusAndShowKeyboard(binding.captionEditTxt)
            }
        })
        // Shown through the fragment's child manager, so the sheet belongs to the hosting
        // fragment.
        bottomSheet.show(
            fragment.childFragmentManager,
            "KEY_POST_SEARCH_HASHTAG"
        )
        isSearchHashTagDialogShow = true
    }

    private fun searchHashTag(
        positionCursor: Int,
        query: String
    ) {
        // An empty result means no hashtag is being typed before the cursor, so no sheet opens.
        val hashTagInput = query.extractHashtagBefore(positionCursor)
        if (hashTagInput != "") {
            openSearchHashTagDialog(hashTagInput)
        }
    }

    private fun setUpCustomCaptionEditText(viewBinding: ItemOutfitUploadReviewPostContentBinding) {
        // On rebind, the old watcher is removed from the old view before binding is replaced.
        if (::binding.isInitialized) {
            captionTextWatcher?.let { binding.captionEditTxt.removeTextChangedListener(it) }
        }
        binding = viewBinding
        val captionEditText = viewBinding.captionEditTxt
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs for programmatic setText calls too, so every caption rewrite in this item
                // lands in outfitScreenState and its LiveData.
                viewModel.outfitScreenState.caption =
                    viewBinding.captionEditTxt.text.toString().trim()
                viewModel.updateOutfitScreenStateLiveData()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                when {
                    // Blank text skips the search, for example after the caption is cleared.
                    s.toString().isBlank() -> {
                        // Do not any update.
                        return
                    }
                    s.toString().trim().isNotEmpty() -> {
                        eventSearchTextChange(s.toString(), captionEditText.selectionStart)
                    }
                }
            }
        }
        captionTextWatcher = watcher
        captionEditText.addTextChangedListener(watcher)
        // Gaining focus on an empty caption while the tip shows dismisses the tip; focus handling
        // then strips or restores hashtag spans.
        captionEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && captionEditText.text.toString()
                    .isEmpty() && viewBinding.tutorialTip.visibility == View.VISIBLE
            ) {
                tutorialTipDismiss()
            }
            eventFocusEditTextCaption(hasFocus)
        }
        // Returns false so the EditText still gets the touch for cursor placement and the
        // keyboard.
        captionEditText.setOnTouchListener { _, _ ->
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            tutorialTipDismiss()
            false
        }

        // Restores the saved caption: empty shows the fragment's hint when its resource id is
        // positive, otherwise the styled caption is rendered.
        val caption = viewModel.outfitScreenState.caption

        if (caption.isNullOrEmpty()) {
            if (fragment.captionHintStringRes > 0) {
                viewBinding.captionEditTxt.setHint(fragment.captionHintStringRes)
            }

            // in case user touches outside text view and not show keyboard yet.
            viewBinding.editTextBgView.setOnClickListener {
                // The tap focuses the field with the cursor at the end only if it is not focused
                // already.
                if (!viewBinding.captionEditTxt.isFocused) {
                    viewBinding.captionEditTxt.requestFocus()
                    viewBinding.captionEditTxt.setSelection(viewBinding.captionEditTxt.text!!.length)
                }
            }
        } else {
            convertCaptionWhenDone(caption, viewBinding)
        }
    }

    override fun bind(viewBinding: ItemOutfitUploadReviewPostContentBinding, position: Int) {
        // Must run first, because it assigns binding, which every later line reads.
        setUpCustomCaptionEditText(viewBinding)
        bindingOutfitImage(viewModel.outfitScreenState.imagePath)
        binding.tutorialTip.setOnClickListener {
            tutorialTipDismiss()
            viewModel.onTraceUserInteraction(sourceScreen, "BtnCloseCaptionTutorial")
        }
        // context is assigned only here, so helpers that use it depend on bind having run.
        context = binding.root.context
        binding.suggestHashTags.adapter = adapter
        viewModel.showTutorialView(
            binding.tutorialTip,
            ToastMessage(R.string.uploadReview_toastTutorial_text, autoDismiss = false)
        )

        // A "#" suggestion acts as the search icon; any other entry is inserted as a hashtag.
        adapter.setOnItemClickListener { item, _ ->
            val suggest = item as SuggestHashTagItem
            when (suggest.suggestHashTag.content) {
                "#" -> iconOnClick()
                else -> itemOnClick(suggest.suggestHashTag)
            }
        }

        // hide the keyboard when the suggestion list is touched
        binding.suggestHashTags.setOnTouchListener { _, _ ->
            context.hideKeyboard(fragment.requireActivity())
            false
        }

        binding.captionEditTxt.setOnTouchListener { v, event ->
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            tutorialTipDismiss()
            // The parent is blocked from intercepting from press to release, so a scrolling
            // container does not take the gesture while the user works inside the caption.
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false // return false to continue handling the event
        }
    }

    fun tutorialTipDismiss() {
        // Reads binding, so it works only after bind.
        binding.tutorialTip.fadeVisibility(false, 350)
    }

    override fun getLayout(): Int = R.layout.item_outfit_upload_review_post_content

    /**
     * Not cancelable: the user either returns to editing with the cursor at the end or confirms,
     * which calls updateGalroLio.
     */
    fun showAlertConfirmCaptionForUpdateOutfit() {
        // Built with the context from the latest bind; Cancel puts the cursor at the end of the
        // caption and reopens the keyboard.
        buildCustomAlert(context) {
            setCancelable(false)
            setTitle(context.getString(R.string.uploadReview_dialogCaptionTooLong_title))
            setMessage(context.getString(R.string.uploadReview_dialogCaptionTooLong_message))
            setNeutralButton(R.string.shared_dialog_buttonCancel) {
                binding.captionEditTxt.requestFocus()
                context.focusAndShowKeyboard(binding.captionEditTxt)
                binding.captionEditTxt.setSelection(binding.captionEditTxt.text!!.length)
            }
            setItemAction(context.getString(R.string.shared_dialog_buttonOK)) {
                viewModel.updateGalroLio()
            }
        }.show()
    }
}
