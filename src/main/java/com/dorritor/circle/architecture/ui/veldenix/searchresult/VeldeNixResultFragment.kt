/*
 * Shows the results of an image search: the uploaded photo sits in a scrollable viewport at the
 * top, a tappable dot marks each detected box, and a bottom sheet that cannot be hidden holds a
 * two-page pager of item and outfit results with a gender filter. onCreate reads the image size
 * from the arguments, and onCreateView copies the boxes and results from the activity-scoped
 * process view model. onViewCreated then sizes the image, turns the boxes into dot positions, lays
 * out the views and wires up the sheet, pager, spinner and observers. The firstOpenResult observer
 * draws the dots and loads the thumbnail, while dot taps and spinner choices are pushed into the
 * result view model. The pulse animation and several delayed handlers share idleTimerElapsed,
 * which stops the dots pulsing.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult

import account2.DeviceUtils
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageViewModel
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.ItemsSearchResultFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult.OutfitsSearchResultFragment
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ItemPoint
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.widget.PointView
import com.dorritor.circle.ui.veldenix.searchresult.SearchResultTab
import com.dorritor.circle.databinding.FragmentVeldenixResultBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.getStatusBarHeight
import com.dorritor.circle.ui.GlideApp
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import kotlin.math.max
import kotlin.math.min
import org.jetbrains.anko.sdk25.coroutines.onTouch
import popup.PopupRegistry
import app.dialog2.DimenUtils
import veldenix.GenderSpinnerAdapter
import veldenix.VeldeNixResultViewModel
import veldenix.setArrowExpanded

/**
 * viewModelFactory must be assigned before onCreateView runs, because it is lateinit and both view
 * models are built from it there.
 */
class VeldeNixResultFragment : NewBaseFragment() {
    private lateinit var binding: FragmentVeldenixResultBinding
    private lateinit var stateAdapter: FragmentStateAdapter

    private lateinit var filePath: String
    /**
     * Computed in calculateImageSize, so that call must come before setupBottomSheetAndPager reads
     * it.
     */
    private var bottomSheetPeekHeight = 0
    /**
     * Pixel size of the uploaded image, taken from the arguments; Bundle.getInt gives 0 when a key
     * is absent.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Size of the visible viewport, set by calculateImageSize; the scaled image in imageSize may
     * be larger, and the scroll views pan across it.
     */
    private var containerWidth = 0
    private var containerHeight = 0
    private var imageSize: Size? = null
    /**
     * One entry per detected box; indices 0 and 2 are averaged to get x, and 1 and 3 to get y.
     */
    private var boxes: MutableList<List<Number>> = mutableListOf()
    /**
     * Kept in the same order as boxes; each index also matches the child index of its PointView in
     * rlPointContainer.
     */
    private var itemPoints: MutableList<ItemPoint> = mutableListOf()
    /**
     * -1 means no dot is selected, in which case getBoxKey returns an empty string.
     */
    private var selectedPointIndex = -1
    private var genderFilter = Gender.ALL.value
    private lateinit var galleryImage: GalleryImage
    /**
     * Once true, the pulse loop stops after its current contract phase; nothing here sets it back
     * to false.
     */
    private var idleTimerElapsed = false

    /**
     * The gender picked on each tab, remembered separately; null until the user picks one, and
     * read to restore the spinner label when tabs change.
     */
    private var outfitGender: Gender? = null
    private var itemGender: Gender? = null

    /**
     * The list order fixes the pager positions, 0 for ITEM and 1 for OUTFIT; the spinner and tab
     * listeners hardcode these positions.
     */
    private val tabs = listOf(SearchResultTab.ITEM, SearchResultTab.OUTFIT)

    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: VeldeNixResultViewModel
    private lateinit var veldeNixProcessImageViewModel: VeldeNixProcessImageViewModel

