/*
 * Shows one closet item's details with a row of tappable size tags, and saves the chosen size
 * through EditItemViewModel. newInstance packs the arguments, onCreate and onCreateView unpack
 * them, and onViewCreated binds the item, builds the tags and starts observing the save result.
 * selectedSize is the state these steps share: populateSizes seeds tag selection from it,
 * onSizeClicked toggles it, and onSaveClicked sends it. The save result either shows a progress
 * overlay, shows an error message, or posts ItemSavedEvent and clears the parent's child back
 * stack.
 */
package com.dorritor.circle.architecture.ui.match.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.MatchItemDetailBinding
import app.deeplink.showApiErrorMessage
import app.extensions.navigateBackForced
import logging.Logger
import com.dorritor.circle.architecture.common.Resource
import app.support.handleResult
import com.fastretailing.renleria.R
import com.google.android.flexbox.FlexboxLayout
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import javax.inject.Inject

class EditItemFragment : NewBaseFragment() {

    private var selectedSize: String? = null
    private var itemDetail: MatchItItemDetail? = null

    private lateinit var binding: MatchItemDetailBinding
    private lateinit var viewModel: EditItemViewModel
    private var itemId: Int = -1
    private var fragmentHashCode: Int = -1

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Packs the id, the item and the caller's hash code under keys that onCreate and onCreateView
     * read back, so the keys must match exactly on both sides.
     */
    companion object Factory {
        fun newInstance(
            itemId: Int,
            itemDetail: MatchItItemDetail,
            fragmentHashCode: Int
        ): EditItemFragment {
            return EditItemFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("key_item_detail", itemDetail)
                bundle.putInt("KEY_FRAGMENT_HASHCODE", fragmentHashCode)
                bundle.putInt("key_id_item", itemId)
                it.arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, itemDetail stays null and itemId stays -1, so no sizes are shown and
        // a save would send "-1".
        arguments?.let { bundle ->
            itemDetail = bundle.getParcelable("key_item_detail")
            itemId = bundle.getInt("key_id_item")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A stored size of "null" counts as no size
        selectedSize = itemDetail?.size?.takeIf { it.isNotEmpty() && it != "null" && itemDetail?.size != null  }
        itemDetail?.sizeList = itemDetail?.sizeList

        // The -1 fallback applies only when arguments are null; a bundle that lacks this key makes
        // getInt return 0.
        fragmentHashCode = arguments?.getInt("KEY_FRAGMENT_HASHCODE") ?: -1

        // The view model comes from this fragment's own store, so its save state is not shared
        // with other screens.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(EditItemViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_item, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setItem(itemDetail)

        initView()
        populateSizes()

        // Observing through viewLifecycleOwner stops updates once this fragment's view is
        // destroyed.
        observeViewModel()
    }

    private fun onBackClicked(view: View) {
        analyticsHelper.log(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnBack"
            )
        )
        activity?.navigateBackForced()
    }

    private fun onSaveClicked(view: View) {

        // The image name is reused as the analytics objectId.
        val image = itemDetail?.imName

        // objectName becomes "Brand + Product"; with no brand it is just the product, and with
        // neither it is "".
        analyticsHelper.log(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnSave",
                objectType = ObjectType.ITEM.type,
                objectName = (if (itemDetail?.brandName.isNullOrEmpty()) "" else "${itemDetail?.brandName} + ") + (if (itemDetail?.productName.isNullOrEmpty()) "" else itemDetail?.productName),
                condition = selectedSize?.let { "size=$it" },
                objectId = image
            )
        )
        // itemId is sent as text, so 42 becomes "42"; a cleared size is sent as "" rather than
        // null.
        viewModel.editMyClosetItem(
            EditItemPostData(
                idMyCloset = itemId.toString(),
                sizeName = if (selectedSize.isNullOrEmpty()) "" else selectedSize,
            )
        )
    }

