/*
 * Shows the search results for one uploaded photo: the photo with a tappable point over each
 * detected box, and a bottom sheet whose ViewPager holds an item tab and an outfit tab. In
 * onCreate the box results from the parent VeldeNixContainerFragment fill pointList and
 * resultList, and outfit results from the parent's subject, or later from
 * viewModel.retryFetchData, are appended to outfitList. selectedIndex is one shared index into all
 * three lists and into the point views, so tapping a point changes what both tabs show. onCreate
 * must run before onCreateView, because getCalculatedImageSize and getInitItemPoints read the
 * arguments and pointList that onCreate fills. The filter screen returns a gender through
 * onActivityResult, and an outfit-detail result with request code 1100 starts the delete and undo
 * flow.
 */
package com.dorritor.circle.ui.veldenix.searchresult

import android.annotation.SuppressLint
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.ApiError401
import com.dorritor.circle.data.model.ApiError426
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.ItemPoint
import com.dorritor.circle.data.model.ItemSearchResult
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.OutfitItem
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import com.dorritor.circle.extension.displayAlertDialogApiError
import com.dorritor.circle.extension.getDeviceHeight
import com.dorritor.circle.extension.getDisplayWidth
import com.dorritor.circle.extension.getSystemBarsHeight
import com.dorritor.circle.extension.observable
import com.dorritor.circle.extension.observeSingle
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as ScreenTransition
import com.dorritor.circle.ui.base.firebase.event.ClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenEvent
import com.dorritor.circle.ui.base.view.ItemPointView
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.veldenix.container.VeldeNixContainerFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor

class SearchResultFragment : BaseFragment() {

    companion object SearchResultFragmentFactory {

        /**
         * Stores the four values in the arguments bundle under the keys that onCreate reads back,
         * so the values reach the fragment only through those arguments.
         */
        fun newInstance(filePath: String, galleryImage: GalleryImage, imageWidthUpload: Int, imageHeightUpload: Int): SearchResultFragment {
            val f = SearchResultFragment()
            val b = Bundle()
            b.putString("KEY_FILE_PATH", filePath)
            b.putInt("KEY_WIDTH_IMAGE_UPLOAD", imageWidthUpload)
            b.putInt("KEY_HEIGHT_IMAGE_UPLOAD", imageHeightUpload)
            b.putParcelable("KEY_GALLERY_IMAGE", galleryImage)
            f.arguments = b
            return f
        }
    }

    /**
     * These lateinit fields are assigned in onCreateView and onViewCreated, so reading one before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var ui: SearchResultUi
    private lateinit var searchResultPagerAdapter: SearchResultPagerAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>
    private lateinit var viewModel: SearchResultViewModel

    private lateinit var filePath: String
    private lateinit var galleryImage: GalleryImage

    /**
     * Computed in onCreateView from the upload dimensions; it sizes the photo area and scales the
     * item points.
     */
    private var imageSize: Size? = null
    private var error: Throwable? = null

    /**
     * The visible photo area, set only as a side effect of getCalculatedImageSize; both stay 0
     * until it runs.
     */
    private var gridWidth = 0
    private var gridHeight = 0
    /**
     * The chosen box, used as an index into pointList, resultList, outfitList and the children of
     * ui.rlPoints. It is -1 until getInitItemPoints selects the topmost point.
     */
    private var selectedIndex = -1
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Used as the bottom sheet's peek height: device height minus gridHeight, plus the system bars
     * height.
     */
    private var adjustTop = 0
    /**
     * The currentTime of the last outfit response, passed on to showOutfits.
     */
    private var lastUpdateTime = 0L
    /**
     * Once true, every pulsing point animation stops after its current shrink. It is set by timers
     * and by the first tap on a different point.
     */
    private var showingGalroLio = false
    /**
     * True while an outfit request is running: doOnSubscribe sets it and doFinally clears it. It
     * starts true, so reloadCurrentPage starts no fetch until the parent's outfit subject
     * finishes.
     */
    private var uiVisible = true

    /**
     * The two tabs keep separate gender filters, and openFilterOption sends the filter screen
     * whichever one belongs to the current tab.
     */
    private var outfitGender = Gender.ALL.value
    private var filterGender = Gender.ALL.value

    /**
     * One entry per box. getInitItemPoints averages entries 0 and 2 for the centre x and entries 1
     * and 3 for the centre y.
     */
    private val pointList = mutableListOf<List<Int>>()
    /**
     * Parallel to pointList: entry i holds the item results of box i, or an empty list when that
     * box had none.
     */
    private val resultList = mutableListOf<MutableList<ItemSearchResult>>()
    /**
     * Filled in response order by handleOutfitVeldeNixSuccess and read at selectedIndex, so entry
     * i is taken as the outfits of box i.
     */
    private val outfitList = mutableListOf<MutableList<OutfitItem>>()
    /**
     * Screen positions of the points, in pointList order, built in onCreateView.
     */
    private var itemPointList = mutableListOf<ItemPoint>()

