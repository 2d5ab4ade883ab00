/*
 * Shows a full-screen bottom sheet whose content depends on an integer menu type passed in the
 * arguments. For the two outfit menus it lists fixed OptionType items and hands a tapped one to
 * the listener. For any other type it shows a title header above a Section that OptionViewModel
 * fills with gender or sorting rows through LiveData. The fragment-scoped OptionViewModel supplies
 * the lists and the apply and reset signals, and is told when the dialog opens and closes.
 */
package com.dorritor.circle.architecture.widget.foryou

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.databinding.FragmentGenderDialogBinding
import com.dorritor.circle.architecture.widget.foryou.OptionDialogHeaderItem as GenderHeaderItem
import com.dorritor.circle.architecture.widget.foryou.OptionDialogGenderItem as GenderOptionItem
import options.GenderOptionModel
import com.dorritor.circle.architecture.widget.foryou.OptionDialogSortingItem as SortingOptionItem
import com.dorritor.circle.architecture.data.entities.OutfitGender
import options.SortingOptionModel
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject

class OptionDialogFragment: DaggerBottomSheetDialogFragment() {

    private lateinit var binding: FragmentGenderDialogBinding
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: OptionViewModel
    /**
     * Taken from the activity's ViewModelStore, so it is the same instance any other lookup of
     * ProfileViewModel on that activity gets; clearing its height range here is visible there.
     */
    private lateinit var mainViewModel: ProfileViewModel

    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var optionSection: Section
    /**
     * Set only through setOnOptionSelectedListener; while null, a tapped outfit option just closes
     * the dialog.
     */
    private var onOptionSelected: ((OptionType) -> Unit)? = null

    fun setOnOptionSelectedListener(listener: (OptionType) -> Unit) {
        onOptionSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gender_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sends the same type as initData, but with false, so the shown flag set on open is reset
        // on close.
        mViewModel.updateForYouIsShow(OptionType.fromValue(getOptionType()), false)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = requireDialog().window
        window?.setWindowAnimations(R.style.DialogAnimation)

        val fragmentViewModelStore = viewModelStore
        mViewModel = ViewModelProvider(fragmentViewModelStore, viewModelFactory).get(OptionViewModel::class.java)
        val activityViewModelStore = requireActivity().viewModelStore
        mainViewModel = ViewModelProvider(activityViewModelStore, viewModelFactory).get(ProfileViewModel::class.java)
        // initData must run first, because it creates optionSection, which initUi adds to the
        // adapter.
        initData()
        initUi()

        // Gender and sorting lists both replace the contents of the one optionSection, so
        // whichever arrives last is shown.
        mViewModel.genderOptions.observe(viewLifecycleOwner, Observer {
            handleGenderOptions(it)
        })

        mViewModel.sortingOptions.observe(viewLifecycleOwner, Observer {
            handleSortingOptions(it)
        })

        // The apply signal comes wrapped in Event and is read through EventObserver, while reset
        // uses a plain Observer and closes the dialog on each value it receives.
        mViewModel.genderApply.observe(viewLifecycleOwner, EventObserver {
            onGenderConfirmed(it)
        })

        mViewModel.reset.observe(viewLifecycleOwner, Observer {
            onDismissRequested(it)
        })
    }

    private fun getScreenName(): String {
        return arguments?.getString(KEY_SCREEN_NAME).orEmpty()
    }

    private fun initData(){
        // fromValue recognises only 1 and 2, so the outfit menus 0 and 4 are reported as NOTHING;
        // handleOptionFromLocal gets the raw int.
        mViewModel.updateForYouIsShow(OptionType.fromValue(getOptionType()), true)
        mViewModel.handleOptionFromLocal(getOptionType())
        optionSection = Section()
    }

