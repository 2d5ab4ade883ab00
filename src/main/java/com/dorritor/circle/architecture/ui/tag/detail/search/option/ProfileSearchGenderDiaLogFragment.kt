/*
 * Shows a full-screen bottom-sheet dialog that lists gender options and writes the chosen gender
 * back into the parent fragment's search view model. initUi sets up both view models and a list
 * made of a header plus an empty section. initData then fills the option list from the parent's
 * current selection, and the observer rebuilds the section rows whenever that list changes. A row
 * tap logs an analytics event with the previously selected gender, then dismisses, replacing the
 * parent's selection first if the tapped row was not already selected.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search.option

import com.dorritor.circle.architecture.widget.foryou.OptionDialogHeaderItem as GenderHeaderItem
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentGenderDialogBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class ProfileSearchGenderDiaLogFragment : DaggerBottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ProfileOptionViewModel
    private lateinit var parentViewModel: TagItemDetailSearchViewModel
    private lateinit var binding: FragmentGenderDialogBinding
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    private val optionSection: Section = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the full-screen theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gender_dialog, container, false)
        // Ties binding expressions that read LiveData to the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initData and bindObservers read viewModel and parentViewModel, which are
        // only assigned in initUi.
        initUi()
        initData()
        bindObservers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent view model is told about every dismissal, whether or not a gender was chosen.
        parentViewModel.disMissCallBack()
        super.onDismiss(dialog)
    }

    private fun initUi() {
        val window = requireDialog().window
        window?.setWindowAnimations(R.style.DialogAnimation)

        // Using the parent's store returns the same view model instance the parent fragment holds,
        // so selection changes are visible to it; parentViewModel stays unassigned without a
        // parent fragment.
        parentFragment?.let { fragment ->
            parentViewModel = ViewModelProvider(fragment.viewModelStore,
                viewModelFactory)[TagItemDetailSearchViewModel::class.java]
        }
        // This dialog's own store keeps the option list scoped to the dialog.
        viewModel = ViewModelProvider(viewModelStore,viewModelFactory)[
                ProfileOptionViewModel::class.java]
        groupieAdapter = GroupAdapter()
        binding.recyclerView.adapter = groupieAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val header = GenderHeaderItem(R.string.shared_subtitle_gender)
        // The header is added before the section, so it stays the first row while the section's
        // rows are swapped by the observer.
        groupieAdapter.add(header)
        groupieAdapter.add(optionSection)
    }

    private fun initData() {
        val availableFilterGenders =
            viewModel.availableGenderFilterButtons(parentViewModel.selectGender)
        viewModel.updateMutableFilterOutfitGenders(availableFilterGenders)
    }

    private fun bindObservers() {
        viewModel.filterOutfitGenders.observe(viewLifecycleOwner, {
            val items = it.orEmpty().map { filterButton ->
                ProfileSearchGenderOptionRadioItem<Any>(filterButton,
                    viewLifecycleOwner,viewModel) {
                    // Tracks the gender that was selected before this tap
                    val builder = StringBuffer()
                    // Only the first selected gender is logged, for example an empty list gives
                    // "fg=" and KIDS_BABY is split into the KIDS and BABY values joined by a
                    // comma.
                    val paramGender = when {
                        parentViewModel.selectGender.isEmpty() -> ""
                        parentViewModel.selectGender[0] == OutfitGender.KIDS_BABY -> {
                            "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
                        }
                        else -> {
                            parentViewModel.selectGender[0].value.toString()
                        }
                    }
                    builder.append("fg=$paramGender")
                    analyticsHelper.track(
                        UserInteraction(
                            actionOn = UBT_SCREEN_NAME,
                            objectId = UBT_BTN_GENDER_OPTION,
                            condition = builder.toString()
                        )
                    )
                    // Tapping the option that is already selected closes the dialog without
                    // changing anything.
                    if (it.isSelected) {
                        dismiss()
                    } else {
                        // Clearing before adding keeps the parent's list at exactly one gender.
                        parentViewModel.selectGender.clear()
                        // Assumes every button's data is an OutfitGender, otherwise the cast
                        // throws.
                        parentViewModel.selectGender.add(it.data as OutfitGender)
                        viewModel.updateOutfitGenderSelectedStatus(it)
                        parentViewModel.updateGenderOption()
                        dismiss()
                    }
                }
            }
            // Section.update diffs the new rows against the old ones using the items' isSameAs and
            // hasSameContentAs.
            optionSection.update(items)
        })
    }

    companion object {
        const val UBT_SCREEN_NAME = "OutfitUpload-SelectItem"
        const val UBT_BTN_GENDER_OPTION = "BtnGenderOption"

        fun newInstance(): ProfileSearchGenderDiaLogFragment {
            return ProfileSearchGenderDiaLogFragment()
        }
    }
}
