/*
 * Lets the user pick a location in a bottom sheet, either by typing free text or by tapping a
 * search result, and passes the choice to a LocationDismissListener when the sheet closes. The
 * parent fragment decides which review view model is used: outfit or tips. That model is fetched
 * from the activity's store, receives the keyword searches and delivers results through
 * getSuggestLocationAction. Text changes go from the field's watcher through delayCallback into
 * eventEdtSearchTextChange, which toggles the clear icon, starts searches and, while the field is
 * focused, keeps the typed text as the selection. A tapped result goes through selectLocation, and
 * onDismiss reports whatever selectedLocation holds at that moment.
 */
package com.dorritor.circle.architecture.ui.post.upload

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.circle.picker.LocationAdapter
import app.databinding.SearchListBinding
import app.deeplink.SnackbarHelper
import app.deeplink.viewLifecycleScope
import app.extensions.addTextWatcher
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.data.entities.LocationResponse
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import views.disableForceDark
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.extension.delayCallback
import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewFragment
import android.content.DialogInterface

/**
 * Works only under a BaseOutfitUploadReviewFragment or a BaseTipsUploadReviewFragment parent;
 * under any other parent no view model is fetched, searched or observed.
 */
class SearchLocationBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Called once per dismissal, with null when nothing was typed or picked.
     */
    interface LocationDismissListener {
        fun onDialogDismiss(selectedLocation: Location?)
    }

    /**
     * Optional; a null listener means the selection is simply dropped on dismiss.
     */
    private var locationDismissListener: LocationDismissListener? = null

    /**
     * Set by a tapped result, replaced by typed text while the field is focused, and reset to null
     * by the clear icon.
     */
    private var selectedLocation: Location? = null

    private lateinit var binding: SearchListBinding
    private lateinit var locationAdapter: LocationAdapter

    /**
     * Shared by every path that resets the list, and emptied by restoreSuggestText.
     */
    private val defaultLocations = arrayListOf<Location>()
    private lateinit var suggestLocation: String
    /**
     * Drops results when the field is blank, so a response arriving after the user cleared the
     * text cannot replace the default list.
     */
    private fun showSearchResults(successResource: LocationResponse) {
        if (binding.searchInput.text.isBlank()) return
        // Passes the adapter a fresh mutable copy, so the response's own list is never handed to
        // the adapter.
        locationAdapter.submitList(successResource.locationList.toMutableList())
    }

    companion object Factory {
        private const val KEY_SUGGEST_LOCATION = "KEY_SUGGEST_LOCATION"
        /**
         * The only place the suggestion argument is written; onViewCreated reads it back with an
         * empty-string default.
         */
        fun newInstance(suggestLocation: String): SearchLocationBottomSheetFragment {
            return SearchLocationBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(KEY_SUGGEST_LOCATION, suggestLocation) }
            }
        }
    }

    /**
     * Each row tap goes to selectLocation.
     */
    private fun setupRecyclerView() {
        locationAdapter = LocationAdapter(viewLifecycleOwner) { selectLocation(it) }
        binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = locationAdapter
            addOnScrollListener(KeyboardHidingScrollListener(this, this@SearchLocationBottomSheetFragment))
        }
    }

    /**
     * Hides the keyboard as soon as the list starts to move, so results hidden behind it can be
     * scrolled into view.
     */
    class KeyboardHidingScrollListener(
        private val view: RecyclerView,
        private val fragment: SearchLocationBottomSheetFragment
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Runs for both dragging and settling, so a fling that starts without a drag also
            // hides the keyboard.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                view.clearFocus()
                view.context?.hideSoftInputFromView(fragment.binding.listView)
            }
        }
    }

    private fun showDefaultLocations() {
        locationAdapter.submitList(defaultLocations)
    }

    /**
     * Clears the default entries and then puts the suggestion in the field with the cursor at its
     * end; the text watcher is already attached, so this setText also goes through
     * eventEdtSearchTextChange.
     */
    private fun restoreSuggestText() {
        binding.searchInput.apply {
            this@SearchLocationBottomSheetFragment.defaultLocations.clear()
            setText(suggestLocation)
            setSelection(suggestLocation.length)
        }
    }

    /**
     * Called only from list row taps.
     */
    private fun selectLocation(location: Location) {
        // Focus must be cleared before the pick is stored, because eventEdtSearchTextChange
        // overwrites selectedLocation with typed text only while the field is focused.
        binding.searchInput.clearFocus()
        context?.hideSoftInputFromView(binding.listView)
        selectedLocation = location
        // Dismissing leads to onDismiss, which sends the stored pick to the listener.
        dismiss()
    }

    /**
     * Picks the same view model that onCreateView initialized; the two branches behave the same
     * and differ only in which model they observe.
     */
    private fun initViewModelObservers() {
        when (parentFragment) {
            is BaseOutfitUploadReviewFragment -> {
                outfitUploadViewModel.getSuggestLocationAction.observe(viewLifecycleOwner,
                    EventObserver { resource ->
                        when (resource) {
                            // Loading changes nothing on screen; the previous list stays until
                            // results or an error arrive.
                            Loading -> Unit
                            is Success -> showSearchResults(resource.data!!)
                            is Error -> {
                                // On an error, focus is dropped and the keyboard hidden, so the
                                // snackbar shown on the sheet's root is not hidden behind the
                                // keyboard.
                                binding.searchInput.clearFocus()
                                context?.hideSoftInputFromView(binding.searchInput)
                                SnackbarHelper.showError(
                                    requireContext(),
                                    resource.throwable,
                                    binding.root
                                )
                            }
                        }
                    })
            }
            is BaseTipsUploadReviewFragment -> {
                tipsUploadViewModel.getSuggestLocationAction.observe(viewLifecycleOwner,
                    EventObserver { resource ->
                        when (resource) {
                            Loading -> Unit
                            is Success -> showSearchResults(resource.data!!)
                            is Error -> {
                                binding.searchInput.clearFocus()
                                context?.hideSoftInputFromView(binding.searchInput)
                                SnackbarHelper.showError(
                                    requireContext(),
                                    resource.throwable,
                                    binding.root
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sends the raw, untrimmed keyword; results come back through the observers set up in
     * initViewModelObservers.
     */
    private fun searchLocation(keyword: String) {

        when (parentFragment) {
            is BaseOutfitUploadReviewFragment -> {
                outfitUploadViewModel.searchLocation(keyword)
            }
            is BaseTipsUploadReviewFragment -> {
                tipsUploadViewModel.searchLocation(keyword)
            }
        }
    }

    /**
     * Sets up one line capped at 100 characters, with a search IME action, and swaps editability,
     * ellipsizing, the icons and the clear button according to focus.
     */
    private fun setupSearchView() {
        binding.searchInput.apply {
            maxLines = 1

            disableForceDark(true)

            ellipsize = TextUtils.TruncateAt.END
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            filters = arrayOf(InputFilter.LengthFilter(100))

            // Ignores the Editable it receives and reads the field's current text when
            // delayCallback runs the callback.
            val textListener: (Editable?) -> Unit = {
                delayCallback(viewLifecycleScope) {
                    eventEdtSearchTextChange(text)
                }
            }

            addTextWatcher(
                beforeTextChanged = {},
                onTextChanged = {},
                afterTextChanged = textListener
            )

            requestFocus()
            requireContext().focusAndShowKeyboard(binding.searchInput)
            binding.backIcon.setImageDrawable(
                requireContext().getDrawable(R.drawable.ic_search_location_enabled)
            )
            // Keeps the original key listener so it can be restored after the focus-loss branch
            // sets it to null, which stops typing into an unfocused field.
            val keyListener = keyListener
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    binding.searchInput.keyListener = null
                    ellipsize = TextUtils.TruncateAt.END
                    binding.backIcon.setImageDrawable(
                        requireContext().getDrawable(R.drawable.ic_search_location_disabled)
                    )
                    binding.clearIcon.visibility = View.GONE
                } else {
                    // When focus comes back, the key listener is restored and ellipsizing is
                    // turned off so the whole text can be edited; the clear icon reappears only if
                    // there is text.
                    requireContext().focusAndShowKeyboard(binding.searchInput)
                    this.keyListener = keyListener
                    ellipsize = null
                    binding.backIcon.setImageDrawable(
                        requireContext().getDrawable(R.drawable.ic_search_location_enabled)
                    )
                    if (!binding.searchInput.text?.toString().isNullOrEmpty()) {
                        binding.clearIcon.visibility = View.VISIBLE
                    }
                }
            }

            // The search key only closes the keyboard, and the focus-loss branch makes the field
            // read-only; returning false leaves the action to default handling.
            setOnEditorActionListener { _, _, _ ->
                clearFocus()
                requireContext().hideSoftInputFromView(binding.searchInput)
                false
            }
            // Restores typing on touch, before focus arrives; returning false lets the touch still
            // move the cursor and take focus.
            setOnTouchListener { _, _ ->
                this.keyListener = keyListener
                ellipsize = null
                false
            }

            requestFocus()

            binding.clearIcon.setOnClickListener { eventCancelClicked() }
            // Starts hidden; the watcher shows the icon once the field holds text, for example
            // after the suggestion is restored.
            binding.clearIcon.visibility = View.GONE
        }
    }

    /**
     * Resets the text, the selection and the list together, so a dismiss right after clearing
     * reports null.
     */
    private fun eventCancelClicked() {
        binding.clearIcon.visibility = View.GONE
        // This setText also fires the watcher, which runs the empty-text branch again.
        binding.searchInput.setText("")
        selectedLocation = null
        locationAdapter.submitList(defaultLocations)
    }

    /**
     * Example: with "Tokyo" picked, typing "Tokyo " trims to the same description, so no search is
     * sent; typing "Tokyo Tower" sends a search.
     */
    private fun eventEdtSearchTextChange(editable: Editable?) {
        // Empty text hides the clear icon and shows the default entries instead of stale results.
        if (editable?.toString()?.isEmpty() == true) {
            binding.clearIcon.visibility = View.GONE
            locationAdapter.submitList(defaultLocations)
        } else {
            binding.clearIcon.visibility = View.VISIBLE
        }
        if (selectedLocation?.description != editable.toString().trim()) {
            if (editable.toString().trim().isNotEmpty()) searchLocation(editable.toString())
        }
        // While the user is typing, the typed text itself is kept as the chosen location
        if (binding.searchInput.hasFocus()) {
            // Overwrites any picked location with a free-text one whose first field is empty, or
            // with null when the field is blank, so dismissing while still focused returns the
            // typed text rather than a list choice;
            // selectLocation clears focus first, so a tapped item survives.
            selectedLocation = editable.toString().trim().takeIf { it.isNotEmpty() }
                ?.let { Location("", it, false) }
        }
    }

    /**
     * Stores a single listener; each call replaces the previous one, and passing null removes it.
     */
    fun setLocationDismissListener(locationDismissListener: LocationDismissListener?) {
        this.locationDismissListener = locationDismissListener
    }

    /**
     * viewModelFactory must be assigned before this runs, because the view model lookup reads it
     * as lateinit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        when (parentFragment) {
            is BaseOutfitUploadReviewFragment -> {
                // The model comes from the activity's ViewModelStore, so any other code that asks
                // that store for the same class gets this same instance.
                outfitUploadViewModel =
                    ViewModelProvider(
                        requireActivity().viewModelStore,
                        viewModelFactory
                    ).get(BaseOutfitUploadReviewViewModel::class.java)
            }
            is BaseTipsUploadReviewFragment -> {
                tipsUploadViewModel =
                    ViewModelProvider(
                        requireActivity().viewModelStore,
                        viewModelFactory
                    ).get(BaseTipsUploadReviewViewModel::class.java)
            }
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_post_upload_bottom_sheet_search,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from a row tap or from the user closing the sheet,
        // and sends null if nothing was chosen.
        locationDismissListener?.onDialogDismiss(selectedLocation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // suggestLocation must be set before restoreSuggestText reads it.
        arguments?.let { suggestLocation = it.getString(KEY_SUGGEST_LOCATION, "") }

        // The watcher and focus listeners are attached first, so the suggestion text set next
        // passes through them.
        setupSearchView()
        restoreSuggestText()
        // The adapter is created only here; the default entries and the observers that follow both
        // submit lists to it.
        setupRecyclerView()
        showDefaultLocations()
        initViewModelObservers()
    }

    // region dependency injection
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only the model matching the parent type is initialized; the other stays unset and is never
     * read.
     */
    private lateinit var outfitUploadViewModel: BaseOutfitUploadReviewViewModel
    private lateinit var tipsUploadViewModel: BaseTipsUploadReviewViewModel

    // endregion
}