    private fun populateSizes() {
        itemDetail?.sizeList?.let { sizes ->
            if (sizes.isNotEmpty()) {
                // The selected flag is set only when at least one size exists; an empty list
                // leaves it unchanged.
                binding.setSelected(true)
            }
            // Clearing the layout first stops repeated calls from duplicating tags.
            binding.flexboxLayout.removeAllViews()
            // The header shows the size subtitle alone, or the subtitle plus ": M" when "M" is
            // selected.
            binding.brandView.text =
                if ((selectedSize.isNullOrEmpty())) resources.getString(
                    R.string.shared_subtitle_size
                ) else resources.getString(
                    R.string.shared_subtitle_size
                ) + ": " + selectedSize
            for (size in sizes) {
                (LayoutInflater.from(context).inflate(
                    R.layout.item_tag_item_detail_size, null
                ) as? TextView)?.let { textView ->
                    textView.text = size
                    // A tag starts out selected only when its text equals selectedSize exactly;
                    // with "M" selected, only the "M" tag is marked.
                    if (size == selectedSize) {
                        textView.isSelected = true
                    } else {
                        textView.isSelected = false
                    }
                    textView.setTextAppearance(
                        if (textView.isSelected) R.style.TextAppearance_RenleRia_Body1_Midtones_Primary
                        else R.style.TextAppearance_RenleRia_Body1_Standard_Secondary
                    )
                    binding.flexboxLayout.addView(
                        textView,
                        FlexboxLayout.LayoutParams(
                            FlexboxLayout.LayoutParams.WRAP_CONTENT,
                            FlexboxLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Each tag gets an xs_spacing top margin and an s_spacing right
                            // margin, with no left or bottom margin.
                            setMargins(
                                0,
                                textView.context.resources.getDimension(
                                    R.dimen.xs_spacing
                                ).toInt(),
                                textView.context.resources.getDimension(
                                    R.dimen.s_spacing
                                ).toInt(),
                                0
                            )
                        }
                    )
                    textView.setOnClickListener {
                        onSizeClicked(textView, it)
                    }
                }

            }
        }
    }

    /**
     * Works as a single-choice toggle. Tapping an unselected tag stores its text and makes it the
     * only selected tag. Tapping the selected tag clears every tag and sets selectedSize to null.
     */
    private fun onSizeClicked(textView: TextView, it: View) {
        if (!it.isSelected) {
            selectedSize = textView.text.toString()
            binding.brandView.text =  textView.context.resources.getString(R.string.shared_subtitle_size) + ": " + selectedSize
            // Resets the style and selection of every tag before the tapped one is marked, so at
            // most one tag stays selected.
            for (i in 0 until binding.flexboxLayout.childCount) {
                (binding.flexboxLayout.getChildAt(i) as? TextView)
                    ?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)

                binding.flexboxLayout.getChildAt(i).isSelected = false
            }

            (it as? TextView)?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_Primary)
            it.isSelected = true
        } else {
            binding.brandView.text =  textView.context.resources.getString(R.string.shared_subtitle_size)
            selectedSize = null
            for (i in 0 until binding.flexboxLayout.childCount) {
                (binding.flexboxLayout.getChildAt(i) as? TextView)
                    ?.setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Secondary)

                binding.flexboxLayout.getChildAt(i).isSelected = false
            }

        }
        // Any tap, including one that clears the size, enables the save button.
        binding.actionButton.isEnabled = true
    }

    private fun initView() {
        analyticsHelper.log(
            ScreenInteraction(
                screenName = currentScreenFirebaseName
            )
        )
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.actionButton.setOnClickListener { onSaveClicked(it) }
    }

    private fun observeViewModel() = with(viewModel) {
        editMyClosetItem.observe(viewLifecycleOwner, Observer(::handleUiState))
    }

    /**
     * handleResult sends each Resource state to the matching handler: success, error or loading.
     */
    private fun handleUiState(result: Resource<Boolean>) = handleResult(
        result,
        success = ::handleSaveSuccess,
        error = ::handleSaveError,
        loading = ::showProgress,
    )

    // region Handler

    private fun handleSaveSuccess(result: Boolean) {
        // Hides the progress overlay that showProgress made visible.
        binding.relativeLayout.visibility = View.GONE
        // The event carries the hash code that was passed to newInstance.
        viewModel.updateMyCloset(ItemSavedEvent(fragmentHashCode))

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry in the parent's child back
        // stack. Any exception is only logged, and nothing is popped when there is no parent
        // fragment.
        parentFragment?.childFragmentManager?.let {
            try {
                it.popBackStack(
                    null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    private fun handleSaveError(throwable: Throwable) {
        binding.relativeLayout.visibility = View.GONE
        // The message is shown against binding.root and is skipped when context is null.
        context?.showApiErrorMessage(throwable, binding.root)
    }

    private fun showProgress() {
        binding.relativeLayout.visibility = View.VISIBLE
    }

    override fun onBindViewModel() {

    }

    /**
     * This name is the analytics source for every interaction logged on this screen.
     */
    override fun getCurrentScreenFirebaseName(): String = "EditTheItem-Search"

    // endregion
}
