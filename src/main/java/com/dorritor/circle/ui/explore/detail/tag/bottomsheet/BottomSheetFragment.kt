/*
 * Runs a bottom sheet where the user enters a brand name and a product name for a tag, with brand
 * suggestions fetched through the view model. Typing in the brand field goes through onTextChanged
 * and searchBrandItems to viewModel.search. A search event whose keyword matches the current brand
 * text runs updateSuggestionList, which swaps the input container for the suggestion list. Picking
 * a suggestion, or pressing Done with both fields filled, calls tryAddTagItem, which hands the
 * values to the parent AddTagItemFragmentNew. uiState records which field is being edited, so
 * onPause and onResume can hide or restore focus and the keyboard.
 */
package com.dorritor.circle.ui.explore.detail.tag.bottomsheet

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.source.ApiService
import app.dialog.DialogUtils
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.Analytics
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.explore.detail.edit.EditOutfitActivity
import com.dorritor.circle.ui.explore.detail.tag.AddTagItemFragmentNew
import org.jetbrains.anko.AnkoContext

class BottomSheetFragment : BaseFragment() {

  companion object {
    private const val KEY_BRAND_NAME = "key_brand_name"
    private const val KEY_PRODUCT_NAME = "key_product_name"

    /**
     * The names go into the arguments bundle, and onCreateView reads them back.
     */
    fun newInstance(brandName: String, productName: String): BottomSheetFragment {
      val f = BottomSheetFragment()
      val b = Bundle()
      b.putString(KEY_BRAND_NAME, brandName)
      b.putString(KEY_PRODUCT_NAME, productName)
      f.arguments = b

      return f
    }
  }

  /**
   * These stay null until onCreateView loads them, which is why the animation methods reach them
   * through ?. calls.
   */
  private var slideDownAnimation: Animation? = null
  private var slideUpAnimation: Animation? = null
  private var fadeOutAnimation: Animation? = null
  private var fadeInAnimation: Animation? = null

  private lateinit var ui: BottomSheetViews
  private lateinit var viewModel: BottomSheetViewModel
  private lateinit var adapterSuggestionTag: SuggestionTagAdapter
  // 1: no field is being edited, 2: editing the brand name, 3: editing the product name
  private var uiState = 1
  /**
   * Gates both searching and showing suggestions. setBrandEditMode makes it follow the brand edit
   * mode, and picking a suggestion clears it.
   */
  private var suggestionVisible = false
  private var brandName = ""
  private var productName = ""
  /**
   * 0 means no suggestion was chosen. Each search resets it to 0, so a hand-typed brand is not
   * sent with the id of an earlier pick.
   */
  private var brandId: Int = 0

