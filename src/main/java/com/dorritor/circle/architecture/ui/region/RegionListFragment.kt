/*
 * Abstract base fragment that inflates the region layout and sets up toolbar back navigation plus
 * a vertical, single-span Groupie list with dividers, leaving view model setup, data loading and
 * observers to subclasses. onViewCreated fixes the call order: setupViewModel, screen tracking,
 * initView, initData, bindObservers. Because of that order, a subclass can use its view model and
 * groupieAdapter inside initData and bindObservers. binding and groupieAdapter are held through
 * AutoClearedValue delegates bound to this fragment.
 */
package com.dorritor.circle.architecture.ui.region

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import ui.region.ListDividerDecoration
import app.support.ApiErrorMapper as ScreenUtils
import com.dorritor.circle.architecture.utils.AutoClearedValue
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.databinding.FragmentRegionBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

abstract class RegionListFragment : NewBaseFragment() {
    var binding: FragmentRegionBinding by AutoClearedValue<FragmentRegionBinding>(this)
    var groupieAdapter: GroupAdapter<GroupieViewHolder> by AutoClearedValue<GroupAdapter<GroupieViewHolder>>(this)

    abstract fun navigateBack()

    abstract fun setupViewModel()

    abstract fun initData()

    abstract fun bindObservers()

    override fun getCurrentScreenFirebaseName(): String = ""
    override fun onBindViewModel() {}

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Pads left, top and right by the system bar insets, but pads the bottom by the IME inset
     * alone, so the list rises above the keyboard. For example, an 800 px keyboard gives 800 px
     * bottom padding, and a hidden keyboard gives 0. The insets are returned unconsumed, so child
     * views still receive them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (activity !is GetStartActivity) {
            val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBarsInset.left,
                systemBarsInset.top,
                systemBarsInset.right,
                imeInset.bottom
            )
        }
        return insets
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region, container, false)
        val rootView = binding.root
        // The inset listener is attached only on API 34 and above, and only when the host activity
        // is not GetStartActivity.
        if (Build.VERSION.SDK_INT >= 34 && activity !is GetStartActivity) {
            ViewCompat.setOnApplyWindowInsetsListener(
                rootView,
                { view, insets -> applyWindowInsets(view, insets) }
            )
        }
        // Ties data-binding observation to the view lifecycle rather than the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        analyticsHelper.track(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))
        initView()
        initData()
        bindObservers()
    }

    fun initView() {
        with(binding) {
            toolbar.setNavigationOnClickListener { navigateBack() }
            // A span count of 1 keeps every Groupie item at full width in one column.
            groupieAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 1 }
            countryRecyclerView.run {
                adapter = groupieAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // The divider is given 16 dp converted to pixels by ScreenUtils.dpToPx.
                addItemDecoration(ListDividerDecoration(ScreenUtils.dpToPx(16f)))
            }
        }
    }
}
