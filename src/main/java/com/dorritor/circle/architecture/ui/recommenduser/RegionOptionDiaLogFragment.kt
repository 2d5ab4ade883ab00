/*
 * A full-screen dialog lets the user choose regions to filter recommended users. newInstance
 * stores the starting selection as a string argument. On first creation the dialog parses that
 * string into RecommendOptionViewModel's selectedRegionList. Taps edit that list, and the view
 * model's filterRegions stream redraws the rows and the title. Apply sends the list through
 * applyClickEvent to onApplyResult, which posts it to the parent fragment's RecommendUserViewModel
 * and closes the dialog. initUi must run before initData and bindObservers, because it creates
 * both view models they use.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import app.filter.FilterOptionItem
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.circle.feed.RecommendUserViewModel
import app.databinding.AbstractTagBinding
import app.extensions.OutfitStateSerializer
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.EventObserver
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.base.BaseDialogFragment
import com.dorritor.circle.architecture.widget.filter.FilterButtonModel
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject

class RegionOptionDiaLogFragment : BaseDialogFragment() {

    private lateinit var binding: AbstractTagBinding

    private lateinit var groupieAdapter: GroupieAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var viewModel: RecommendOptionViewModel

    private lateinit var recommendUserViewModel: RecommendUserViewModel

    /**
     * Lazy, so the argument string is parsed once, on first read from initData, and not again.
     */
    private val selectedRegionsLazy: Lazy<List<RegionType>> = lazy {
        readRegionList()
    }

    private val regionSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies before the dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recommend_region_dialog,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal (apply, close, back or outside tap), so the parent's view model
        // hears of each one.
        recommendUserViewModel.disMissCallBack()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rootView = binding.root
        // Padding for the window insets is applied only on API 34 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, ::applyWindowInsets)
        }

        analyticsHelper.track(ScreenInteraction(SCREEN_NAME))

        initUi()
        // On first creation the selection is seeded from the arguments. On recreation the view
        // model kept in this fragment's store still holds the selection, so re-adding it would
        // duplicate entries; the list is only re-emitted.
        if (savedInstanceState == null) {
            initData()
        } else {
            viewModel.updateRegionList()
        }
        bindObservers()
    }

    private fun bindObservers() {
        viewModel.filterRegions.observe(
            viewLifecycleOwner,
            ::renderRegionList
        )

        // Wrapped in EventObserver, so one apply click is handled once and not replayed on
        // re-observe.
        viewModel.applyClickEvent.observe(
            viewLifecycleOwner,
            EventObserver(::onApplyResult)
        )
    }

    private fun initData() {
        viewModel.selectedRegionList.addAll(getInitialRegionList())
        viewModel.updateRegionList()
    }

    private fun initUi() {
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        parentFragment?.apply {
            // Scoped to the parent's ViewModelStore, so this is the same instance the parent
            // fragment uses, and onApplyResult and onDismiss reach it.
            recommendUserViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
                RecommendUserViewModel::class.java
            )
        }
        // Scoped to this dialog's own store, so the selection lives as long as the dialog.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
            RecommendOptionViewModel::class.java
        )
        binding.apply {
            toolbar.setNavigationOnClickListener(::onCloseClick)
            button.setOnClickListener(::onApplyClick)
            toolbar.inflateMenu(R.menu.reset)
            toolbar.setOnMenuItemClickListener(::onMenuItemClick)
        }
        groupieAdapter = GroupieAdapter()
        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        groupieAdapter.add(regionSection)
    }

    private fun renderRegionList(list: List<FilterButtonModel>) {
        // The count suffix comes from selectedRegionList, not from the rendered rows. With two
        // regions selected the title reads as the label followed by "(2)".
        binding.toolbar.title = if (viewModel.selectedRegionList.size > 0) {
            "${resources.getString(R.string.shared_filter_buttonRegion)}(${viewModel.selectedRegionList.size})"
        } else {
            resources.getString(R.string.shared_filter_buttonRegion)
        }
        // Section.update diffs against the current rows rather than rebuilding the adapter.
        regionSection.update(list.map {
            FilterOptionItem(it) { data ->
                toggleRegion(data)
            }
        })
    }

    private fun toggleRegion(it: FilterButtonModel) {
        val region = it.data as RegionType
        // Adds the region if absent and removes it if present. Matching goes by RegionType
        // equality.
        if (viewModel.selectedRegionList.contains(region)) {
            viewModel.selectedRegionList.remove(region)
        } else {
            viewModel.selectedRegionList.add(region)
        }
        viewModel.updateRegionSelectedStatus(it)

        // The condition string has the form "fr=<regionCode>&checked=<flag>". The flag is 0 when
        // the model's isSelected is true and 1 otherwise, read after updateRegionSelectedStatus
        // has run.
        analyticsHelper.track(
            UserInteraction(
                source = SCREEN_NAME,
                actionOn = "BtnFilterRegionOption",
                condition = "fr=${region.regionCode()}&checked=${if (it.isSelected) 0 else 1}"
            )
        )
    }

    private fun onApplyResult(list: List<RegionType>) {
        recommendUserViewModel.postSelectedRegions(list)
        dismiss()
    }

    private fun getInitialRegionList(): List<RegionType> {
        return selectedRegionsLazy.value
    }

    private fun onApplyClick(view: View) {
        // The condition is "fr=" with nothing after it when no region is chosen. Otherwise it is
        // the locale country codes joined by commas, for example "fr=A,B" for two regions.
        analyticsHelper.track(
            UserInteraction(
                source = SCREEN_NAME,
                actionOn = "Region_Filter_Apply_Button",
                condition = "fr=${
                    if (viewModel.selectedRegionList.isEmpty()) {
                        ""
                    } else {
                        viewModel.selectedRegionList.joinToString(",") { regionToCountryCode(it) }
                    }
                }"
            )
        )
        // The dialog is not dismissed here. Dismissal waits for the view model to emit
        // applyClickEvent back to onApplyResult.
        viewModel.applyClickEvent(viewModel.selectedRegionList)
    }

    private fun regionToCountryCode(it: RegionType): String {
        // Maps the region's value to a region through RegionUtils and takes the country code from
        // its locale.
        return RegionUtils.findRegionByValueSecondary(it.value).locale.country
    }

    private fun onCloseClick(view: View) {
        analyticsHelper.track(
            UserInteraction(
                source = SCREEN_NAME,
                actionOn = "Region_Filter_Close_Button"
            )
        )
        dismiss()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning true marks the reset item as handled. Any other item returns false and is left
        // to the default handling.
        return when (item.itemId) {
            R.id.menu_reset -> {
                analyticsHelper.track(
                    UserInteraction(
                        source = SCREEN_NAME,
                        actionOn = "Region_Filter_Clear_Button"
                    )
                )
                viewModel.clearFilter()
                true
            }
            else -> false
        }
    }

    // Pads the content clear of the system bars, and of the keyboard at the bottom.
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBarsInsets.left,
            systemBarsInsets.top,
            systemBarsInsets.right,
            imeInsets.bottom
        )
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }


    private fun readRegionList(): List<RegionType> {
        // A missing argument gives an empty list, and so does an empty string. Any other string is
        // parsed by Gson as an ArrayList of RegionType.
        val string = arguments?.getString(KEY_REGION_LIST) ?: return emptyList()
        return if (string.isNotEmpty()) {
            Gson().fromJson(
                string,
                TypeToken.getParameterized(ArrayList::class.java, RegionType::class.java).type
            )
        } else {
            emptyList()
        }
    }

    /**
     * The only way to build the dialog with its starting selection.
     */
    companion object Factory {
        private const val KEY_REGION_LIST = "KEY_REGION_LIST"
        private const val SCREEN_NAME = "RecommendUsers-RegionFilter"

        fun newInstance(
            selectValueList: List<RegionType>,
        ): RegionOptionDiaLogFragment {
            val fragment = RegionOptionDiaLogFragment()
            fragment.arguments = Bundle().apply {
                // The list travels as one string, and readRegionList parses it back.
                putString(KEY_REGION_LIST, OutfitStateSerializer.serialize(selectValueList))
            }
            return fragment
        }
    }

}