    private fun initUi() {
        groupieAdapter = GroupieAdapter()
        with(binding.recyclerView){
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // An outfit's menu lists its choices alone; a tap closes the dialog and hands the choice on.
        val outfitOptions = outfitOptionsOf(getOptionType())
        // An empty list means this is not an outfit menu; the early return keeps the header and
        // optionSection out of the adapter.
        if (outfitOptions.isNotEmpty()) {
            // Each item's callback dismisses first and then passes its OptionType to the listener.
            groupieAdapter.add(Section(outfitOptions.map { OptionDialogOutfitItem(it) { option -> dismiss(); onOptionSelected?.invoke(option) } }))
            return
        }
        val title = mViewModel.getOptionTitle(getOptionType())
        groupieAdapter.add(GenderHeaderItem(title))
        groupieAdapter.add(optionSection)
    }

    /**
     * A missing key gives 0 from getInt, and missing arguments give 0 through the elvis; 0 equals
     * MENU_OWN_OUTFIT.
     */
    private fun getOptionType() = arguments?.getInt(KEY_OPTION_TYPE) ?:0

    private fun handleGenderOptions(it: List<GenderOptionModel>?) {
        it?.let {
            // Posting defers the update to the view's message queue, so the section changes after
            // the observer callback returns.
            binding.recyclerView.post {
                showGenderOptions(it)
            }
        }
    }

    private fun showGenderOptions(genderOptionModels: List<GenderOptionModel>) {
        setGenderOptions(genderOptionModels)
    }

    private fun handleSortingOptions(it: List<SortingOptionModel>?) {
        it?.let {
            binding.recyclerView.post {
                showSortingOptions(it)
            }
        }
    }

    private fun showSortingOptions(list: List<SortingOptionModel>) {
        setSortingOptions(list)
    }

    private fun onGenderConfirmed(optionModels: List<OutfitGender>) {
        // Only the exact name "Explore-ForYou" logs BtnGenderOption; any other name, including the
        // default empty one, logs Gender_Filter_Option.
        val isExploreTrack = getScreenName() == "Explore-ForYou"
        if(isExploreTrack){
            mViewModel.trackOptionSelection(getScreenName(),"BtnGenderOption", optionModels)
        } else{
            mViewModel.trackOptionSelection(getScreenName(),"Gender_Filter_Option", optionModels)
        }

        clearHeightRange()
        dismiss()
    }

    private fun onDismissRequested(event: Event<*>) { dismiss() }

    private fun clearHeightRange() {
        mainViewModel.selectedHeightRange = null
    }

    private fun setGenderOptions(list: List<GenderOptionModel>) {
        // Section.update diffs the new items against the current ones and replaces them rather
        // than appending.
        optionSection.update(
            list.map { GenderOptionItem(it,viewLifecycleOwner,mViewModel) }
        )
    }

    private fun setSortingOptions(list: List<SortingOptionModel>){
        optionSection.update(
            list.map { SortingOptionItem(it,viewLifecycleOwner,mViewModel) }
        )
    }

    companion object{
        private const val KEY_OPTION_TYPE = "option_type"
        private const val KEY_SCREEN_NAME = "screen_name"
        /** The menu of one's own outfit and the menu of another user's outfit. */
        const val MENU_OWN_OUTFIT = 0
        /**
         * Only 0 and 4 give outfit menus; every other value falls through to the header-and-list
         * layout.
         */
        const val MENU_OUTFIT = 4

        /** One's own outfit can be edited or deleted, another user's outfit reported. */
        fun outfitOptionsOf(menu: Int) = when (menu) {
            MENU_OWN_OUTFIT -> listOf(OptionType.OPTION_EDIT, OptionType.OPTION_DELETE)
            MENU_OUTFIT -> listOf(OptionType.OPTION_REPORT_OUTFIT)
            else -> emptyList()
        }
        fun newInstance(
            optionType: Int,
            screenName: String = ""
        ) = OptionDialogFragment().apply {
            // screenName defaults to empty, the same value getScreenName returns when it is
            // absent.
            arguments = Bundle().apply {
                putInt(KEY_OPTION_TYPE, optionType)
                putString(KEY_SCREEN_NAME, screenName)
            }
        }
    }

}
