/*
 * Runs a bottom-sheet dialog where the user enters a brand and a product name for a tagged item,
 * with brand suggestions from a view model. onCreateView reads the arguments, builds the view
 * model, then the suggestion adapter, then the views, in that order. onViewCreated fills in rename
 * data, sizes the sheet and subscribes to search events, and only events whose keyword matches the
 * current trimmed brand text refresh the suggestion list. The flags focusTarget and searchEnabled
 * are set from outside and read across the lifecycle, in onPause, onResume and suggestion
 * handling. returnResult hands both names to the target fragment and dismisses the dialog.
 */
package com.dorritor.circle.ui.upload.tagitems.solmerix

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.fastretailing.renleria.R
import com.dorritor.circle.data.remote.ApiService
import com.dorritor.circle.ui.base.firebase.Analytics
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.upload.UploadActivity
import com.dorritor.circle.ui.upload.tagitems.TagItemsFragment
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.applySchedulers
import app.extensions.getNavigationBarHeight
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.getStatusBarHeight
import app.extensions.hasNavigationBar
import app.extensions.hideKeyboard
import com.dorritor.circle.util.setOnKeyboardVisibilityChanged
import com.dorritor.circle.util.showKeyboard
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.AnkoContext

class SolmeRixDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * KEY_BRAND_NAME and KEY_PRODUCT_NAME are argument keys here and also the extra keys that
         * returnResult writes into the result intent.
         */
        private const val SELECTION_POSITION = "selection_position"
        private const val KEY_BRAND_NAME = "key_brand_name"
        private const val KEY_PRODUCT_NAME = "key_product_name"

        // focus targets
        private const val NONE = 1
        private const val BRAND = 2
        private const val PRODUCT = 3

        /**
         * Passing a non-empty brandName and productName together opens the dialog in rename mode,
         * as onViewCreated shows.
         */
        fun newInstance(
                selectionPosition: Int,
                brandName: String,
                productName: String): SolmeRixDialogFragment {
            val fragment = SolmeRixDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(SELECTION_POSITION, selectionPosition)
                putString(KEY_BRAND_NAME, brandName)
                putString(KEY_PRODUCT_NAME, productName)
            }
            return fragment
        }
    }

    // region private properties
    private var selectionPosition: Int = -1
    /**
     * Empty strings mean no rename, since rename mode needs both names to be non-empty.
     */
    private var brandName = ""
    private var productName = ""
    private lateinit var ui: SolmeRixViews
    private lateinit var viewModel: SolmeRixViewModel
    private lateinit var adapterSuggestionTag: TagItemSuggestionAdapter
    /**
     * Held so onDestroyView can dispose it and stop search events from reaching views that no
     * longer exist.
     */
    private var searchDisposable: Disposable? = null
    // endregion

    // region focus and search
    private var focusTarget = 1
    /**
     * When this is false, searchBrands does nothing and updateSuggestionVisibility keeps the
     * suggestion list hidden.
     */
    private var searchEnabled = false

    /**
     * Does nothing unless both inputs hold non-blank text, because returnResult checks that first.
     */
    fun submit() {
        returnResult()
    }

    fun setFocusTarget(target: Int) {
        this.focusTarget = target
    }

    /**
     * The old brand list is cleared before the new search, so results from an earlier keyword are
     * not mixed into the new list.
     */
    fun searchBrands(keyword: String) {
        if (searchEnabled) {
            viewModel.clearBrands()
            viewModel.search(keyword)
        }
    }

    fun setSearchEnabled(isEnabled: Boolean) {
        this.searchEnabled = isEnabled
    }
    // endregion

    // region override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The three fields keep their defaults when no arguments were set, so selectionPosition
        // stays -1.
        arguments?.let {
            selectionPosition = it.getInt(SELECTION_POSITION)
            brandName = it.getString(KEY_BRAND_NAME)
            productName = it.getString(KEY_PRODUCT_NAME)
        }
        (activity as? UploadActivity)?.let {
            // viewModel is assigned only here, and setupSuggestions reads it on the next step.
            if (selectionPosition != -1) { // -1 is NG
                viewModel = SolmeRixViewModelImpl(it.getSuggestionBrands(), selectionPosition, ApiService())
            }
        }
        // Must run before SolmeRixViews is built, because the views take the adapter as a
        // constructor argument.
        setupSuggestions()
        ui = SolmeRixViews(adapterSuggestionTag)
        return ui.createView(AnkoContext.create(requireActivity(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the dialog exists, so the sheet uses the custom enter and exit animation.
        dialog.window.attributes.windowAnimations = R.style.BottomSheetDialogAnimation

        // check if rename item
        if (brandName.isNotEmpty() && productName.isNotEmpty()) {
            ui.brandInput().setText(brandName)
            ui.productInput().setText(productName)
            ui.brandInput().ellipsize = TextUtils.TruncateAt.END
            // With no key listener the brand field cannot be typed into, so only the product name
            // can change in rename mode.
            ui.brandInput().keyListener = null
            ui.brandEditButton().visibility = View.GONE
            ui.productInput().requestFocus()
            activity?.let {
                showKeyboard(it, ui.productInput())
            }
        }
        setupBottomSheet()
        setupKeyboardInset()
        // Events
        // region event processing
        searchDisposable = viewModel.keySearchEvents()
                .applySchedulers()
                .filter { item -> item.keySearch == ui.brandInput().text.toString().trim() }
                .subscribe ( { updateSuggestionVisibility() }, {} )
        // endregion
    }

    override fun onDestroyView() {
        // This is the subscription that keeps only events whose keySearch equals the trimmed brand
        // text, so a late answer for an older keyword cannot change the list.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val target: View
        // The literal 2 is the BRAND value, so the keyboard is hidden from the brand field for
        // BRAND and from the product field in every other case.
        if (focusTarget == 2) {
            target = ui.brandInput()
        } else {
            target = ui.productInput()
        }
        activity?.let {
            hideKeyboard(it, target)
        }
        // When neither field holds focus, focusTarget goes back to NONE, so the next onResume
        // clears focus instead of reopening the keyboard.
        if (!ui.brandInput().hasFocus() && !ui.productInput().hasFocus()) {
            setFocusTarget(1)
        }
        // The buttons stay hidden while paused, and onResume shows them again.
        ui.buttonContainer().visibility = View.GONE
        // Hide Add button when brand and product names aren't empty
        val view = parentFragment as? TagItemsFragment ?: return
        // The parent's Add button becomes visible when either field is blank and is hidden only
        // when both hold text.
        val productAndBrandBlank = ui.productInput().text.toString().isNullOrBlank() || ui.brandInput().text.toString().isNullOrBlank()
        view.setAddButtonVisible(productAndBrandBlank)
    }

    override fun onResume() {
        super.onResume()
        ui.buttonContainer().visibility = View.VISIBLE
        // Brings back the focus and keyboard for the field recorded in focusTarget, for example
        // BRAND (2) refocuses the brand field and shows its keyboard.
        when (focusTarget) {
            NONE -> {
                ui.productInput().clearFocus()
                ui.brandInput().clearFocus()
            }
            BRAND -> {
                if (!ui.brandInput().hasFocus()) {
                    ui.brandInput().requestFocus()
                }
                activity?.let {
                    showKeyboard(it, ui.brandInput())
                }
            }
            PRODUCT -> {
                if (!ui.productInput().hasFocus()) {
                    ui.productInput().requestFocus()
                }
                activity?.let {
                    showKeyboard(it, ui.productInput())
                }
            }
        }
    }
    // endregion

    // region private functions
    private fun setupSuggestions() {
        // The adapter takes the view model's brand list itself, so notifyDataSetChanged later
        // shows whatever that list holds at the time.
        adapterSuggestionTag = TagItemSuggestionAdapter(viewModel.getBrands())
        adapterSuggestionTag.setOnSuggestionClick(::eventOnBrandSuggestionClicked)
    }

    private fun eventOnBrandSuggestionClicked(position: Int) {
        Analytics.track(
                ButtonClickEvent(
                        screenName = "OutfitUpload-TagItems",
                        elementName = "BtnSuggestBrand",
                        customLabel = getString(R.string.firebase_brand, viewModel.getBrands()[position].brandName)
                )
        )
        // Search is switched off before the brand text is set, so later searchBrands calls do
        // nothing until setSearchEnabled(true) is called.
        viewModel.selectBrand(position)
        ui.productInput().clearFocus()
        searchEnabled = false
        ui.brandInput().setText(viewModel.getBrands()[position].brandName)
        // 商品名が未入力の場合、カーソルを商品名のEditTextに持っていく
        val productName = ui.productInput().text
        // If a product name was already typed, picking a brand completes the form and returns the
        // result right away.
        if (productName.isBlank()) {
            ui.productInput().requestFocus()
            ui.productInput().setText("")
        } else {
            returnResult()
        }
        ui.content().visibility = View.VISIBLE
        ui.suggestions().visibility = View.GONE
    }

    private fun updateSuggestionVisibility() {
        // The suggestions replace the main content only when the list has entries and search is
        // on, otherwise the content is shown.
        if (viewModel.getBrands().isNotEmpty() && searchEnabled) {
            ui.suggestions().visibility = View.VISIBLE
            ui.content().visibility = View.GONE
        } else {
            ui.suggestions().visibility = View.GONE
            ui.content().visibility = View.VISIBLE
        }
        adapterSuggestionTag.notifyDataSetChanged()
        // Scrolls back to the top, so a new result list starts at its first entry.
        ui.suggestionList().scrollToPosition(0)
    }

    private fun returnResult() {
        // If either field is blank, the method returns and no result is sent.
        if (ui.brandInput().text.toString().isBlank() || ui.productInput().text.toString().isBlank()) {
            return
        }

        // The extras go on the host activity's own intent, and if the activity is gone the intent
        // is null.
        val intent = activity?.intent
        intent?.putExtra(KEY_BRAND_NAME, ui.brandInput().text.toString().trim())
        intent?.putExtra(KEY_PRODUCT_NAME, ui.productInput().text.toString().trim())

        // The result goes straight to the target fragment's onActivityResult, and the dialog is
        // dismissed 200 ms later on the main thread.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

        // close dialog after a short delay
        Handler().postDelayed( { dismiss() }, 200)
    }

    private fun setupBottomSheet() {
        // This listener stays attached, so the peek height and callback are set again on each
        // layout pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val d = dialog as BottomSheetDialog
                val sheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(sheet)
                // For example, a 2000 px tall screen gives a peek height of 1680 px.
                behavior.peekHeight = (getScreenHeight(requireActivity()) * 0.84).toInt()
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // ドラッグ中にSTATE_EXPANDEDにする
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Each time a drag starts, the state is set to expanded.
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                })
            }
        } )
    }

    private fun setupKeyboardInset() {
        // The suggestion list gets bottom padding while the keyboard is open so its lower rows
        // stay above the keyboard.
        setOnKeyboardVisibilityChanged(ui.suggestions(),
                object : ExploreOptionView() {
                    override fun onKeyboardHidden() {
                        ui.suggestions().setPadding(0, 0, 0, 0)
                    }

                    override fun onKeyboardShown(keyboardHeight: Int) {
                        // The bar heights are taken off the keyboard height, and which bars are
                        // subtracted depends on the navigation bar, the API level and the screen
                        // ratio.
                        val incompleteHeight =
                                if (hasNavigationBar(requireContext())) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        val screenRatio = getScreenHeight(requireContext()).toFloat() / getScreenWidth(requireContext())
                                        // For example, a 2160 by 1080 screen has a ratio of 2.0,
                                        // which is above 16:9, so a 900 px keyboard with a 120 px
                                        // navigation bar gives 780 px. A 1920 by 1080 screen is
                                        // exactly 16:9, so with a 60 px status bar it gives 900 −
                                        // 60 − 120 = 720 px.
                                        if (screenRatio > (16.0f / 9.0f)) {
                                            keyboardHeight - getNavigationBarHeight(requireContext())
                                        } else {
                                            keyboardHeight - getStatusBarHeight(requireContext()) - getNavigationBarHeight(requireContext())
                                        }
                                    } else {
                                        keyboardHeight + getStatusBarHeight(requireContext()) - getNavigationBarHeight(requireContext())
                                    }
                                } else {
                                    keyboardHeight - getStatusBarHeight(requireContext())
                                }
                        // Only the bottom padding changes here, and onKeyboardHidden sets it back
                        // to zero.
                        ui.suggestions().setPadding(0, 0, 0, incompleteHeight)
                    }
                }
        )
    }
    // endregion
}