    /**
     * True while the filter activity is open; it suppresses the return-from-background event in
     * onComeBackFromBackgroundEvent.
     */
    private var keepBusy = false
    private var filterEnabled = false
    /**
     * Animators for the undo button: topMarginAnimator slides it in, and valueAnimator slides it
     * out sideways. valueAnimator is created once and then reused.
     */
    private var topMarginAnimator: ValueAnimator? = null
    private var valueAnimator: ValueAnimator? = null
    /**
     * The removed outfit and its position, kept so that restoreDeletedOutfit can put it back at
     * the same index.
     */
    private var selectedOutfit: OutfitItem? = null
    private var isUndone = false

    /**
     * Holds only the undo slide-away timers, which onUndoClicked clears to cancel any pending
     * slide-away. Network subscriptions go in lifecycleDisposables, which is cleared in onDestroy.
     */
    private var disposables = CompositeDisposable()
    private val lifecycleDisposables = CompositeDisposable()

    /**
     * Observable.timer is cold, so every subscription starts a new 2500 ms countdown that emits
     * once.
     */
    private val valueAnimatorObserver = Observable.timer(2500, TimeUnit.MILLISECONDS).observable()

    /**
     * Blocks a second removeOutfit request while one is pending; the request's doFinally resets
     * it.
     */
    private var canUndo = true
    /**
     * The outfit id read from a 1100 result, or -1 when the extra is missing.
     */
    private var deleteId = -1
    private var outfitDeleteIndex = -1
    /**
     * The screen name used in analytics events. Its current value goes into the event before
     * onViewCreated and onPageSelected replace it.
     */
    private var screenName: String = "VeldeNix-Processing"

    override fun onInit() {
    }

