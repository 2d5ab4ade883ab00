/*
 * A full-screen bottom sheet that searches brands by name and hands the chosen brand to whichever
 * of three parent fragments opened it. The parent's type decides which parent-scoped view model is
 * fetched in onCreateView, used to prefill the search field in initView, and updated when a brand
 * is chosen. Debounced text changes store the keyword in SearchBrandBottomSheetViewModel and
 * request suggestions, and a Success result replaces both the view model's list and the Groupie
 * section. The Done key emits backAction, whose observer forwards the brand and dismisses, while a
 * downward drag of the sheet also dismisses it.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.brand

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.databinding.FragmentMyClosetBrandSearchBinding
import app.deeplink.DebouncedTextWatcher
import app.deeplink.SnackbarHelper
import app.deeplink.viewLifecycleScope
import com.dorritor.circle.architecture.extension.dpToPx
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.data.source.remote.response.SuggestBrand
import com.dorritor.circle.data.source.remote.response.SuggestBrandResponse
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import solmerix.SolmeRixSelectViewModel

class SearchBrandBottomSheetFragment : BaseBottomSheetFragment() {
  /**
   * Must be set before onCreateView, which uses it both for this sheet's view model and for the
   * parent's.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private lateinit var viewModel: SearchBrandBottomSheetViewModel
  /**
   * Only the one of these three that matches parentFragment's type is assigned in onCreateView,
   * and each is read only under that same type check.
   */
  private lateinit var manualViewModel: SolmeRixViewModel
  private lateinit var tipsManualViewModel: SolmeRixSelectViewModel
  private lateinit var closetViewModel: ClosetSolmeRixViewModel
  private lateinit var binding: FragmentMyClosetBrandSearchBinding
  private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
  private val brandSection = Section()
  /**
   * Y of the last ACTION_DOWN on the container, compared against ACTION_MOVE to set isMoveDown,
   * which the moveAction event can also set.
   */
  private var mPosY = 0f
  private var isMoveDown = false
  /**
   * When a drag starts after a downward move, the sheet dismisses 200 ms later.
   */
  private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) { /* no op */ }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        if (isMoveDown) {
          Handler().postDelayed({
            dismiss()
          }, 200)
        }
      }
    }
  }

  /**
   * Clears focus and the keyboard, then hands the brand to the parent's view model; for the closet
   * parent, brandChanged is set before the update.
   */
  private fun brandItemClicked(brand: BrandModel) {
    binding.searchView.clearFocus()
    context?.hideKeyboard(requireActivity())
    // If the parent is none of the three types, the brand is not passed on but the sheet still
    // dismisses.
    when (parentFragment) {
      is ClosetSolmeRixFragment -> {
        closetViewModel.brandChanged = true
        closetViewModel.updateSelectBrand(brand)
      }
      is SolmeRixFragment -> manualViewModel.updateSelectBrand(brand)
      is PostTipsSolmeRixFragment -> tipsManualViewModel.updateSelectBrand(brand)
    }
    dismiss()
  }

  private fun eventCancelClicked() {
    binding.closeSearch.visibility = View.GONE
    binding.searchView.setText("")
    viewModel.updateSearchKeyWord("")
    brandSection.clear()
  }

  /**
   * Whitespace-only input such as "  " clears the stored keyword and results without searching,
   * and a trimmed value equal to the stored keyword does not search again; otherwise the untrimmed
   * text is both stored and searched.
   */
  private fun eventEdtSearchTextChange(editable: Editable?) {
    val valueInput = editable?.toString().toString()
    handleClosetSearchState(valueInput)
    if (editable.toString().trim().isEmpty()) {
      viewModel.updateSearchKeyWord("")
      brandSection.clear()
    }
    if (viewModel.searchKeyWord != editable.toString().trim()) {
      if (editable.toString().trim().isNotEmpty()) {
        viewModel.updateSearchKeyWord(valueInput)
        searchLocation(editable.toString())
      }
    }
  }

  /**
   * Follows the untrimmed text, so whitespace alone still shows the clear button.
   */
  private fun handleClosetSearchState(valueInput: String) {
    if (valueInput.isEmpty()) {
      binding.closeSearch.visibility = View.GONE
    } else {
      binding.closeSearch.visibility = View.VISIBLE
    }
  }

  /**
   * The view model's list is kept in step with the section because the Done key matches typed text
   * against it.
   */
  private fun handleSuggestData(data: List<SuggestBrand>) {
    viewModel.searchBrandList.clear()
    viewModel.searchBrandList.addAll(data)
    brandSection.update(data.map { MyClosetBrandItem(BrandModel(it.name, it.idMstBrand), viewModel) })
    binding.searchList.scrollToPosition(0)
  }

  private fun initView() {
    groupieAdapter = GroupAdapter<GroupieViewHolder>()
    binding.searchList.also {
      it.adapter = groupieAdapter
      it.itemAnimator = null
      it.layoutManager = LinearLayoutManager(it.context)
      it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // RecyclerView can report a scroll with no offset after layout, so only real vertical
          // scrolls hide the keyboard.
          if (dy == 0) return
          it.context?.hideSoftInputFromView(binding.searchView)
        }
      })
      groupieAdapter.add(brandSection)
    }
    binding.searchView.also { editText ->
      editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(80))
      // Focus and keyboard are requested again after DELAY_KEYBOARD_TIME, once the sheet has been
      // laid out.
      editText.postDelayed({
        editText.requestFocus()
        editText.context?.focusAndShowKeyboard(editText)
      }, DELAY_KEYBOARD_TIME)
      editText.addTextChangedListener(object : DebouncedTextWatcher(viewLifecycleScope) {
        override fun onAfterTextChanged(s: CharSequence?) {
          // Reads the field's current text rather than the debounced argument.
          eventEdtSearchTextChange(binding.searchView.text)
        }
      })
      editText.requestFocus()

      // Disable soft keyboard
      val originalKeyListener = editText.keyListener
      // Losing focus removes the key listener and ellipsizes the text, and regaining focus
      // restores both, showing the clear button only when text exists.
      editText.setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
          binding.searchView.keyListener = null
          editText.ellipsize = TextUtils.TruncateAt.END
          binding.closeSearch.visibility = View.GONE
        } else {
          editText.keyListener = originalKeyListener
          editText.ellipsize = null
          if (binding.searchView.text?.toString()?.isNotEmpty() == true) {
            binding.closeSearch.visibility = View.VISIBLE
          }
        }
      }
      // On Done, the trimmed text is matched case-insensitively against the latest suggestions:
      // typing "nike" with "Nike" listed sends "Nike" with its id, and an unmatched name is sent
      // with a null id. Returning false leaves the IME's default Done handling in place.
      editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          val brand = viewModel.searchBrandList.firstOrNull {
            it.name.equals(binding.searchView.text.toString().trim(), ignoreCase = true)
          }
          if (brand == null) {
            viewModel.backAction(BrandModel(binding.searchView.text.toString().trim(), null))
            return@setOnEditorActionListener false
          }
          viewModel.backAction(BrandModel(brand.name, brand.idMstBrand))
        }
        false
      }
      // Restores editing as soon as the field is touched, before focus arrives; returning false
      // lets the EditText still handle the touch.
      editText.setOnTouchListener { _, _ ->
        binding.searchView.keyListener = originalKeyListener
        editText.ellipsize = null
        false
      }
      editText.requestFocus()
      // init data to input
      when (parentFragment) {
        is ClosetSolmeRixFragment -> {
          // Prefills with the brand the parent currently holds, and a null value leaves the field
          // empty. This runs after the text watcher is attached, so the prefilled text also passes
          // through it.
          val brand: BrandModel? = closetViewModel.updateResultBrandMsg.value as BrandModel?
          editText.setText(brand?.brandName)
        }
        is SolmeRixFragment -> {
          val brand: BrandModel? = manualViewModel.updateResultBrandMsg.value as BrandModel?
          editText.setText(brand?.brandName)
        }
        is PostTipsSolmeRixFragment -> {
          val brand: BrandModel? = tipsManualViewModel.updateResultBrandMsg.value as BrandModel?
          editText.setText(brand?.brandName)
        }
      }
      // Puts the cursor after the prefilled text.
      editText.setSelection(binding.searchView.text.length)
      // cancel image button action
      binding.closeSearch.setOnClickListener { eventCancelClicked() }
      // Starts hidden even when text was prefilled; the focus listener shows it later.
      binding.closeSearch.visibility = View.GONE
    }
    // Returning false lets child views still receive the events.
    binding.container.setOnTouchListener { _, event ->
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          mPosY = event!!.y
          // Tapping while there are no results hides the keyboard.
          if (brandSection.groups.size == 0) {
            binding.container.context?.hideSoftInputFromView(binding.searchView)
          }
        }
        MotionEvent.ACTION_MOVE -> {
          val diffY = event!!.y - mPosY
          // A move below the down position marks the gesture as downward, which sheetCallback uses
          // to dismiss.
          isMoveDown = diffY > 0
        }
      }
      false
    }
  }

  private fun initViewModelObservers() {
    viewModel.getSuggestBrandsAction.observe(viewLifecycleOwner, Observer { resource ->
      when (resource) {
        is Success -> {
          // Success data is cast to SuggestBrandResponse and its brands are shown.
          handleSuggestData((resource.data as SuggestBrandResponse).brands)
        }
        is Loading -> {}
        is Error -> {
          // The keyboard is hidden first so it does not cover the snackbar.
          context?.hideSoftInputFromView(binding.searchView)
          SnackbarHelper.showErrorSnackbar(requireContext(), resource.throwable, binding.root)
        }
      }
    })

    // The Done key's backAction ends in brandItemClicked, which forwards the brand and dismisses.
    viewModel.backAction.observe(viewLifecycleOwner, EventObserver(::brandItemClicked))

    // Sets isMoveDown from the event's value so that a drag started next dismisses the sheet.
    viewModel.moveAction.observe(viewLifecycleOwner, EventObserver {
      context?.hideSoftInputFromView(binding.searchView)
      isMoveDown = it
    })
  }

  private fun searchLocation(keyword: String) {
    viewModel.searchBrand(keyword)
  }

  // Bottom sheet dialog with the full screen style
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), R.style.FullScreenDialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // This sheet's view model lives in its own store, while the parent's view model comes from the
    // parent's store, so the selection is written to the same instance the parent uses.
    viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SearchBrandBottomSheetViewModel::class.java)
    when (parentFragment) {
      is ClosetSolmeRixFragment -> {
        closetViewModel =
            ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(ClosetSolmeRixViewModel::class.java)
      }
      is SolmeRixFragment -> {
        manualViewModel =
            ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(SolmeRixViewModel::class.java)
      }
      is PostTipsSolmeRixFragment -> {
        tipsManualViewModel =
            ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory).get(SolmeRixSelectViewModel::class.java)
      }
    }

    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_my_closet_brand_search, container, false)
    // Binds layout LiveData to the view lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // onStart can run more than once, so the callback is removed before it is added to keep a
    // single registration.
    val behavior = behavior
    behavior?.removeBottomSheetCallback(sheetCallback)
    behavior?.addBottomSheetCallback(sheetCallback)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    initViewModelObservers()
  }

  companion object {
    private const val DELAY_KEYBOARD_TIME: Long = 200
    fun newInstance(): SearchBrandBottomSheetFragment {
      val fragment = SearchBrandBottomSheetFragment()
      // The sheet's top offset is the 80 dp computed when the instance is constructed.
      fragment.topOffset = fragment.topPaddingPixel
      return fragment
    }
  }

  /**
   * Converted from dp to pixels when the fragment is constructed.
   */
  val topPaddingPixel: Int = dpToPx(80)
}
