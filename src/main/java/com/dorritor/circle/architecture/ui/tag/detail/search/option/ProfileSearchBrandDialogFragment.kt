/*
 * Shows a full-screen brand picker in a bottom sheet, working on a copy of the parent search
 * screen's brand selection. On view creation it wires a RecyclerView with a title section above an
 * option section, copies the parent's selected brands into its own ViewModel and asks for the
 * brand list for the app region. Each tap on a brand toggles it in the working copy. Apply writes
 * the copy back to the parent, logs an analytics event, tells the parent to update and dismisses,
 * and every dismissal notifies the parent.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ActionRecyclerBinding
import com.dorritor.circle.architecture.common.EventObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.FilterOptionItem
import app.feed.model.BrandType
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

/**
 *@description ： profile option brand selection
 */
class ProfileSearchBrandDialogFragment :
    DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The title section is added to the adapter before the option section, so the header always
     * sits above the brand rows.
     */
    private val optionSection: Section = Section()
    private val optionTitleSection: Section = Section()

    /**
     * Assigned only when a parent fragment exists, yet initData and onDismiss read it, so the
     * dialog must be shown as a child fragment.
     */
    private lateinit var parentViewModel: TagItemDetailSearchViewModel
    private lateinit var viewModel: ProfileOptionViewModel
    private lateinit var groupieAdapter: GroupieAdapter

    private lateinit var binding: ActionRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_brand_dialog,
            container,
            false
        )
        // Lets data-bound LiveData in the layout follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The order matters: initUi assigns both ViewModels, which initData and bindObservers then
     * read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUi()
        initData()
        bindObservers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is told of every dismissal, including the one that follows apply.
        parentViewModel.disMissCallBack()
        super.onDismiss(dialog)
    }

    private fun initUi() {

        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        // Using the parent fragment's store yields the same search ViewModel instance that the
        // parent screen holds.
        parentFragment?.let {
            parentViewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)
                .get(TagItemDetailSearchViewModel::class.java)
        }

        // Scoped to this dialog's own store, so the working selection lives only as long as the
        // dialog.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory)
            .get(ProfileOptionViewModel::class.java)

        groupieAdapter = GroupieAdapter()

        binding.recyclerView.run {
            itemAnimator = null
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }.also {
            groupieAdapter.add(optionTitleSection)
            groupieAdapter.add(optionSection)

            // Initial header has no count; the observer replaces it with one that includes the
            // selection size.
            optionTitleSection.setHeader(ProfileOptionBrandHeaderItem(R.string.shared_filter_buttonBrand))
        }

    }

    private fun initData() {
        // Clearing before copying makes the working list an exact copy, and the parent's list
        // stays untouched until apply.
        viewModel.selectedBrandList.clear()
        viewModel.selectedBrandList.addAll(parentViewModel.selectedBrandList)
        viewModel.updateBrandListByAppRegion()
        binding.actionButton.setOnClickListener {
            // The working list is handed over and comes back through the applyClickEvent observer
            // below.
            viewModel.applyClickEvent(viewModel.selectedBrandList)
        }
    }

    private fun bindObservers() {
        viewModel.filterBrands.observe(viewLifecycleOwner) {
            // A null or empty emission leaves both sections as they were.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // The header is rebuilt on each emission, so with three brands selected it is shown
            // with a count of 3.
            optionTitleSection.update(
                listOf(
                    ProfileOptionBrandHeaderItem(
                        R.string.shared_subtitle_brand,
                        viewModel.selectedBrandList.size
                    )
                )
            )
            optionSection.update(
                it.map {
                    FilterOptionItem(it) {
                        // Tapping a selected brand removes it; otherwise it is added, and the cast
                        // assumes the item data is a BrandType.
                        if (viewModel.selectedBrandList.contains(it.data)) {
                            viewModel.selectedBrandList.remove(it.data)
                        } else {
                            viewModel.selectedBrandList.add(it.data as BrandType)
                        }
                        viewModel.updateBrandSelectedStatus(it)
                    }
                }
            )
        }

        viewModel.applyClickEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Replacing the parent's contents with a toList copy keeps the parent's list
                // separate from the list passed in the event.
                parentViewModel.selectedBrandList.clear()
                parentViewModel.selectedBrandList.addAll(it.toList())

                analyticsHelper.sendEvent(
                    UserInteraction(
                        actionOn = UBT_SCREEN_NAME,
                        objectId = UBT_BTN_BRAND_APPLY,
                        condition = StringBuffer().apply {
                            append("fb=${parentViewModel.selectedBrandList.joinToString("," , transform = {
                                it.getCode()
                            })}")
                        }.toString()
                    )
                )

                parentViewModel.updateBrandOption()
                // Dismissing here also runs onDismiss, so the parent gets its dismiss callback
                // after updateBrandOption.
                dismiss()
            }
        )
    }

    companion object {
        const val UBT_SCREEN_NAME = "OutfitUpload-SelectItem"
        const val UBT_BTN_BRAND_APPLY = "BtnBrandApply"
        fun newInstance() =
            ProfileSearchBrandDialogFragment()
    }
}