    /**
     * Logs the click, then asks the activity to close the flow; if the activity is not a
     * BaseActivity, only the log happens.
     */
    fun onCloseClicked() {
        logFirebaseEvent(ClickEvent(screenName = screenName, buttonName = "BtnClose"))
        (activity as? BaseActivity)?.closeVeldeNix()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3131 is the request code that openFilterOption uses. A null intent changes nothing, but
        // a missing extra yields -1, and that value is then applied as the gender.
        if (requestCode == 3131) {
            keepBusy = false
            logFirebaseEvent(ScreenEvent(screenName = screenName))
            val value = data?.getIntExtra("KEY_GENDER_VALUE", -1)
            if (value != null) {
                ui.viewPager?.let { pager ->
                    if (pager.currentItem == SearchResultTab.ITEM.index) {
                        filterGender = value
                        (searchResultPagerAdapter.instantiateItem(pager, pager.currentItem) as? ItemsSearchResultFragment)?.showItems(tabTitleFor(value))
                    } else {
                        if (outfitGender != value) {
                            outfitGender = value
                            reloadOutfits()
                        } else
                            outfitGender = value
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filePath = it.getString("KEY_FILE_PATH")
            galleryImage = it.getParcelable("KEY_GALLERY_IMAGE")
            imageWidth = it.getInt("KEY_WIDTH_IMAGE_UPLOAD")
            imageHeight = it.getInt("KEY_HEIGHT_IMAGE_UPLOAD")
        }
        (parentFragment as? VeldeNixContainerFragment)?.getBoxResults()?.let {
            it.forEach { box ->
                pointList.add(box.box)
                // A box whose result is null still adds its coordinates to pointList, and adds an
                // empty list to resultList for that box.
                resultList.add(box.result?.toMutableList() ?: mutableListOf())
            }
        }

        (parentFragment as? VeldeNixContainerFragment)?.getOutfitSearchSubject()?.observeSingle()
                ?.doFinally {
                    uiVisible = false
                }?.subscribe(this::handleOutfitVeldeNixSuccess, this::handleOutfitVeldeNixError)
                ?.let { lifecycleDisposables.add(it) }
    }

    override fun onDestroy() {
        // Disposes the outfit and undo requests before the fragment is torn down, so their
        // handlers stop running.
        lifecycleDisposables.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        enableActivityChrome()
        // Must come before SearchResultUi is built, because it sets gridWidth, gridHeight and
        // adjustTop, which the UI constructor reads. getInitItemPoints also needs the pointList
        // filled in onCreate.
        imageSize = getCalculatedImageSize(imageWidth, imageHeight)
        imageSize?.let {
            itemPointList = getInitItemPoints(it).toMutableList()
        }

        viewModel = SearchResultViewModel(
                ApiClient(requireContext()),
                DependencyContainer(),
                ApiService()
        )

        searchResultPagerAdapter = SearchResultPagerAdapter(requireContext(), childFragmentManager, viewModel.fragmentData())
        // Also decides in onViewCreated whether the points pulse.
        filterEnabled = viewModel.showFilterMenu
        // imageSize is never null here, because getCalculatedImageSize always returns a Size.
        ui = SearchResultUi(filterEnabled, searchResultPagerAdapter, gridWidth, gridHeight, imageSize!!, adjustTop)

        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the move from the processing screen to item results, then switches screenName to
        // match.
        logFirebaseEvent(ScreenEvent(screenName, "VeldeNix-ItemSearchResult"))
        screenName = "VeldeNix-ItemSearchResult"

        val bottomSheetView = ui.rlBottomSheet
        val params = bottomSheetView.layoutParams
        val layoutParams = params as? CoordinatorLayout.LayoutParams
        layoutParams?.let {
            // BottomSheetBehavior.from throws unless the view's CoordinatorLayout params carry a
            // BottomSheetBehavior, so one is attached first.
            it.behavior = BottomSheetBehavior<RelativeLayout>()
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
        bottomSheetBehavior.apply {
            isHideable = false
            // The collapsed sheet peeks by adjustTop, the space left below the photo grid.
            peekHeight = adjustTop
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.25 the
                    // header's alpha is 0.75 and the dim's alpha is 0.075; the dim never passes
                    // 0.3. Visible impressions of the current page are recorded on every slide
                    // step.
                    if (slideOffset != 0f) {
                        val offset = 1f - slideOffset
                        ui.vHeader.visibility = if (offset == 0f) View.GONE else View.VISIBLE
                        ui.vHeader.alpha = offset
                        ui.vDim.visibility = View.VISIBLE
                        ui.vDim.alpha = slideOffset * 0.3f
                        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.itemImpressionTracker?.trackVisibleItems()
                        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.trackVisibleItems()
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only the expanded and collapsed states change views; intermediate states
                    // leave them as they are.
                    when (newState) {
                        android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED -> {
                            ui.vFilter.visibility = View.VISIBLE
                        }

                        android.support.design.widget.BottomSheetBehavior.STATE_COLLAPSED -> {
                            ui.vDim.visibility = View.GONE
                            ui.vHeader.visibility = View.VISIBLE
                            ui.vFilter.visibility = View.GONE
                        }
                    }
                }
            })
        }

        // Timeline: the guide views are hidden after 5 s, and after another 3 s (8 s in total)
        // showingGalroLio stops the point pulses.
        Handler().postDelayed({
            ui.vGuide.visibility = View.GONE
            ui.tvGuide.visibility = View.GONE

            Handler().postDelayed({
                showingGalroLio = true
            }, 3000)

        }, 5000)

        // When the scaled image is taller than the grid, it scrolls so the middle of the points is
        // centred. With points at y 100 and 500 and gridHeight 400: centre 300, scrollTo(0, 100).
        imageSize?.let { size ->
            if (size.height > gridHeight) {
                ui.scrollVertical.postDelayed({
                    ui.scrollVertical.scrollTo(0, centerCoordinate(true) - gridHeight / 2)
                }, 250)

            }

            // The same centring on the x axis, also run 250 ms later, when the image is wider than
            // the grid.
            if (size.width > gridWidth) {
                ui.scrollHorizontal.postDelayed({
                    ui.scrollHorizontal.scrollTo(centerCoordinate(false) - gridWidth / 2, 0)
                }, 250)

            }

            // i is the box index given to each ItemPointView. handleItemPointClicked uses that
            // number both as selectedIndex and as the child position in rlPoints.
            var i = 0
            itemPointList.forEach {
                val innerParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pointView = ItemPointView(requireActivity(), it.isSelected, i++, this::handleItemPointClicked)
                if (filterEnabled) {
                    animatePair(pointView.vTransparent, 0.8f, 1.8f)
                    animatePair(pointView.vPointContainer, 1f, 1.3f)
                }
                // The margins place the view's top-left corner at the point, which
                // getInitItemPoints already moved back by half the container size so the view sits
                // centred on the box.
                innerParams.leftMargin = it.point.x
                innerParams.topMargin = it.point.y
                ui.rlPoints.addView(pointView, innerParams)
            }

        }

        // DiskCacheStrategy.RESOURCE caches the decoded, center-cropped result rather than the
        // source file.
        val choice = RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        GlideApp.with(requireContext()).asBitmap().load(galleryImage.path)
                .apply(choice)
                .into(ui.imgPhoto)

        ui.tabIndicator?.run {
            setViewPager(ui.viewPager)
        }

        setupPageListener()
    }

    @SuppressLint("CheckResult")
    fun getFilteredItems(): List<ItemSearchResult> {
        return tabTitleFor(filterGender)
    }

    private fun setupPageListener() {
        ui.viewPager?.run {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Position 0 is logged as the item tab and any other position as the outfit tab.
                // The filter view is shown on every page change, whatever the sheet's state.
                override fun onPageSelected(position: Int) {
                    ui.vFilter.visibility = View.VISIBLE

                    if (position == 0) {
                        logFirebaseEvent(ClickEvent(screenName = screenName, buttonName = "BtnItemTab"))
                        logFirebaseEvent(ScreenEvent(screenName, "VeldeNix-ItemSearchResult"))
                        screenName = "VeldeNix-ItemSearchResult"
                    } else {
                        logFirebaseEvent(ClickEvent(screenName = screenName, buttonName = "BtnOutfitTab"))
                        logFirebaseEvent(ScreenEvent(screenName, "VeldeNix-OutfitSearchResult"))
                        screenName = "VeldeNix-OutfitSearchResult"

                    }

                    switchImpressionTracking(position)
                }
            })
        }
    }

