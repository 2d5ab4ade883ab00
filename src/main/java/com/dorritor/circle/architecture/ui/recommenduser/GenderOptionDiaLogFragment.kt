/*
 * Shows a full-screen bottom sheet listing adult gender filters as radio rows under a header, with
 * the row matching the value passed at creation marked as selected. Clicking a row sends its value
 * through this sheet's RecommendOptionViewModel to the parent fragment's RecommendUserViewModel
 * and then closes the sheet. Every dismissal also calls that shared view model's dismiss callback.
 * onViewCreated must call initUi before initData and bindObservers, because initUi creates both
 * view models and the adapter that the other two use.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import com.dorritor.circle.architecture.widget.foryou.OptionDialogHeaderItem as GenderHeaderItem

import com.dorritor.circle.databinding.FragmentGenderDialogBinding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.circle.feed.RecommendUserViewModel

import app.feed.model.getAdultGenderFilters

import com.dorritor.circle.architecture.common.EventObserver

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import javax.inject.Inject

class GenderOptionDiaLogFragment : DaggerBottomSheetDialogFragment() {
    companion object {
        private const val SELECTED_VALUE_ARGUMENT_KEY = "KEY_SELECT_VALUE"

        /**
         * The value is kept in the arguments bundle so it is still there if the fragment is
         * recreated; it is later compared with each gender value to pick the initially selected
         * row.
         */
        fun newInstance(prevPageNumber: Int): GenderOptionDiaLogFragment {
            return GenderOptionDiaLogFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_VALUE_ARGUMENT_KEY, prevPageNumber)
                }
            }
        }
    }

    private lateinit var viewModel: RecommendOptionViewModel
    private lateinit var recommendUserViewModel: RecommendUserViewModel
    private lateinit var binding: FragmentGenderDialogBinding
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>
    private val contentSection = Section()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once, on first use; with no arguments the value falls back to 0.
     */
    private val selectedValueLazy = lazy {
        arguments?.getInt(SELECTED_VALUE_ARGUMENT_KEY) ?: 0
    }

    private fun bindObservers() {
        // The parent's view model receives the clicked value before the sheet is dismissed.
        viewModel.optionItemClickEvent.observe(viewLifecycleOwner, EventObserver {
            recommendUserViewModel.postPageNumber(it.selectValue)
            this.dismiss()
        })
    }

    private fun initUi() {
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        // Scoping to the parent's store shares one RecommendUserViewModel with the parent; with no
        // parent fragment this lateinit field stays unset, and bindObservers and onDismiss would
        // then throw.
        parentFragment?.let {
            recommendUserViewModel =
                ViewModelProvider(it.viewModelStore, viewModelFactory).get(
                    RecommendUserViewModel::class.java
                )
        }
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
            RecommendOptionViewModel::class.java
        )
        groupieAdapter = GroupAdapter()
        binding.recyclerView.adapter = groupieAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The header is added before contentSection, so the radio rows appear below it and can be
        // replaced through update without touching the header.
        groupieAdapter.add(GenderHeaderItem(R.string.shared_subtitle_gender))
        groupieAdapter.add(contentSection)
    }

    private fun initData() {
        // Each row gets this fragment's viewModel so its clicks reach optionItemClickEvent; for
        // example, if the argument was 2, only the filter whose value is 2 starts checked.
        contentSection.update(getAdultGenderFilters().map { gender ->
            OptionRadioItem(
                OptionRadioData(
                    gender.value,
                    gender.stringResId,
                    gender.value == getSelectedValue()
                ), viewLifecycleOwner, viewModel
            )
        })
    }

    private fun getSelectedValue(): Int {
        return selectedValueLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_gender_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one after a selection, and notifies the parent
        // before the superclass closes the dialog.
        recommendUserViewModel.disMissCallBack()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUi()
        initData()
        bindObservers()
    }
}
