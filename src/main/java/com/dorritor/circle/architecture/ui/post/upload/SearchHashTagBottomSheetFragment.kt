/*
 * Shows a bottom sheet where the user types a hashtag, searches for matches through the
 * activity-scoped upload review view model, and picks one to hand back. Typed text goes through
 * the watcher and delayCallback into eventEdtSearchTextChange, which asks the view model to
 * search. Results come back through the searchHashTag observer into handleSearchResult and then
 * the list adapter. selectedHashtag is the shared output: tapping a row, pressing the editor
 * action or opening with an initial keyword sets it, while the clear icon or an edit away from it
 * drops it, and onDismiss passes it to the listener.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.picker.HashtagAdapter
import app.databinding.SearchListBinding
import app.deeplink.SnackbarHelper
import app.deeplink.viewLifecycleScope
import app.extensions.addTextWatcher
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagParams as SearchHashtagParams
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.extension.delayCallback
import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import javax.inject.Inject

class SearchHashTagBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the activity's ViewModelStore in onCreateView, so it is the same instance that
     * anything else in the activity gets for this class.
     */
    private lateinit var viewModel: BaseOutfitUploadReviewViewModel
    private lateinit var binding: SearchListBinding
    private lateinit var hashTagAdapter: HashtagAdapter
    /**
     * Filled from the fragment arguments in onViewCreated, and stays empty when no keyword was
     * passed.
     */
    private var initialKeyword: String = ""
    /**
     * Reported to the dismiss listener exactly as it stands when the sheet closes, so null means
     * nothing was chosen.
     */
    private var selectedHashtag: Hashtag? = null //output of searching screen
    private var dismissListener: OnDialogDismissListener? = null

    /**
     * The helpers here take the fragment as a parameter and can still reach its private members,
     * because a companion object may access them.
     */
    companion object SearchHashTagFactory {
        fun newInstance(firstKeyWord: String): SearchHashTagBottomSheetFragment {
            val fragment = SearchHashTagBottomSheetFragment()
            fragment.arguments = Bundle().apply {
                // onViewCreated reads this same key back, with an empty string as its default.
                putString("KEY_HASH_TAG_FIRST_KEYWORD", firstKeyWord)
            }
            return fragment
        }

        private fun onHashtagItemClicked(fragment: SearchHashTagBottomSheetFragment, hashtag: Hashtag) {
            fragment.onHashtagSelected(hashtag)
        }

        private fun handleSearchResult(
            fragment: SearchHashTagBottomSheetFragment,
            result: Resource<HashtagResponse>
        ) {
            // Loading needs no handling; only a finished search changes the screen.
            when (result) {
                is Success -> fragment.updateHashtagList(result.data!!)
                is Error -> {
                    // Focus is dropped and the keyboard hidden first, so the keyboard does not
                    // cover the error snackbar.
                    fragment.binding.searchInput.clearFocus()
                    fragment.context?.hideSoftInputFromView(fragment.binding.searchInput)
                    SnackbarHelper.showError(
                        fragment.requireContext(),
                        result.throwable,
                        fragment.binding.root
                    )
                }
                Loading -> {
                }
            }
        }

        fun dispatchSearchTextChange(fragment: SearchHashTagBottomSheetFragment, it: Editable?) {
            fragment.eventEdtSearchTextChange(it)
        }

        private fun launchSearchOnTextChange(
            fragment: SearchHashTagBottomSheetFragment,
            searchInput: EditText,
            it: Editable?
        ) {
            // The dispatch reads searchInput.text rather than the Editable given to the watcher,
            // so it uses whatever the field holds when the callback runs.
            delayCallback(fragment.viewLifecycleScope) {
                dispatchSearchTextChange(fragment, searchInput.text)
            }
        }

        private fun onSearchFocusChanged(
            fragment: SearchHashTagBottomSheetFragment,
            searchInput: EditText,
            keyListener: KeyListener?,
            view: View,
            hasFocus: Boolean
        ) {
            // On focus the field becomes editable again through the key listener saved during
            // setup, and the clear icon returns only if there is text to clear.
            if (hasFocus) {
                fragment.requireContext().focusAndShowKeyboard(fragment.binding.searchInput)
                searchInput.keyListener = keyListener
                searchInput.ellipsize = null
                fragment.binding.backIcon.setImageDrawable(
                    fragment.requireContext().getDrawable(R.drawable.ic_search_hashtag_enabled)
                )
                if (!fragment.binding.searchInput.text?.toString().isNullOrEmpty()) {
                    fragment.binding.clearIcon.visibility = View.VISIBLE
                }
            } else {
                // Setting the key listener to null makes the unfocused field read-only, and the
                // end ellipsis shortens long text until the next touch or focus.
                fragment.binding.searchInput.keyListener = null
                searchInput.ellipsize = TextUtils.TruncateAt.END
                fragment.binding.backIcon.setImageDrawable(
                    fragment.requireContext().getDrawable(R.drawable.ic_search_hashtag_disabled)
                )
                fragment.binding.clearIcon.visibility = View.GONE
            }
        }

        private fun onSearchEditorAction(
            searchInput: EditText,
            fragment: SearchHashTagBottomSheetFragment,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            searchInput.clearFocus()
            fragment.requireContext().hideSoftInputFromView(fragment.binding.searchInput)
            // The untrimmed text is kept, with 0L as the second argument, and the sheet closes so
            // that onDismiss reports it.
            fragment.selectedHashtag = Hashtag(searchInput.text.toString(), 0L)
            fragment.dismiss()
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false
        }

        private fun onSearchTouch(
            searchInput: EditText,
            keyListener: KeyListener?,
            v: View,
            event: MotionEvent?
        ): Boolean {
            // Restores the key listener that was removed when focus left; returning false lets the
            // touch go on to focus the field and place the cursor.
            searchInput.keyListener = keyListener
            searchInput.ellipsize = null
            return false
        }

        private fun ignoreBeforeTextChange(s: CharSequence?) {
            //do nothing
        }

        private fun ignoreAfterTextChange(s: CharSequence?) {
            //do nothing
        }

        private fun onCancelClicked(fragment: SearchHashTagBottomSheetFragment, v: View) {
            fragment.eventCancelClicked()
        }
    }

    interface OnDialogDismissListener {
        fun onDialogDismiss(hashtag: Hashtag?)
    }

    private fun onHashtagSelected(hashtag: Hashtag) {
        // when tapped on result item, keep it and close the sheet
        binding.searchInput.clearFocus()
        // Hides the keyboard before dismiss, so it does not stay up after the sheet closes.
        context?.hideKeyboard(requireActivity())
        selectedHashtag = hashtag
        dismiss()
    }

    private fun setupRecyclerView() {
        hashTagAdapter = HashtagAdapter(viewLifecycleOwner) {
            onHashtagItemClicked(this@SearchHashTagBottomSheetFragment, it)
        }
        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = hashTagAdapter
        }
    }

    private fun clearHashtagList() {
        // An empty list clears the results while keeping the adapter attached.
        hashTagAdapter.submitList(ArrayList<Hashtag>())
    }

    private fun eventCancelClicked() {
        binding.clearIcon.visibility = View.GONE
        // Setting empty text fires the text watcher as well, which hides the icon and clears the
        // list through eventEdtSearchTextChange.
        binding.searchInput.setText("")
        // Clearing the selection makes a dismiss right after this report null.
        selectedHashtag = null
        clearHashtagList()
    }

    private fun eventEdtSearchTextChange(it: Editable?) {
        if (it?.toString()?.length == 0) {
            binding.clearIcon.visibility = View.GONE
            clearHashtagList()
        } else {
            binding.clearIcon.visibility = View.VISIBLE
        }
        // A search starts only when the trimmed text is non-empty and differs from the current
        // selection. For example, opening with the keyword "summer" sets the selection to
        // "summer", so the watcher event from filling in the field does not search, and
        // onViewCreated searches for it directly.
        if ((selectedHashtag?.hashtag != "${it}".trim()) && (("${it}".trim()).isNotEmpty())) {
            searchHashtag("${it}".trim())
        }
        // Any edit made while the field has focus that moves the text away from the earlier
        // selection drops it, so the sheet then returns null on dismiss unless a new choice is made.
        if (binding.searchInput.hasFocus() && (selectedHashtag?.hashtag != "${it}".trim())) selectedHashtag = null
    }

    private fun initViewModelObservers() {
        // Results arrive as events, and each one is passed to handleSearchResult.
        viewModel.searchHashTag.observe(viewLifecycleOwner, EventObserver {
            handleSearchResult(this, it)
        })
    }

    private fun searchHashtag(keyword: String) {
        // The input filter limits typed text to 99 characters. The initial keyword reaches this
        // method without that filter, so this check is what turns a keyword of 100 or more
        // characters into an empty list instead of a search.
        if (keyword.trim().length < 100) {
            viewModel.searchHashTag(SearchHashtagParams(keyword.trim()))
        } else {
            clearHashtagList()
        }
    }

    private fun updateHashtagList(response: HashtagResponse) {
        // A result that arrives after the field has been cleared is ignored, so it cannot fill the
        // list back in under blank text.
        if (binding.searchInput.text.isNotBlank()) {
            hashTagAdapter.submitList(response.hashtagList?.toMutableList())
        }
    }

    private fun setupSearchView() {
        binding.searchInput.run {
            // A 99-character limit keeps typed text below the 100-character cap that searchHashtag
            // checks.
            filters = arrayOf(InputFilter.LengthFilter(99))
            maxLines = 1
            setSingleLine()
            hint = requireContext().getString(R.string.hashtagSearch_textField_placeholder)
            ellipsize = TextUtils.TruncateAt.END
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The field's original key listener is saved here, because the focus and touch
            // handlers set it to null and later need it to restore editing.
            val keyListener = keyListener
            //set text watcher
            addTextWatcher(
                ::ignoreBeforeTextChange,
                ::ignoreAfterTextChange
            ) {
                launchSearchOnTextChange(this@SearchHashTagBottomSheetFragment, this, it)
            }
            //text focus changed
            setOnFocusChangeListener { view, hasFocus ->
                onSearchFocusChanged(this@SearchHashTagBottomSheetFragment, this, keyListener, view, hasFocus)
            }
            //editor action: hide keyboard and close with the typed text
            setOnEditorActionListener { v, actionId, event ->
                onSearchEditorAction(this, this@SearchHashTagBottomSheetFragment, v, actionId, event)
            }
            //touch restores input
            setOnTouchListener { v, event ->
                onSearchTouch(this, keyListener, v, event)
            }
        }
        binding.backIcon.setImageDrawable(
            requireContext().getDrawable(R.drawable.ic_search_hashtag_disabled)
        )
        binding.clearIcon.setOnClickListener {
            onCancelClicked(this@SearchHashTagBottomSheetFragment, it)
        }
        binding.clearIcon.visibility = View.GONE
        // Seeding the selection before setText means the watcher sees text equal to the selection,
        // so the sheet keeps the keyword as its result unless the user edits it.
        if (initialKeyword.isNotEmpty()) {
            selectedHashtag = Hashtag(initialKeyword, 0L)
            binding.searchInput.setText(initialKeyword)
            // Puts the cursor after the keyword so that typing continues from its end.
            binding.searchInput.setSelection(initialKeyword.length)
        }
    }

    fun setDismissListener(hashTagDismissListener: OnDialogDismissListener?) {
        this.dismissListener = hashTagDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelFactory
        ).get(BaseOutfitUploadReviewViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_upload_bottom_sheet_search,
            container,
            false
        )
        // Lets the binding's observed data follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by row tap, editor action or closing the sheet.
        dismissListener?.onDialogDismiss(selectedHashtag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // This must be read before setupSearchView, which seeds the field and the selection
            // from it.
            initialKeyword = it.getString("KEY_HASH_TAG_FIRST_KEYWORD", "")
        }

        setupSearchView()
        // This must come before clearHashtagList, which uses the adapter created here.
        setupRecyclerView()
        clearHashtagList()
        initViewModelObservers()
        // Focusing the field runs the focus handler, which shows the keyboard and switches to the
        // enabled search icon.
        binding.searchInput.requestFocus()
        if (initialKeyword.isNotEmpty()) {
            searchHashtag(initialKeyword)
        }
    }
}