    // Tracks the newly selected tab and resets the tracker of the other tab.
    private fun switchImpressionTracking(position: Int) {
        // pager.currentItem is already the new page here, so the new page's visible items are
        // recorded and the other tab's tracker is reset.
        ui.viewPager?.let { pager ->
            val tracker = if (position == 0) {
                (searchResultPagerAdapter.instantiateItem(pager, pager.currentItem) as? ItemsSearchResultFragment)?.itemImpressionTracker?.trackVisibleItems()
                (searchResultPagerAdapter.instantiateItem(pager, SearchResultTab.OUTFIT.index) as? OutfitsSearchResultFragment)?.outfitImpressionTracker
            } else {
                (searchResultPagerAdapter.instantiateItem(pager, pager.currentItem) as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.trackVisibleItems()
                (searchResultPagerAdapter.instantiateItem(pager, SearchResultTab.ITEM.index) as? ItemsSearchResultFragment)?.itemImpressionTracker
            }
            tracker?.reset()
        }
    }

    /**
     * true measures y and false measures x; the result is the midpoint between the smallest and
     * largest point, or 0 when there are no points. With x values 40, 120 and 300: 40 + 260 / 2 =
     * 170.
     */
    private fun centerCoordinate(type: Boolean): Int {
        if (type) {
            val minPoint = itemPointList.minBy { item -> item.point.y }
            val maxPoint = itemPointList.maxBy { item -> item.point.y }
            if (minPoint == null || maxPoint == null)
                return 0

            val dx = maxPoint.point.y - minPoint.point.y

            return minPoint.point.y + (dx / 2)
        }


        val minPoint = itemPointList.minBy { item -> item.point.x }
        val maxPoint = itemPointList.maxBy { item -> item.point.x }
        if (minPoint == null || maxPoint == null)
            return 0

        val dx = maxPoint.point.x - minPoint.point.x

        return minPoint.point.x + (dx / 2)

    }

    /**
     * Reapplied on view creation and each time a child fragment closes or returns a result.
     */
    private fun enableActivityChrome() {
        (activity as? BaseActivity)?.showSystemUi()
        (activity as? BaseActivity)?.hideBottomNavigation()
        (activity as? BaseActivity)?.setStatusBarColor()
    }

    /**
     * Besides returning the scaled image size, this sets gridWidth, gridHeight and adjustTop.
     * Example with display width 1080 and a 1000x1500 upload: ratio 1.5 exceeds 1.33, so the grid
     * is 1080x1436 and the returned size is 1080x1620.
     */
    private fun getCalculatedImageSize(maxWidth: Int, maxHeight: Int): Size {
        val ratioImage = maxHeight.toFloat() / maxWidth
        if (ratioImage <= 1.0f) {
            // width > height -> fill width
            gridWidth = requireContext().getDisplayWidth()
            gridHeight = requireContext().getDisplayWidth()
        } else if (ratioImage > 1.0f && ratioImage <= 1.33) {
            // nha 3 : 4 hien thi default
            gridWidth = requireContext().getDisplayWidth()
            gridHeight = requireContext().getDisplayWidth() * maxHeight / maxWidth
        } else if (ratioImage > 1.33) {
            // fill width, height cut off
            gridWidth = requireContext().getDisplayWidth()
            gridHeight = (requireContext().getDisplayWidth() * 1.33).toInt()
        }

        // With device height 2220, gridHeight 1080 and system bars of 200, adjustTop is 1140 + 200
        // = 1340.
        val safeMarginBottom = requireContext().getDeviceHeight() - gridHeight
        adjustTop = safeMarginBottom + requireContext().getSystemBarsHeight()

        // A landscape 2000x1000 upload (ratio 0.5) returns 2160x1080, keeping the height at
        // display width and widening the image.
        var size = if (ratioImage > 1.0f) {
            Size(gridWidth, (gridWidth * ratioImage).toInt())
        } else {
            Size((requireContext().getDisplayWidth() / ratioImage).toInt(), requireContext().getDisplayWidth())
        }

        return size
    }

    /**
     * Box coordinates are in upload pixels, so they are scaled by displayed width over upload
     * width. With imageWidth 1000 and a displayed width of 1080, box [100, 200, 300, 400] has
     * centre (200, 300) and becomes (216, 324), minus half the itemPointContainer dimension.
     */
    private fun getInitItemPoints(it: Size): MutableList<ItemPoint> {
        val elements = mutableListOf<ItemPoint>()
        val constant = it.width.toFloat() / imageWidth
        pointList.forEach { box ->
            val point = Point((box[0] + box[2]) / 2, (box[1] + box[3]) / 2)
            point.x = (point.x * constant).toInt() - requireActivity().dimen(R.dimen.itemPointContainer) / 2
            point.y = (point.y * constant).toInt() - requireActivity().dimen(R.dimen.itemPointContainer) / 2
            elements.add(ItemPoint(false, point))
        }

        // The highest point on screen starts selected, and minBy keeps the first one on ties. With
        // no boxes, minBy gives null and indexOf gives -1, so the empty list comes back and
        // selectedIndex stays -1.
        val minPoint = elements.minBy { it.point.y }
        val minIndex = elements.indexOf(minPoint)

        if (minIndex == -1)
            return elements

        elements[minIndex].isSelected = true
        selectedIndex = minIndex

        return elements
    }

    @SuppressLint("CheckResult")
    fun onItemClicked(itemSearchResult: ItemSearchResult) {
        (parentFragment as? MainNavigator)?.openItemDetail(
                itemSearchResult.idPfItem,
                "VeldeNix",
                "ItemsSearchResultFragment-ItemDetail"
        )

    }

    /**
     * Loops the view between the two scales around its centre, 500 ms up and 500 ms down, until
     * showingGalroLio is set. For vTransparent that is 0.8 to 1.8 and back, once per second.
     */
    private fun animatePair(v: View, from: Float, to: Float) {
        val scaleUp = ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleUp.duration = 500
        scaleUp.interpolator = DecelerateInterpolator()

        val scaleDown = ScaleAnimation(to, from, to, from, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleDown.duration = 500
        scaleDown.interpolator = DecelerateInterpolator()

        scaleUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                v.startAnimation(scaleDown)
            }
        })

