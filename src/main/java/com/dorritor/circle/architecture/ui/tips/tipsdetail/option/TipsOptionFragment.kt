/*
 * Shows a full-screen bottom sheet of actions for a tip, sharing TipsDetailViewModel with its
 * parent fragment. onViewCreated fetches that view model from the parent's store, builds the list,
 * fills it from the IS_OWNER and IS_BLOCK arguments and then listens for warnings. initUi must run
 * before initData because it creates the section that initData fills. The sheet must also be a
 * child fragment, or parentViewModel is never set.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding5
import com.dorritor.circle.architecture.common.EventObserver
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject

class TipsOptionFragment : DaggerBottomSheetDialogFragment() {
    private val options = mutableListOf<TipsOptionItem>()
    private lateinit var binding: RecyclerListBinding5
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var parentViewModel: TipsDetailViewModel
    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var optionSection: Section

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tips_option, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        parentFragment?.let {
            // Using the parent's viewModelStore returns the parent's own instance, so option
            // clicks act on the tip already shown there.
            parentViewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)
                    .get(TipsDetailViewModel::class.java)
        }
        initUi()
        initData()
        bindObservers()
    }

    private fun bindObservers() {
        // Any warning event closes the sheet.
        parentViewModel.warningLiveData.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }

    private fun initData() {
        // Owners get Edit and Delete, and others get Block or Unblock, chosen by isBlock, followed
        // by Report, so the list holds two items either way.
        if (isOwner()) {
            options.add(TipsOptionItem(TipsOptionType.EDIT.value, parentViewModel))
            options.add(TipsOptionItem(TipsOptionType.DELETE.value, parentViewModel))
        } else {
            if (isBlock())
                options.add(TipsOptionItem(TipsOptionType.UNBLOCK.value, parentViewModel))
            else
                options.add(TipsOptionItem(TipsOptionType.BLOCK.value, parentViewModel))
            options.add(TipsOptionItem(TipsOptionType.REPORT.value, parentViewModel))
        }
        // Hands the built list to the section, which the adapter shows in order.
        optionSection.update(options)
    }

    private fun initUi() {
        groupieAdapter = GroupieAdapter()
        optionSection = Section()
        groupieAdapter.add(optionSection)
        binding.recyclerView.adapter = groupieAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * A missing bundle or key reads as false.
     */
    private fun isOwner() = arguments?.getBoolean(IS_OWNER) ?: false

    private fun isBlock() = arguments?.getBoolean(IS_BLOCK) ?: false

    companion object {
        private const val IS_OWNER = "IS_OWNER"
        private const val IS_BLOCK = "IS_BLOCK"

        /**
         * Both flags travel in the arguments bundle, so initData reads them back, including after
         * the fragment is recreated.
         */
        fun newInstance(isOwner: Boolean, isBlock: Boolean): TipsOptionFragment {
            return TipsOptionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_OWNER, isOwner)
                    putBoolean(IS_BLOCK, isBlock)
                }
            }
        }
    }
}
