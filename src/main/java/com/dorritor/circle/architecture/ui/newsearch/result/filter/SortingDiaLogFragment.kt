/*
 * Shows a dialog that lists sort options and marks the current one, then passes the chosen sorting
 * to the search result screen's view model and closes. newInstance packs the option list as JSON,
 * the selected text id and the category key into arguments. The lazy readers unpack them on first
 * use in onViewCreated. That method must resolve the parent view model and this dialog's own
 * SearchSortingViewModel before building the list and observing sorting, because both the items
 * and the observer use them.
 */
package com.dorritor.circle.architecture.ui.newsearch.result.filter

import com.dorritor.circle.architecture.widget.foryou.OptionDialogHeaderItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.databinding.FragmentGenderDialogBinding
import app.extensions.OutfitStateSerializer
import app.search2.SearchSortingItem
import app.search2.SearchSortingViewModel
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import discover.decoration.BaseSearchResultViewModel
import javax.inject.Inject

class SortingDiaLogFragment : DaggerBottomSheetDialogFragment() {

    private lateinit var mViewModel: SearchSortingViewModel
    /**
     * Assigned in onViewCreated to whichever typed view model matches the category key. Both are
     * fetched from the parent fragment's store, so applySorting reaches the same instance the
     * result screen holds.
     */
    private lateinit var parentViewModel: BaseSearchResultViewModel
    private lateinit var outfitViewModel: OutfitSearchResultViewModel
    private lateinit var itemViewModel: ItemSearchResultViewModel

    private lateinit var binding: FragmentGenderDialogBinding
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val itemSection = Section()

    /**
     * These lazy values read the arguments only on first access, which happens in onViewCreated,
     * after newInstance has set them.
     */
    private val selectText: Int by lazy { readSelectText() }
    private val searchCategory: Int by lazy { readSearchCategory() }
    private val sortingList: List<SearchSorting> by lazy {
        readSortingList()
    }

    private fun initUi() {
        groupieAdapter = GroupAdapter()
        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        groupieAdapter.apply {
            add(OptionDialogHeaderItem(R.string.explore_title_sorting))
            add(itemSection)
        }
    }

    private fun observeSortingChanges() {
        // Tied to viewLifecycleOwner, so the observer is removed when the dialog's view is
        // destroyed.
        mViewModel.sorting.observe(viewLifecycleOwner) { newItem ->
            onSortingSelected(newItem)
        }
    }

    private fun onSortingSelected(item: SearchSorting) {
        parentViewModel.applySorting(item)
        // Dismissing after applySorting means the parent already holds the new sorting when the
        // dialog goes away.
        dismiss()
    }

    private fun updateSortingItems(selectText: Int) {
        // This rewrites isChecked on the cached SearchSorting objects, so every entry whose text
        // equals selectText is checked and all others are cleared. Section.update then diffs the
        // new rows against the current ones.
        itemSection.update(
            sortingList.map { item ->
                item.isChecked = item.text == selectText
                SearchSortingItem(item, viewLifecycleOwner, mViewModel)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog and its theme are built after this step.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gender_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // By onViewCreated the dialog window exists, so the animation style can be applied here.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        parentFragment?.let { fragment ->
            when (searchCategory) {
                SearchCategory.OUTFIT.key, SearchCategory.HASHTAG.key -> {
                    outfitViewModel =
                        ViewModelProvider(fragment.viewModelStore, viewModelFactory).get(
                            OutfitSearchResultViewModel::class.java
                        )
                    parentViewModel = outfitViewModel
                }
                SearchCategory.ITEM.key -> {
                    itemViewModel =
                        ViewModelProvider(fragment.viewModelStore, viewModelFactory).get(
                            ItemSearchResultViewModel::class.java
                        )
                    parentViewModel = itemViewModel
                }
            }
        }

        // This uses the dialog's own store, so this view model lives only as long as the dialog,
        // unlike the parent's.
        mViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            SearchSortingViewModel::class.java
        )
        initUi()
        updateSortingItems(selectText)
        observeSortingChanges()
    }

    companion object {
        fun newInstance(
            sortingList: List<SearchSorting>,
            selectText: Int,
            categoryId: Int /*SearchCategory.key*/
        ): SortingDiaLogFragment {
            val dialog = SortingDiaLogFragment()
            val bundle = Bundle()
            // The list is stored as a JSON string and turned back into objects by readSortingList
            // with Gson.
            bundle.putString("sortingList", OutfitStateSerializer.toJson2(sortingList))
            bundle.putInt("selectText", selectText)
            bundle.putInt("searchCategory", categoryId)
            dialog.arguments = bundle
            return dialog
        }

        private fun SortingDiaLogFragment.readSearchCategory(): Int {
            // getInt returns 0 for a missing key, so the fallback of 1 only applies when arguments
            // itself is null.
            return arguments?.getInt("searchCategory") ?: 1
        }

        private fun SortingDiaLogFragment.readSelectText() =
            arguments?.getInt("selectText") ?: 0

        private fun SortingDiaLogFragment.readSortingList(): List<SearchSorting> {
            arguments?.getString("sortingList")?.let { sortingListJson ->
                if (sortingListJson.isNotEmpty()) {
                    // The parameterized ArrayList<SearchSorting> type makes Gson build
                    // SearchSorting objects instead of generic maps.
                    return Gson().fromJson<List<SearchSorting>>(
                        sortingListJson,
                        TypeToken.getParameterized(
                            ArrayList::class.java,
                            SearchSorting::class.java
                        ).type
                    )
                }
            }
            // A missing or empty JSON string gives an empty list, so only the header row is shown.
            return emptyList()
        }
    }
}