        // setAnimationListener uses only the Animation.AnimationListener callbacks of this object.
        scaleDown.setAnimationListener(object : AnimatorListenerAdapter(), Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                // The loop ends after the current shrink once showingGalroLio is set, leaving
                // the view at its original scale.
                if (showingGalroLio) return
                v.startAnimation(scaleUp)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })
        v.startAnimation(scaleUp)
    }

    @SuppressLint("CheckResult")
    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        var screenTag = if (ui.viewPager?.currentItem == SearchResultTab.ITEM.index) {
            "VeldeNix-ItemSearchResult"
        } else {
            "VeldeNix-OutfitSearchResult"
        }
        logFirebaseEvent(ClickEvent(screenName = screenTag, buttonName = "BtnDeviceBack"))

    }

    @SuppressLint("CheckResult")
    override fun onComeBackFromBackgroundEvent(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        // Runs only when this fragment is user-visible and the filter screen is not open. It then
        // logs a screen event with the background source type and records the visible impressions
        // again.
        if (userVisibleHint && !keepBusy) {
            var screenTag = if (ui.viewPager?.currentItem == SearchResultTab.ITEM.index) {
                "VeldeNix-ItemSearchResult"
            } else {
                "VeldeNix-OutfitSearchResult"
            }
            logFirebaseEvent(ScreenEvent(ScreenTransition.BACKGROUND.type, screenTag))
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.itemImpressionTracker?.trackVisibleItems()
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.trackVisibleItems()
        }
    }

    /**
     * Passes visibility on to the current page when that page is a BaseFragment.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? BaseFragment)?.onFragmentVisible()
    }

    /**
     * After a child closes, it reapplies the activity chrome, logs the screen, forwards a
     * return-from-background event to the current page and records impressions.
     */
    override fun onChildFragmentClosed(childFragment: Fragment) {
        super.onChildFragmentClosed(childFragment)
        enableActivityChrome()
        logFirebaseEvent(ScreenEvent(screenName = screenName))
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? BaseFragment)?.onComeBackFromBackgroundEvent(ComeBackFromBackgroundEvent())

        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.itemImpressionTracker?.trackVisibleItems()
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.trackVisibleItems()
    }

    override fun onChildFragmentResult(childFragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onChildFragmentResult(childFragment, requestCode, resultCode, data)
        enableActivityChrome()
        logFirebaseEvent(ScreenEvent(screenName = screenName))
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.itemImpressionTracker?.trackVisibleItems()
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.trackVisibleItems()
        // 1100 is the request code given to openGalroLio in handleWhenUndoSuccess.
        if (requestCode == 1100) {
            // deleteId is stored whenever the intent exists, but removal happens only when the
            // delete flag is set.
            data?.let { intent ->
                deleteId = intent.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                if (intent.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)) {
                    removeOutfitAndShow()

                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun openFilterOption() {
        // The current tab picks both the analytics screen name and the gender that is preselected
        // in the filter screen.
        val subScreen = if (ui.viewPager?.currentItem == SearchResultTab.ITEM.index) {
            "VeldeNix-ItemFilter"
        } else {
            "VeldeNix-OutfitFilter"
        }
        logFirebaseEvent(ClickEvent(screenName = subScreen, buttonName = "BtnOutfitFilter"))

        val currentSelectedGender = if (ui.viewPager?.currentItem == SearchResultTab.ITEM.index) {
            filterGender
        } else {
            outfitGender
        }

        // Stays true until onActivityResult receives 3131.
        keepBusy = true

        startActivityForResult(
                requireActivity().intentFor<SearchResultFilterOptionActivity>(
                        "KEY_SELECTED_GENDER" to currentSelectedGender,
                        "KEY_SCREEN_NAME" to subScreen
                ),
                3131
        )
    }

    @SuppressLint("CheckResult")
    fun reloadCurrentPage() {
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.showItems(tabTitleFor(filterGender), true)

        if (!uiVisible) {
            if (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } is OutfitsSearchResultFragment) {
                // Cached outfits are shown only when the last request did not fail. If an error is
                // stored and outfits exist, nothing is shown or fetched.
                if (error == null && outfitList.isNotEmpty()) {
                    (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.showOutfits(outfitList[selectedIndex], lastUpdateTime)
                    return
                }
                // An empty outfitList triggers a refetch. Gender.ALL is sent as null, which means
                // no gender filter.
                if (outfitList.isEmpty()) {
                    (parentFragment as? VeldeNixContainerFragment)?.getBoxResults()?.let { pointsResult ->
                        val gender = if (outfitGender == Gender.ALL.value) null else outfitGender
                        viewModel.retryFetchData(pointsResult, gender).observeSingle()
                                .doOnSubscribe {
                                    uiVisible = true
                                    ui.viewPager?.let { vp -> (searchResultPagerAdapter.instantiateItem(vp, 1) as? OutfitsSearchResultFragment)?.setProgressVisibility(View.VISIBLE) }

                                }.doFinally {
                                    uiVisible = false
                                }.subscribe(this::handleOutfitVeldeNixSuccess, this::handleOutfitVeldeNixError).let { lifecycleDisposables.add(it) }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun reloadOutfits() {
        val viewPager = ui.viewPager ?: return
        val outfitFragment = searchResultPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as? OutfitsSearchResultFragment
        outfitFragment?.resetOutfits()

        (parentFragment as? VeldeNixContainerFragment)?.getBoxResults()?.let { pointsResult ->
            val gender = if (outfitGender == Gender.ALL.value) null else outfitGender
            viewModel.retryFetchData(pointsResult, gender).observeSingle()
                    .doOnSubscribe {
                        uiVisible = true
                        ui.viewPager?.let { vp -> (searchResultPagerAdapter.instantiateItem(vp, 1) as? OutfitsSearchResultFragment)?.setProgressVisibility(View.VISIBLE) }
                        // Cleared on subscribe because handleOutfitVeldeNixSuccess appends to
                        // outfitList rather than replacing it.
                        outfitList.clear()
                    }.doFinally {
                        uiVisible = false
                    }.subscribe(this::handleOutfitVeldeNixSuccess, this::handleOutfitVeldeNixError).let { lifecycleDisposables.add(it) }
        }
    }

    /**
     * Appends one list for each response element and clears any stored error. The selected box's
     * list is shown only when the outfit page is current.
     */
    private fun handleOutfitVeldeNixSuccess(response: OutfitVeldeNixResponse) {
        lastUpdateTime = response.currentTime
        error = null
        response.result.forEach { el ->
            outfitList.add(el.similarOutfits)
        }

        if (ui.viewPager?.let { vp -> searchResultPagerAdapter.instantiateItem(vp, vp.currentItem) } is OutfitsSearchResultFragment && outfitList.isNotEmpty()) {
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.showOutfits(outfitList[selectedIndex], lastUpdateTime)
        }
    }

    /**
     * Page 1 is the page whose progress reloadCurrentPage and reloadOutfits showed, so it is
     * hidden here. 401 and 426 are handed to the activity and stop there, without being stored.
     */
    private fun handleOutfitVeldeNixError(t: Throwable) {
        val viewPager = ui.viewPager ?: return
        (searchResultPagerAdapter.instantiateItem(viewPager, 1) as? OutfitsSearchResultFragment)?.setProgressVisibility(View.GONE)
        if (t is ApiException) {
            if (t.statusCode == 401) {
                (activity as? BaseActivity)?.onApiError401(ApiError401(t))
                return
            } else if (t.statusCode == 426) {
                (activity as? BaseActivity)?.onApiError426(ApiError426(t))
                return
            }
        }
        // On the outfit page the error is shown right away. Elsewhere it is kept, which makes
        // reloadCurrentPage skip the cached outfits.
        if (searchResultPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) is OutfitsSearchResultFragment) {
            context?.displayAlertDialogApiError(t)
        } else {
            error = t
        }
    }

    /**
     * The undo button is shown even when no outfit matches. With ids [7, 12, 30] and deleteId 12,
     * index 1 is removed and that outfit is kept. With no match, the index is -1 and getOrNull
     * leaves selectedOutfit null.
     */
    private fun removeOutfitAndShow() {
        showUndoButton()
        if (outfitList[selectedIndex].isNotEmpty()) {
            outfitDeleteIndex = outfitList[selectedIndex].indexOfFirst { it.idOutFit == deleteId }
            selectedOutfit = outfitList[selectedIndex].getOrNull(outfitDeleteIndex)
            if (outfitDeleteIndex != -1) {
                outfitList[selectedIndex].removeAt(outfitDeleteIndex)
                (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.removeOutfitAt(outfitDeleteIndex)
            }
        }
    }

    /**
     * Puts the outfit back at the index it was removed from; nothing happens when selectedOutfit
     * is null.
     */
    private fun restoreDeletedOutfit() {
        selectedOutfit?.let { outfit ->
            outfitList[selectedIndex].add(outfitDeleteIndex, outfit)
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.insertOutfit(outfit, outfitDeleteIndex)
        }
    }

    /**
     * Animates the undo button's top margin to maxTop over 600 ms. The button is enabled and the
     * slide-away timer armed on the frame whose value equals maxTop.
     */
    private fun animateTopMargin() {
        ui.tvUndo.translationX = 0f
        val maxTop = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        topMarginAnimator = ValueAnimator.ofInt(maxTop)

        topMarginAnimator?.apply {
            duration = 600
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val invalue = it.animatedValue as Int
                val params = ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams
                params?.topMargin = invalue
                ui.tvUndo.layoutParams = params

                if (invalue == maxTop) {
                    ui.tvUndo.isEnabled = true
                    onUndoAnimationEnd()
                }
            }
            start()
        }
    }

    /**
     * Resets the button to its hidden place first, then starts the slide-in 400 ms later.
     */
    private fun showUndoButton() {
        hideUndoButton()
        Handler().postDelayed({
            animateTopMargin()
        }, 400)
    }

    // Slides the undo button away once the timer fires.
    private fun onUndoAnimationEnd() {
        // Each call subscribes a new 2.5 s timer. The animator is created on first use and reused
        // after that, and the button is disabled once it starts to leave.
        disposables.add(valueAnimatorObserver.subscribe {
            if (valueAnimator == null)
                setupValueAnimator()
            valueAnimator?.start()
            ui.tvUndo.isEnabled = false
        })
    }

    /**
     * Moves the undo button sideways by the display width, taking it off the right edge.
     */
    private fun setupValueAnimator() {
        valueAnimator = ValueAnimator.ofInt(requireContext().getDisplayWidth()).apply {
            duration = 600
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                ui.tvUndo.translationX = (it.animatedValue as Int).toFloat()
            }
        }
    }

    /**
     * Returns a new list and leaves resultList unchanged. An item matches when its valueMap gender
     * equals the upper-cased localized title. Gender.ALL.value and 9 return the whole list, and
     * items with a null valueMap never match a filter.
     */
    private fun tabTitleFor(index: Int): MutableList<ItemSearchResult> {
        val title = genderTitle(index).toUpperCase()
        val elements = mutableListOf<ItemSearchResult>()
        if (index != Gender.ALL.value && index != 9) {
            resultList[selectedIndex].forEach {
                if (it.valueMap?.gender == title)
                    elements.add(it)
            }
        } else {
            elements.addAll(resultList[selectedIndex])
        }

        return elements
    }

    /**
     * Any value other than ALL, MEN, WOMEN or BABY maps to the kids text.
     */
    private fun genderTitle(value: Int): String {
        val titleResourceId = when (value) {
            Gender.ALL.value -> R.string.filterGerderTextAll
            Gender.MEN.value -> R.string.filterGerderTextMen
            Gender.WOMEN.value -> R.string.filterGerderTextWomen
            Gender.BABY.value -> R.string.filterGerderTextBaby
            else -> R.string.filterGerderTextKids
        }

        return requireContext().getString(titleResourceId)
    }

    /**
     * Tapping the point that is already selected does nothing. Otherwise the pulses stop, the type
     * of the tapped box is logged (getBoxResults is indexed in the same order that filled
     * pointList), the highlight moves to the tapped view, and both tabs are reloaded for the new
     * box.
     */
    private fun handleItemPointClicked(position: Int) {
        if (position == selectedIndex) return
        showingGalroLio = true
        (parentFragment as? VeldeNixContainerFragment)?.getBoxResults()?.let {
            logFirebaseEvent(ClickEvent(screenName = screenName, buttonName = "BtnPointCrop", parameter = "type=${it[position].type}"))
        }

        var v = ui.rlPoints.getChildAt(selectedIndex)
        if (v is ItemPointView) {
            v.vPoint.visibility = View.VISIBLE
            v.vPointSelected.visibility = View.GONE
        }

        selectedIndex = position
        v = ui.rlPoints.getChildAt(selectedIndex)
        if (v is ItemPointView) {
            v.vPoint.visibility = View.GONE
            v.vPointSelected.visibility = View.VISIBLE
        }

        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.itemImpressionTracker?.reset()
        (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? ItemsSearchResultFragment)?.showItems(tabTitleFor(filterGender))

        // Outfits are only shown once some outfit response has filled outfitList.
        if (outfitList.isNotEmpty()) {
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.outfitImpressionTracker?.reset()
            (ui.viewPager?.let { searchResultPagerAdapter.instantiateItem(it, it.currentItem) } as? OutfitsSearchResultFragment)?.showOutfits(outfitList[selectedIndex], lastUpdateTime)
        }
    }

    @SuppressLint("CheckResult")
    fun onUndoClicked() {
        ui.tvUndo.isEnabled = false
        disposables.clear()
        if (!canUndo) return
        canUndo = false

        lifecycleDisposables.add(viewModel.removeOutfit(deleteId).observeSingle()
                .doFinally { canUndo = true }
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError))
    }

    /**
     * Builds a GalroLio from the removed outfit's image URL and size, serializes it with Gson and
     * asks the parent to open it with request code 1100 and the response's outfitId. Its result
     * returns through onChildFragmentResult. The outfit is then restored and the button hidden;
     * none of this runs when viewPager is null.
     */
    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        isUndone = true
        if (ui.viewPager != null) {
            selectedOutfit?.let { outfit ->
                val imageInfo = ImageInfo(outfit.sourceImageURL, outfit.width, outfit.height, "")
                val tags = mutableListOf<OutfitTag>()
                val galroLio = GalroLio(imageInfo, false, 1L, 1L, 0L, false, 0L, "", null, tags, 1, 0, "", "", 0, 0, null)
                (parentFragment as? VeldeNixContainerFragment)?.openGalroLio(1100, response.outfitId, false,
                        SearchResultFragment::class.java.name, Gson().toJson(galroLio))
            }
            restoreDeletedOutfit()
            hideUndoButton()
        }
    }

    /**
     * Re-enables the button so the user can retry; canUndo is reset by doFinally.
     */
    private fun handleWhenUndoError(t: Throwable) {
        ui.tvUndo.isEnabled = true
        context?.displayAlertDialogApiError(t)
    }

    /**
     * Moves the button up by its own height through a negative top margin, and undoes any sideways
     * slide.
     */
    private fun hideUndoButton() {
        val params = ui.tvUndo.layoutParams as? RelativeLayout.LayoutParams
        params?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        ui.tvUndo.layoutParams = params
        ui.tvUndo.translationX = 0f
    }

    /**
     * Joins the selected box's four values with underscores, so [10, 20, 110, 220] gives
     * "10_20_110_220". It returns an empty string when the index is past the end or the box does
     * not have exactly four values.
     */
    fun getSelectedBoxString(): String = if (selectedIndex < pointList.size && pointList[selectedIndex].size == 4) {
        "${pointList[selectedIndex][0]}_${pointList[selectedIndex][1]}_${pointList[selectedIndex][2]}_${pointList[selectedIndex][3]}"
    } else {
        ""
    }

    fun onFilterButtonClicked() {
        openFilterOption()
    }

    /**
     * Sets the flag after 3 s, so each point pulse ends after its current cycle.
     */
    fun stopPointAnimationDelayed() {
        Handler().postDelayed({
            showingGalroLio = true
        }, 3000)
    }
}
