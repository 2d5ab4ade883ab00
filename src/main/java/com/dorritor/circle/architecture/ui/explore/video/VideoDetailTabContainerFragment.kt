/*
 * Shows a full-screen dialog with an outfit tab and an item tab for a video, each built only when
 * its data is non-empty. The parent fragment's VideoDetailViewModel supplies the selected
 * collection, which onViewCreated copies into this dialog's own view model before the tabs are
 * built. A ViewPager2 with swiping turned off holds the pages, and a TabLayoutMediator links it to
 * the TabLayout, whose custom tab views are restyled on selection. Loading state is passed to the
 * parent when it implements ScreenTrackingCallback.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.BaseDialogFragment
import com.dorritor.circle.architecture.base.ScreenTrackingCallback
import com.dorritor.circle.extension.onDebouncedClick
import app.databinding.TabPagerBinding2
import javax.inject.Inject
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.utils.autoCleared

class VideoDetailTabContainerFragment : BaseDialogFragment() {
  private var binding: TabPagerBinding2 by autoCleared()
  private lateinit var viewModel: VideoDetailTabContainerViewModel
  private lateinit var parentViewModel: VideoDetailViewModel
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Holds a TabItemType index, not a pager position; setupTabs maps it to a position.
   */
  private var initialTabType: Int = -1
  private lateinit var tabs: List<VideoFloatingTab>
  /**
   * Pager position of the selected tab, updated by the page callback and the tab listener and read
   * by configureTab for styling; -1 until setupTabs runs or when no tab matches initialTabType.
   */
  private var selectedTabPosition = -1

  companion object {
    const val KEY_VIDEO_TAB_TYPE = "KEY_VIDEO_TAB_TYPE"
    /**
     * Stores the TabItemType index of the tab to open first; onCreate reads it back under
     * KEY_VIDEO_TAB_TYPE.
     */
    fun newInstance(type: Int) = VideoDetailTabContainerFragment().apply {
      arguments = Bundle().apply {
        putInt(KEY_VIDEO_TAB_TYPE, type)
      }
    }
  }

  /**
   * Order is fixed as outfits then items, so a tab's position depends on which data sets are
   * present: with no outfits, ITEM sits at position 0.
   */
  private fun createTabs(): List<VideoFloatingTab> {
    return mutableListOf<VideoFloatingTab>().apply {
      //오코 탭
      if (viewModel.outfitsDataNotEmpty()) {
        add(VideoFloatingTab(VideoFloatingTab.TabItemType.OUTFIT))
      }
      //아이템 탭
      if (viewModel.itemsDataNotEmpty()) {
        add(VideoFloatingTab(VideoFloatingTab.TabItemType.ITEM))
      }
    }
  }

  private fun applyParentCollection() {
    // Leaves videoOutfitsData unchanged when the parent has no selected collection.
    parentViewModel.selectedCollection?.let { collection ->
      viewModel.videoOutfitsData = collection
    }
  }

  private fun setupTabs() {
    // viewModel의 상태에 따라 동적으로 탭 생성
    tabs = createTabs()

    // Example: initialTabType 1 (ITEM) gives position 1 when both tabs exist, but 0 when only the
    // item tab exists.
    selectedTabPosition = tabs.indexOfFirst { it.type.index == initialTabType }

    binding.pager.run {
      adapter = VideoDetailFloatingPagerAdapter(
        fragment = this@VideoDetailTabContainerFragment,
        tabs = tabs
      )

      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          selectedTabPosition = position
        }
      })

      //탭 스크롤은 안됨
      isUserInputEnabled = false

    }

    // The mediator calls configureTab for each tab when attached, so tabs and selectedTabPosition
    // must already be set above.
    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
      configureTab(tab, position)
    }.attach()

    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
          val customView = it.customView
          val tabTextView = customView?.findViewById<TextView>(R.id.videoDetailTabTv)
          tabTextView?.run {
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_White)
            background = ContextCompat.getDrawable(context, R.drawable.bg_video_detail_selected_tab)
          }
          selectedTabPosition = it.position
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
          val customView = it.customView
          val tabTextView = customView?.findViewById<TextView>(R.id.videoDetailTabTv)
          tabTextView?.run {
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_White)
            background = ContextCompat.getDrawable(context, R.drawable.bg_video_detail_unselected_tab)
          }
        }
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {}
    })

    // ViewPager와 TabLayout을 처음 로드 시 위치 동기화
    binding.pager.setCurrentItem(selectedTabPosition, false)
  }

  private fun configureTab(tab: TabLayout.Tab, position: Int) {
    tab.setCustomView(R.layout.video_detail_item_tab)

    val tabTextView = tab.customView?.findViewById<TextView>(R.id.videoDetailTabTv)
    tabTextView?.run {
      // position indexes the same tabs list the adapter was given.
      text = requireContext().getString(tabs[position].type.titleResourceId)
      if (position == selectedTabPosition) {
        setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Midtones_White)
        background = ContextCompat.getDrawable(requireContext(),
          R.drawable.bg_video_detail_selected_tab)
      } else {
        setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_White)
        background = ContextCompat.getDrawable(requireContext(),
          R.drawable.bg_video_detail_unselected_tab)
      }
    }

    binding.pager.setCurrentItem(tab.position, true)
  }

  private fun setupClickListeners() {
    binding.rootLayout.onDebouncedClick {
      dismiss()
    }
    binding.button.onDebouncedClick {
      dismiss()
    }
    // Tabs are built here, after applyParentCollection has run in onViewCreated, so createTabs
    // sees the parent's collection.
    setupTabs()
  }

  private fun observeViewModel() {
    viewModel.closeDialog.observe(viewLifecycleOwner, EventObserver {
      dismiss()
    })
    // Does nothing with the value when the parent fragment does not implement
    // ScreenTrackingCallback.
    viewModel.showLoading.observe(viewLifecycleOwner, Observer<Boolean> { isVisible ->
      if (isVisible) {
        (parentFragment as? ScreenTrackingCallback)?.onChildDialogShown()
      } else {
        (parentFragment as? ScreenTrackingCallback)?.onChildDialogHidden()
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    // getInt yields 0 (OUTFIT) when arguments exist without the key; the OUTFIT fallback applies
    // only when arguments is null.
    initialTabType = arguments?.getInt(KEY_VIDEO_TAB_TYPE) ?: VideoFloatingTab.TabItemType.OUTFIT.index
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[VideoDetailTabContainerViewModel::class.java]
    // Uses the parent fragment's store so this dialog gets the parent's VideoDetailViewModel
    // instance, which holds selectedCollection.
    parentViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[VideoDetailViewModel::class.java]
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_video_detail_floating_container_dialog,
      container,
      false
    )
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

    applyParentCollection()

    setupClickListeners()
    observeViewModel()
  }
}