    /**
     * Builds two 500 ms decelerating scale animations centred on the view and chains them. The end
     * of expand starts contract, and the end of contract restarts expand unless idleTimerElapsed
     * is set. The loop therefore always stops back at startScale; for example, 0.8 grows to 1.8
     * and returns to 0.8.
     */
    private fun animatePulse(view: View, startScale: Float, endScale: Float) {
        val expand = ScaleAnimation(
            startScale, endScale, startScale, endScale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        expand.duration = 500
        expand.interpolator = DecelerateInterpolator()

        val contract = ScaleAnimation(
            endScale, startScale, endScale, startScale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        contract.duration = 500
        contract.interpolator = DecelerateInterpolator()

        expand.setAnimationListener(object : AnimatorListenerAdapter(), Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                view.startAnimation(contract)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
        contract.setAnimationListener(object : AnimatorListenerAdapter(), Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                if (!idleTimerElapsed) {
                    view.startAnimation(expand)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}
        })
        view.startAnimation(expand)
    }

    /**
     * The outer layout and the vertical scroll view are sized to the viewport, while the thumbnail
     * and the dot container take the full scaled image size, so a larger image can be scrolled
     * inside the viewport.
     */
    private fun applyImageLayout() {
        binding.imageRl.updateLayoutParams<RelativeLayout.LayoutParams> {
            width = containerWidth
            height = containerHeight
        }

        binding.verticalScrollView.updateLayoutParams<FrameLayout.LayoutParams> {
            height = containerHeight
            width = containerWidth
        }
        binding.verticalScrollView.isVerticalScrollBarEnabled = false
        binding.horizontalScrollView.isVerticalScrollBarEnabled = false
        imageSize?.let { size ->
            binding.rlThumbnail.updateLayoutParams<FrameLayout.LayoutParams> {
                // The status bar height is added here, so the thumbnail wrapper is taller than the
                // image by that amount.
                height = size.height + requireContext().getStatusBarHeight()
            }
            binding.imgThumbnail.updateLayoutParams<RelativeLayout.LayoutParams> {
                height = size.height
                width = size.width
            }
            binding.rlPointContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                height = size.height
                width = size.width
            }
        }
    }

    /**
     * Compares the long side of the real display with the short side. For example, 1080x2340 gives
     * 2.17, which is at least 1.97, so the screen counts as tall; 1080x1920 gives 1.78, so it does
     * not.
     */
    private fun isTallScreen(): Boolean {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        val screenWidth = min(point.x, point.y).toFloat()
        return max(point.x, point.y) / screenWidth >= 1.97f
    }

    /**
     * Uses the real display height, system bars included, and falls back to getScreenHeight when
     * that height reads as 0.
     */
    private fun getWindowHeight(): Int {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        return if (point.y != 0) point.y else requireContext().getScreenHeight()
    }

    /**
     * The container is always one screen width wide, and its height depends on the height-to-width
     * ratio. At a ratio of 1 or less it is a square, up to 1.33 it follows the image, and above
     * that it is capped at width times 1.33. With a screen width of 1080: a 1000x1200 image gives
     * a 1080x1296 container, and a 3000x4000 image (ratio 1.333) gives a 1080x1436 container.
     */
    private fun calculateImageSize(width: Int, height: Int): Size {
        val aspectRatio = height.toFloat() / width

        if (aspectRatio <= 1) {
            containerWidth = requireContext().getScreenWidth()
            containerHeight = requireContext().getScreenWidth()
        } else if (aspectRatio > 1 && aspectRatio <= 1.33) {
            containerWidth = requireContext().getScreenWidth()
            containerHeight = (requireContext().getScreenWidth() * height) / width
        } else if (aspectRatio > 1.33) {
            containerWidth = requireContext().getScreenWidth()
            containerHeight = (requireContext().getScreenWidth() * 1.33).toInt()
        }
        // Evaluates to 0 when there is no activity. A tall phone uses the real display height,
        // while tablets and screens that are not tall use getScreenHeight.
        val screenHeight = with(activity) {
            if (this == null) {
                0
            } else {
                val isTablet = DeviceUtils.isTablet(this)
                if (isTallScreen())
                    if (isTablet)
                        requireContext().getScreenHeight()
                    else getWindowHeight()
                else
                    requireContext().getScreenHeight()
            }
        }
        if (screenHeight == 0) {
            requireContext().getScreenHeight()
        }

        // The peek height is whatever screen height remains below the image container. For
        // example, 2340 - 1436 gives 904. When the display has a cutout, the status bar height is
        // added, so with a 100 px status bar the result is 1004.
        with(activity) {
            var padding = 0
            if (this != null) {
                val displayCutout = window.decorView.rootWindowInsets.displayCutout
                if (displayCutout != null && displayCutout.boundingRects.isNotEmpty())
                    padding = screenHeight - containerHeight + getStatusBarHeight()
            }

            bottomSheetPeekHeight =
                if (padding == 0) screenHeight - containerHeight else padding
        }
        // The returned size is the whole scaled image. For a portrait 3000x4000 image it is
        // 1080x1440, taller than its 1436 container. For a landscape 1000x500 image (ratio 0.5) it
        // is 2160x1080, which scrolls sideways inside a 1080 square.
        return if (aspectRatio > 1) {
            Size(containerWidth, (containerWidth * aspectRatio).toInt())
        } else {
            Size((requireContext().getScreenWidth() / aspectRatio).toInt(), requireContext().getScreenWidth())
        }
    }

    /**
     * Returns the midpoint between the smallest and largest dot coordinate on the chosen axis, or
     * 0 when there are no dots. For example, dots at y 800 and 1400 give 1100.
     */
    private fun getPointCenter(isVertical: Boolean): Int {
        return if (isVertical) {
            val itemPointY = itemPoints.minBy { item -> item.point.y }
            val itemPointEndY = itemPoints.maxBy { item -> item.point.y }
            if (itemPointY == null || itemPointEndY == null) return 0
            itemPointY.point.y + (itemPointEndY.point.y - itemPointY.point.y) / 2
        } else {
            val itemPointX = itemPoints.minBy { item -> item.point.x }
            val itemPointEndX = itemPoints.maxBy { item -> item.point.x }
            if (itemPointX == null || itemPointEndX == null) return 0
            itemPointX.point.x + (itemPointEndX.point.x - itemPointX.point.x) / 2
        }
    }

    /**
     * Scales each box centre from original image pixels to displayed pixels, then subtracts half
     * the dot container size, because the dot is placed by its top-left margin. For example, with
     * imageWidth 2000 and a display width of 1080, the scale is 0.54. Box [100,200,300,600] has
     * centre (200,400), which scales to (108,216); with a 60 px dimension, the dot lands at
     * (78,186).
     */
    private fun createItemPoints(imageSize: Size): List<ItemPoint> {
        val points = mutableListOf<ItemPoint>()
        val scale = imageSize.width.toFloat() / imageWidth

        boxes.forEach { box ->
            val imagePoint = Point(
                (box[0].toInt() + box[2].toInt()) / 2,
                (box[1].toInt() + box[3].toInt()) / 2
            )
            imagePoint.x = (imagePoint.x * scale).toInt() -
                    DimenUtils.getPixelSize(requireActivity(), R.dimen.itemPointContainer) / 2
            imagePoint.y = (imagePoint.y * scale).toInt() -
                    DimenUtils.getPixelSize(requireActivity(), R.dimen.itemPointContainer) / 2
            points.add(ItemPoint(false, imagePoint))
        }

        // The topmost dot starts out selected. With no boxes, minBy gives null and indexOf gives
        // -1, so nothing is selected and selectedPointIndex keeps its old value.
        val selectedPoint = points.minBy { item -> item.point.y }
        val selectedIndex = points.indexOf(selectedPoint)
        if (selectedIndex != -1) {
            points[selectedIndex].isSelected = true
            selectedPointIndex = selectedIndex
        }
        return points
    }

    /**
     * Builds a new fragment for a pager position by looking up the tab at that position in tabs.
     */
    fun createTabFragment(position: Int): Fragment = when (tabs[position]) {
        SearchResultTab.OUTFIT -> OutfitsSearchResultFragment.newInstance()
        SearchResultTab.ITEM -> ItemsSearchResultFragment.newInstance()
    }
    /**
     * On the first open, shows a tooltip anchored to the toolbar and a transparent overlay. The
     * overlay goes away on the first touch or after 5 s, and 3 s after that idleTimerElapsed ends
     * the pulsing. In every case, it centres the scroll views on the dots, adds one PointView per
     * dot and loads the thumbnail.
     */
    private fun showPointOverlay(isOpenResult : Boolean) {
        val context = activity
        if (isOpenResult) {
            if (context != null) {
                PopupRegistry.show(this,
                    binding.toolbar,
                    context.resources.getString(R.string.veldeNixResult_toastTutorial_text)
                )
            }
            binding.vTransparentParent.visibility = View.VISIBLE
            binding.vTransparentParent.onTouch { _, _ ->
                binding.vTransparentParent.visibility = View.GONE
                Handler().postDelayed({idleTimerElapsed = true }, 3000)
            }
            Handler().postDelayed({
                binding.vTransparentParent.visibility = View.GONE
                Handler().postDelayed({
                    idleTimerElapsed = true
                }, 3000)
            }, 5000)
        }
        imageSize?.let {

            // Scrolls only on an axis where the image is larger than the viewport, and waits 250
            // ms so the scroll comes after the layout changes. For example, with a dot centre of
            // 1100 and a container height of 1436, the view scrolls to y 382.
            if (it.height > containerHeight) {
                binding.verticalScrollView.postDelayed({
                    binding.verticalScrollView.scrollTo(
                        0,
                        getPointCenter(true) - containerHeight / 2
                    )
                }, 250)
            }
            if (it.width > containerWidth) {
                binding.horizontalScrollView.postDelayed({
                    binding.horizontalScrollView.scrollTo(
                        getPointCenter(false) - containerWidth / 2,
                        0
                    )
                }, 250)
            }
            // Views are added in itemPoints order, so child i is dot i, which
            // handleItemPointClicked depends on when it calls getChildAt. Each view also gets its
            // own index for the click callback, and dots pulse only on the first open.
            itemPoints.forEachIndexed { index, point ->
                val layoutParams =
                    RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                val view = PointView(requireActivity(), point.isSelected, index, ::handleItemPointClicked)
                if (isOpenResult) {
                    animatePulse(view.vTransparent, 0.8f, 1.8f)
                    animatePulse(view.vPointContainer, 1.0f, 1.3f)
                }
                layoutParams.leftMargin = point.point.x
                layoutParams.topMargin = point.point.y
                binding.rlPointContainer.addView(view, layoutParams)
            }
        }
        // Loads the original file with centre crop and skips Glide's disk cache.
        val drawingOptions = GlideRequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        GlideApp.with(requireContext())
            .asBitmap()
            .load(galleryImage.absoluteFilePath)
            .apply(drawingOptions)
            .into(binding.imgThumbnail)
    }
    /**
     * Tapping the dot that is already selected does nothing beyond dismissing the tooltip. Any
     * other tap stops the pulsing and logs two analytics events that carry the type of the
     * matching search entry. It then swaps the selected look from the old PointView to the new one
     * and pushes the new index to the view model.
     */
    private fun handleItemPointClicked(index: Int) {
        PopupRegistry.dismissForAnchor(binding.toolbar)
        if (index != selectedPointIndex) {
            idleTimerElapsed = true

            veldeNixProcessImageViewModel.itemSearchLiveData.value?.let { itemList ->
                if (itemList.isNotEmpty()) {
                    analyticsHelper.track(
                        UserInteraction(
                            source = "VeldeNix-Result",
                            actionOn = "BtnPointCrop",
                            condition = "type=${itemList[index].type}"
                        )
                    )
                    analyticsHelper.track(
                        UserInteraction(
                            source = "VeldeNix-Result",
                            actionOn = "Photo_Dot",
                            condition = "type=${itemList[index].type}"
                        )
                    )
                }
            }

            (binding.rlPointContainer.getChildAt(selectedPointIndex) as? PointView)?.apply {
                // The as? cast makes this a no-op when selectedPointIndex is -1 and getChildAt
                // returns null.
                vPoint.visibility = View.VISIBLE
                vPointSelected.visibility = View.GONE
            }

            selectedPointIndex = index

            viewModel.selectedGender = selectedPointIndex

            (binding.rlPointContainer.getChildAt(index) as? PointView)?.apply {
                vPoint.visibility = View.GONE
                vPointSelected.visibility = View.VISIBLE
            }
            // The view model is updated only after the visual swap, with the new index and the
            // current gender filter.
            viewModel.setColumn(selectedPointIndex)
            viewModel.setSize(genderFilter)
        }
    }
    /**
     * The text view forwards clicks to the spinner, so it acts as the visible button. A real
     * selection records the gender for the page currently showing (0 items, 1 outfits), sends the
     * value to the view model, and shows either the generic filter label with a collapsed arrow
     * (for ALL) or the gender label with an expanded arrow.
     */
    private fun setupSpinner() {
        binding.spinnerText.setOnClickListener { binding.spinner.performClick() }

        val spinnerAdapter =
            GenderSpinnerAdapter(viewModel.genders as MutableList<Gender>, requireContext())

        binding.spinner.adapter = spinnerAdapter

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, index: Int, id: Long) {
                // The first callback, which the spinner delivers for its initial selection, is
                // dropped, so the filter stays at the ALL value set in onViewCreated.
                if (skipNextSpinnerEvent) {
                    skipNextSpinnerEvent = false
                    return
                }
                genderFilter = viewModel.genders[index].value
                when (binding.viewPager.currentItem) {
                    0 -> itemGender = viewModel.genders[index]
                    1 -> outfitGender = viewModel.genders[index]
                }

                viewModel.setSelectedIndex(viewModel.genders[index].value)
                if (viewModel.genders[index].value == Gender.ALL.value) {
                    binding.spinnerText.text = requireContext().resources.getString(R.string.shared_filter_buttonGender)
                    setArrowExpanded(binding.spinnerText,false)
                } else {
                    binding.spinnerText.text = getGenderLabel(requireContext(),viewModel.genders[index].value)
                    setArrowExpanded(binding.spinnerText,true)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
    /**
     * Starts true; where it is declared does not matter, because Kotlin initialises properties
     * when the fragment is constructed.
     */
    private var skipNextSpinnerEvent: Boolean = true
    /**
     * Maps gender values 0 to 4 to their all-caps labels; any other value returns an empty string
     * without touching resources.
     */
    fun getGenderLabel(ctx: Context, value: Int): String {
        val resId = when (value) {
            0 -> R.string.shared_option_all_caps
            1 -> R.string.shared_option_men_caps
            2 -> R.string.shared_option_women_caps
            3 -> R.string.shared_option_kids_caps
            4 -> R.string.shared_option_baby_caps
            else -> return ""
        }

        return ctx.resources.getString(resId)
    }
    /**
     * Pushes the sheet's coordinator below the toolbar by using the toolbar's layout height as a
     * top margin. It then attaches a bottom-sheet behaviour in code, so BottomSheetBehavior.from
     * can find it, and gives it the peek height from calculateImageSize.
     */
    private fun setupBottomSheetAndPager() {
        (binding.toolbar.layoutParams as RelativeLayout.LayoutParams).also {
            binding.toolbar.layoutParams = it
            binding.coordinatorLayout.layoutParams =
                (binding.coordinatorLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                    topMargin = it.height
                }
        }

        (binding.rlBottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            it.behavior = BottomSheetBehavior<View>()
        }

        BottomSheetBehavior.from(binding.rlBottomSheet).apply {
            isHideable = false
            peekHeight = bottomSheetPeekHeight
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Any drag of the sheet dismisses the toolbar tooltip.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        PopupRegistry.dismissForAnchor(binding.toolbar)
                    }

                    // The expanded and collapsed states show or hide vTransparent and report to
                    // the view model; intermediate states are ignored.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                viewModel.setExpanded(true)
                                binding.vTransparent.visibility = View.VISIBLE
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                binding.vTransparent.visibility = View.GONE
                                viewModel.setExpanded(false)
                            }
                        }
                    }
                })
        }

        stateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int) = createTabFragment(position)
        }

        // A limit of 2 keeps both result pages alive, so switching tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = stateAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = resources.getString(tabs[position].title)
        }.attach()

        // On every tab selection, logs which tab was picked and moves the pager. It then restores
        // the spinner label from that tab's remembered gender: null or value 0 shows the generic
        // label with a collapsed arrow, and anything else shows the gender label with an expanded
        // arrow. Finally it tells the view model the new position.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    when(it.position) {
                        0 -> analyticsHelper.track(
                            UserInteraction(
                                source = "VeldeNix-Result",
                                actionOn = "Tab_Item",
                            )
                        )
                        else -> analyticsHelper.track(
                            UserInteraction(
                                source = "VeldeNix-Result",
                                actionOn = "Tab_Outfit",
                            )
                        )
                    }
                    binding.viewPager.currentItem = it.position
                    when(it.position) {
                        0 -> {
                            if(itemGender != null) {
                                if(itemGender!!.value == 0) {
                                    binding.spinnerText.text = requireContext().resources.getString(R.string.shared_filter_buttonGender)
                                    setArrowExpanded(binding.spinnerText,false)
                                }else{
                                    itemGender?.let { gender ->
                                        binding.spinnerText.text = getGenderLabel(requireContext(),gender.value)
                                    }
                                    setArrowExpanded(binding.spinnerText,true)
                                }
                            }else {
                                setArrowExpanded(binding.spinnerText,false)
                                binding.spinnerText.text = requireContext().resources.getString(R.string.shared_filter_buttonGender)
                            }
                        }
                        1 -> {
                            if(outfitGender != null) {
                                if(outfitGender!!.value == 0) {
                                    binding.spinnerText.text = requireContext().resources.getString(R.string.shared_filter_buttonGender)
                                    setArrowExpanded(binding.spinnerText,false)
                                }else{
                                    setArrowExpanded(binding.spinnerText,true)
                                    outfitGender?.let { gender ->
                                        binding.spinnerText.text = getGenderLabel(requireContext(),gender.value)
                                    }
                                }
                            }else {
                                setArrowExpanded(binding.spinnerText,false)
                                binding.spinnerText.text = requireContext().resources.getString(R.string.shared_filter_buttonGender)
                            }
                        }
                    }
                    viewModel.setScroll(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The sheet starts collapsed, so the view model is told it is not expanded.
        viewModel.setExpanded(false)
    }

    /**
     * All observers are tied to the view lifecycle. The result-count observer uses it!!, so a null
     * count would throw. Each firstOpenResult emission runs showPointOverlay, which adds
     * PointViews again.
     */
    private fun initLiveDataListener() {
        viewModel.undeleteLiveData.observe(viewLifecycleOwner, Observer {
            PopupRegistry.dismissForAnchor(binding.toolbar)
        })
        viewModel.positionLiveData.observe(viewLifecycleOwner, Observer {
            binding.searchResultCount.text = requireContext().resources.getQuantityString(R.plurals.veldeNix_filter_results, it!!, it)
        })
        viewModel.firstOpenResultLiveData.observe(viewLifecycleOwner, Observer {
            showPointOverlay(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result view model is scoped to this fragment. The process view model is scoped to
        // the activity, so it carries the search results produced before this screen opened.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VeldeNixResultViewModel::class.java)
        veldeNixProcessImageViewModel  = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(VeldeNixProcessImageViewModel::class.java)
        val itemSearches = veldeNixProcessImageViewModel.itemSearchLiveData.value
        // Rebuilds the boxes and items from the latest search. An entry with a null result adds a
        // box but no item, so the two lists line up index by index only when every result is
        // present.
        if(itemSearches != null) {
            boxes.clear()
            viewModel.items.clear()
            for (i in itemSearches) {
                boxes.add(i.box)
                i.result?.let { viewModel.items.add(it) }
            }
        }
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_veldenix_result,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        analyticsHelper.track(ScreenInteraction(screenName = "VeldeNix-Result"))
    }
    /**
     * Joins the four numbers of the selected box with underscores, so [10,20,110,220] gives
     * "10_20_110_220". Number.toString keeps decimals, so a double prints as "10.0". Returns an
     * empty string when nothing is selected or the box does not have four entries.
     */
    fun getBoxKey(): String {
        if (selectedPointIndex >= 0 && selectedPointIndex < boxes.size && boxes[selectedPointIndex].size == 4) {
            val box = boxes[selectedPointIndex]
            return "${box[0]}_${box[1]}_${box[2]}_${box[3]}"
        }else {
            return ""
        }
    }

    /**
     * The order matters: sizing must come before createItemPoints, which needs the display width,
     * and before setupBottomSheetAndPager, which reads the peek height. The dots must exist before
     * the observers fire showPointOverlay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageSize = calculateImageSize(imageWidth, imageHeight)
        imageSize?.let {
            itemPoints = createItemPoints(it).toMutableList()
            viewModel.selectedGender = selectedPointIndex
        }
        applyImageLayout()
        setupBottomSheetAndPager()
        setupSpinner()
        initLiveDataListener()
        viewModel.setSelectedIndex(Gender.ALL.value)
        // The same 5 s and then 3 s timers as in showPointOverlay, but these run on every view
        // creation, not only the first open.
        Handler().postDelayed({
            binding.vTransparentParent.visibility = View.GONE
            Handler().postDelayed({
                idleTimerElapsed = true
            }, 3000)
        }, 5000)
        binding.toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.triggerDeviceBack()
        }

        // Every toolbar touch is also sent to the dot container, and the listener returns whatever
        // that dispatch returns.
        binding.toolbar.setOnTouchListener { v: View?, event: MotionEvent ->
            binding.rlPointContainer.dispatchTouchEvent(event)
        }

        binding.tvUndo.setOnClickListener { viewModel.refresh() }
    }

    /**
     * The keys must match those written in newInstance. A missing path becomes an empty string and
     * a missing image becomes a placeholder GalleryImage with id -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filePath = it.getString("KEY_FILE_PATH") ?: ""
            galleryImage = it.getParcelable("KEY_GALLERY_IMAGE") ?: GalleryImage(-1,"")
            imageWidth = it.getInt("KEY_WIDTH_IMAGE_UPLOAD")
            imageHeight = it.getInt("KEY_HEIGHT_IMAGE_UPLOAD")
        }
    }

    /**
     * The same screen name used in the analytics events above.
     */
    override fun getCurrentScreenFirebaseName(): String =
        "VeldeNix-Result"

    override fun onBindViewModel() {
    }

    companion object {
        /**
         * Null values are stored as they are; onCreate replaces them with its defaults when it
         * reads them back.
         */
        fun newInstance(
            filePath: String?,
            galleryImage: GalleryImage?,
            imageWidth: Int,
            imageHeight: Int
        ): VeldeNixResultFragment =
            VeldeNixResultFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putString("KEY_FILE_PATH", filePath)
                        putInt("KEY_WIDTH_IMAGE_UPLOAD", imageWidth)
                        putInt("KEY_HEIGHT_IMAGE_UPLOAD", imageHeight)
                        putParcelable("KEY_GALLERY_IMAGE", galleryImage)
                    }
                }
    }
}