  override fun onAttachDone() {
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    arguments?.let {
      brandName = it.getString(KEY_BRAND_NAME)
      productName = it.getString(KEY_PRODUCT_NAME)
    }

    // The view model must exist before setupSuggestionAdapter, because the adapter is built from
    // its brand list. The views in turn need the adapter.
    viewModel = BottomSheetViewModelImpl(ApiService())

    slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_slide_down)
    slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_slide_up)
    fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
    fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)

    setupSuggestionAdapter()

    ui = BottomSheetViews(adapterSuggestionTag)
    return ui.createView(AnkoContext.create(requireActivity(), this, false))
  }

  override fun onPause() {
    super.onPause()

    // Any state other than 2 hides the keyboard against the product field.
    val focusView = if (uiState == 2) ui.brandNameEdit else ui.productNameEdit

    activity?.let { DialogUtils.hideKeyboard(it, focusView) }

    // With neither field focused, reset to state 1 so onResume does not reopen the keyboard.
    if (!ui.brandNameEdit.hasFocus() && !ui.productNameEdit.hasFocus()) {
      setUiState(1)
    }
  }

  override fun onResume() {
    super.onResume()

    // Restores the edit state from before the pause; for example, state 2 refocuses the brand
    // field and shows the keyboard.
    when (uiState) {
      1 -> {
        ui.productNameEdit.clearFocus()
        ui.brandNameEdit.clearFocus()
      }

      2 -> {
        if (!ui.brandNameEdit.hasFocus()) {
          ui.brandNameEdit.requestFocus()
        }
        activity?.let { DialogUtils.showKeyboard(it, ui.brandNameEdit) } ?: return
      }

      3 -> {
        if (!ui.productNameEdit.hasFocus()) {
          ui.productNameEdit.requestFocus()
        }
        activity?.let { DialogUtils.showKeyboard(it, ui.productNameEdit) } ?: return
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()

    // Only results whose keySearch equals the current trimmed brand text refresh the list. A late
    // result for "ad" is dropped once the user has typed "adi". Errors are ignored.
    RxUtils.applySchedulers(viewModel.getKeySearchEvents())
      .filter { it.keySearch == ui.brandNameEdit.text.toString().trim() }
      .subscribe(
        { updateSuggestionList() },
        { }
      )
  }

  override fun handleBackPress(backPressEvent: BackPressEvent) {}

  /**
   * Only the text is cleared; brandId, uiState and the suggestion flag keep their values.
   */
  fun clearInputs() {
    ui.brandNameEdit.setText("")
    ui.productNameEdit.setText("")
  }

  private fun setUiState(state: Int) {
    uiState = state
  }

  private fun setupSuggestionAdapter() {
    adapterSuggestionTag = SuggestionTagAdapter(viewModel.getBrandItems())
    adapterSuggestionTag.setOnBrandClickListener(::eventOnBrandSuggestionClicked)
  }

  /**
   * position indexes viewModel.getBrandItems(), which is read once for the analytics keyword and
   * again for the brand.
   */
  private fun eventOnBrandSuggestionClicked(position: Int) {
    Analytics.track(ButtonClickEvent(
      parentScreenName = "GalroLio-AddTagItem",
      buttonId = "BtnSuggestBrand",
      keyword = getString(R.string.firebase_brand, viewModel.getBrandItems()[position].brandName)
    ))

    ui.productNameEdit.clearFocus()

    suggestionVisible = false

    val brand = viewModel.getBrandItems()[position]
    brandId = brand.idMstBrand
    ui.brandNameEdit.setText(brand.brandName)

    // If the product is still blank, focus moves to it for input; otherwise the tag is submitted
    // at once.
    if (ui.productNameEdit.text.isBlank()) {
      ui.productNameEdit.requestFocus()
      ui.productNameEdit.setText("")
    } else {
      DialogUtils.hideKeyboard(requireActivity(), ui.brandNameEdit)

      tryAddTagItem()
    }

    // A pick always ends on the input view, whatever updateSuggestionList showed.
    ui.inputContainer.visibility = View.VISIBLE
    ui.suggestionContainer.visibility = View.GONE
  }

  /**
   * Submits only when both fields are non-blank and the parent is an AddTagItemFragmentNew. It
   * hides the parent's FAB, passes the trimmed names with brandId (0 when the brand was typed by
   * hand), and reopens the parent's sheet 200 ms later.
   */
  private fun tryAddTagItem() {
    val brand = ui.brandNameEdit.text.toString()
    val product = ui.productNameEdit.text.toString()

    if (brand.isNotBlank() && product.isNotBlank()) {
      val atifn = parentFragment as? AddTagItemFragmentNew
      if (atifn != null) {
        atifn.setFabVisible(false)
        Handler().postDelayed(
          { atifn.openBottomSheet() }, 200
        )
        atifn.updateChildItem(brandId, brand.trim(), product.trim())
      }
    }
  }

  /**
   * Suggestions show only when the list is non-empty and suggestionVisible is set; otherwise the
   * inputs show. Scrolling to 0 makes new results start at the first item.
   */
  private fun updateSuggestionList() {
    if (viewModel.getBrandItems().isNotEmpty() && suggestionVisible) {
      ui.suggestionContainer.visibility = View.VISIBLE
      ui.inputContainer.visibility = View.GONE
    } else {
      ui.suggestionContainer.visibility = View.GONE
      ui.inputContainer.visibility = View.VISIBLE
    }

    adapterSuggestionTag.notifyDataSetChanged()

    ui.suggestionList.scrollToPosition(0)
  }

  /**
   * Fills the fields only when both names are non-empty. The brand is locked, ellipsized and loses
   * its clear button. After 350 ms the product field takes focus and the keyboard opens.
   */
  fun showTagItem(brandName: String, productName: String) {

    if (brandName.isNotEmpty() && productName.isNotEmpty()) {
      ui.brandNameEdit.setText(brandName)
      ui.productNameEdit.setText(productName)

      ui.brandNameEdit.ellipsize = TextUtils.TruncateAt.END
      // A null keyListener stops typing into the field; edit mode or a touch puts
      // ui.brandKeyListener back.
      ui.brandNameEdit.keyListener = null

      ui.brandClearButton.visibility = View.GONE

      ui.productNameEdit.postDelayed({
        ui.productNameEdit.requestFocus()
        activity?.let { DialogUtils.showKeyboard(it, ui.productNameEdit) }
      }, 350)
    }
  }

  /**
   * Entering sets state 2, shows the clear button if there is text, and unlocks the field with the
   * cursor at the end. Leaving trims the text, locks and ellipsizes it, and clears a blank field
   * and drops its focus. Either way suggestionVisible follows edit.
   */
  fun setBrandEditMode(edit: Boolean) {
    if (edit) {
      setUiState(2)

      ui.brandClearButton.visibility = if (ui.brandNameEdit.text.isNotEmpty()) View.VISIBLE else View.GONE

      if (ui.brandNameEdit.keyListener == null) {
        ui.brandNameEdit.keyListener = ui.brandKeyListener
        ui.brandNameEdit.ellipsize = null
        ui.brandNameEdit.setSelection(ui.brandNameEdit.text.length)
      }
    } else {
      ui.brandNameEdit.setText(ui.brandNameEdit.text.toString().trim())
      ui.brandClearButton.visibility = View.GONE
      ui.brandNameEdit.keyListener = null
      ui.brandNameEdit.ellipsize = TextUtils.TruncateAt.END

      if (ui.brandNameEdit.text.isBlank()) {
        ui.brandNameEdit.text.clear()
        ui.brandNameEdit.clearFocus()
      }
    }

    setSuggestionVisible(edit)
  }

  /**
   * Mirrors setBrandEditMode for the product field, but it also hides the brand clear button and
   * leaves suggestionVisible unchanged.
   */
  fun setProductEditMode(edit: Boolean) {
    if (edit) {
      setUiState(3)

      ui.productClearButton.visibility = if (ui.productNameEdit.text.isNotEmpty()) View.VISIBLE else View.GONE

      ui.brandClearButton.visibility = View.GONE

      if (ui.productNameEdit.keyListener == null) {
        ui.productNameEdit.keyListener = ui.brandKeyListener
        ui.productNameEdit.ellipsize = null
      }

      // The cursor moves to the end on every entry, while the brand field moves it only when it
      // unlocks.
      ui.productNameEdit.setSelection(ui.productNameEdit.text.length)
    } else {
      ui.productNameEdit.setText(ui.productNameEdit.text.toString().trim())
      ui.productClearButton.visibility = View.GONE
      ui.productNameEdit.keyListener = null
      ui.productNameEdit.ellipsize = TextUtils.TruncateAt.END

      if (ui.productNameEdit.text.isBlank()) {
        ui.productNameEdit.text.clear()
        ui.productNameEdit.clearFocus()
      }
    }
  }

  private fun setSuggestionVisible(visible: Boolean) {
    suggestionVisible = visible
  }

  /**
   * Acts only on IME Done. A blank brand is unlocked and refocused. A filled brand with a blank
   * product returns true, consuming the action. Otherwise focus is dropped, the keyboard hidden
   * and the tag submitted. All other paths return false and leave default handling on.
   */
  fun onBrandEditorAction(actionId: Int): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if (ui.brandNameEdit.text.isBlank()) {
        ui.brandNameEdit.keyListener = ui.brandKeyListener
        ui.brandNameEdit.ellipsize = null

        ui.brandNameEdit.requestFocus()
      } else {
        if (ui.brandNameEdit.text.isNotBlank() && ui.productNameEdit.text.isBlank()) {
          return true
        }

        ui.productNameEdit.clearFocus()
        DialogUtils.hideKeyboard(requireActivity(), ui.productNameEdit)

        retryTagSubmission()
      }
    }

    return false
  }

  /**
   * Same rules as onBrandEditorAction with the fields swapped, but suggestions are hidden first on
   * every Done.
   */
  fun onProductEditorAction(actionId: Int) : Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      ui.suggestionContainer.visibility = View.GONE
      ui.inputContainer.visibility = View.VISIBLE

      if (ui.productNameEdit.text.isBlank()) {
        ui.productNameEdit.keyListener = ui.productKeyListener
        ui.productNameEdit.ellipsize = null

        ui.productNameEdit.requestFocus()
      } else {
        if (ui.productNameEdit.text.isNotBlank() && ui.brandNameEdit.text.isBlank()) {
          return true
        }

        ui.brandNameEdit.clearFocus()

        DialogUtils.hideKeyboard(requireActivity(), ui.brandNameEdit)

        retryTagSubmission()
      }
    }

    return false
  }

  private fun retryTagSubmission() {
    tryAddTagItem()
  }

  /**
   * On touch down the keyboard opens and the locked product field becomes typeable again.
   */
  fun onProductFieldTouched(event: MotionEvent) {
    if (event.action == MotionEvent.ACTION_DOWN) {
      DialogUtils.showKeyboard(requireActivity(), ui.productNameEdit)

      ui.productNameEdit.keyListener = ui.productKeyListener
      ui.productNameEdit.ellipsize = null
    }
  }

  fun onBrandFieldTouched(event: MotionEvent) {
    if (event.action == MotionEvent.ACTION_DOWN) {
      DialogUtils.showKeyboard(requireActivity(), ui.brandNameEdit)

      ui.brandNameEdit.keyListener = ui.brandKeyListener
      ui.brandNameEdit.ellipsize = null
    }
  }

  /**
   * Refreshes the brand clear button, then acts only when the trimmed text differs from
   * ui.lastBrandText. For example, "  Nike " trims to "Nike"; if lastBrandText is "Nike", nothing
   * is searched. Blank text hides the suggestions instead of searching.
   */
  fun onTextChanged(change: CharSequence?) {
    ui.brandClearButton.visibility = if (ui.brandNameEdit.text.isNotEmpty()) View.VISIBLE else View.GONE

    if (ui.lastBrandText != change.toString().trim()) {
      if (change.toString().isBlank()) {
        ui.suggestionContainer.visibility = View.GONE
        ui.inputContainer.visibility = View.VISIBLE
      } else {
        searchBrandItems(change.toString().trim())
      }
    }
  }

  /**
   * Searches only while suggestionVisible is set.
   */
  private fun searchBrandItems(keyword: String) {
    if (suggestionVisible) {
      brandId = 0
      viewModel.search(keyword)
    }
  }

  /**
   * Reopens the parent's sheet, hides the keyboard for whatever view has focus, and shows the
   * parent's FAB again.
   */
  fun dismissToParent() {
    (parentFragment as AddTagItemFragmentNew)?.openBottomSheet()

    activity?.let { DialogUtils.hideKeyboard(it, it.currentFocus) }
    (parentFragment as? AddTagItemFragmentNew)?.setFabVisible(true)
  }

  /**
   * Slides the sheet up. When that ends, the activity's status bar animates and the overlay fades
   * in. Each call replaces the listener on the shared animation.
   */
  fun startEnterAnimation() {
    slideUpAnimation?.setAnimationListener(object: Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {}

      override fun onAnimationEnd(animation: Animation?) {
        (parentFragment?.activity as? EditOutfitActivity)?.animateStatusBar(true)

        ui.overlayView.visibility = View.VISIBLE
        ui.overlayView.startAnimation(fadeInAnimation)
      }

      override fun onAnimationStart(animation: Animation?) {}
    })

    ui.sheetView.startAnimation(slideUpAnimation)
  }

  /**
   * The overlay is disabled while it fades, then re-enabled and made invisible. The sheet slides
   * down at the same time.
   */
  fun startExitAnimation() {
    fadeOutAnimation?.setAnimationListener(object: Animation.AnimationListener {
      override fun onAnimationRepeat(animation: Animation?) {}

      override fun onAnimationEnd(animation: Animation?) {
        ui.overlayView.isEnabled = true
        ui.overlayView.visibility = View.INVISIBLE
      }

      override fun onAnimationStart(animation: Animation?) {
        ui.overlayView.isEnabled = false
      }
    })

    (parentFragment?.activity as? EditOutfitActivity)?.animateStatusBar(false)

    ui.overlayView.startAnimation(fadeOutAnimation)
    ui.sheetView.startAnimation(slideDownAnimation)
  }

  /**
   * Shows the product clear button only while the product field has text.
   */
  fun updateProductClearButton() {
    ui.productClearButton.visibility = if (ui.productNameEdit.text.isNotEmpty()) View.VISIBLE else View.GONE
  }
}
