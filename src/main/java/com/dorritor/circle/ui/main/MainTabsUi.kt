/*
 * Builds the main screen's view tree with Anko. A full-size non-swipeable ViewPager is fed by
 * MainPagerAdapter, a bottom-aligned bar holds a divider and a TabLayout with one custom tab view
 * per MainTab, and a hidden touch-absorbing progress overlay sits on top. Tab selection drives the
 * screen: the listener records the previous and selected indexes, moves the pager and calls back
 * into the owning MainActivity for tracking, full-screen and window-flag changes. Selecting the
 * post tab never becomes a page; it selects the tab that was left again and then shows
 * PostSelectCardFragment or opens the camera. createView must run before mainPagerAdapter,
 * viewPager or rlParent are read, and the AnkoContext owner must be a MainActivity.
 */
package com.dorritor.circle.ui.main

import com.dorritor.circle.ui.main.MainPagerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.fastretailing.renleria.R
import com.google.android.material.tabs.TabLayout
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import com.dorritor.circle.architecture.widget.usercard.UserCardStore
import com.dorritor.circle.ui.base.widget.NonSwipeAbleViewPager
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * Define tab layout for main screen
 */
class MainTabsUi(private val mainTabs: List<MainTab>) : AnkoComponent<Context> {
    /**
     * Created in createView from the activity's support FragmentManager; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var mainPagerAdapter: MainPagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var rlParent: RelativeLayout

    /**
     * Assigned only inside createView, so it is null until the view has been built.
     */
    var tabLayout: TabLayout? = null
        private set
    private var divider: View? = null
    var progressOverlay: RelativeLayout? = null
        private set
    var tabContent: LinearLayout? = null
        private set
    /**
     * Holds the tab most recently passed to onTabUnselected, which is the tab being left when
     * onTabSelected runs for a new tab.
     */
    var selectedTab: TabLayout.Tab? = null
    var postSelectFragment: PostSelectCardFragment? = null

    /**
     * Starts at -1 so the first selection records previousIndex as -1.
     */
    private var selectedIndex = -1
    /**
     * Last index whose page was actually shown; the post tab never writes it, so it is the page to
     * return to after the post flow.
     */
    var lastPageIndex = 0
    /**
     * While true, a non-post selection only moves the pager and skips tracking, overlay,
     * window-flag and activity callbacks; the post branch sets it before it selects the previous
     * tab again.
     */
    var tabSwitching = false
    private var previousIndex = -1
    /**
     * Time of the last reselect that did not complete a double tap; 0 means no pending first tap.
     */
    private var lastTabClickTime = 0L
    /**
     * When true, picking the post tab only restores the previous tab and opens neither the card
     * picker nor the camera.
     */
    var postSelectShown = false

    /**
     * Builds the custom view for tab i: the icon is anchored to the bottom and the label to the
     * top, because the whole strip is drawn flipped vertically.
     */
    private fun createTabView(manager: ViewManager, i: Int): ConstraintLayout {
        return manager.constraintLayout {
            layoutParams = ConstraintLayout.LayoutParams(matchParent, matchParent)
            // The icon drawable, view id, label and, at 98, the dot's anchor all come from the
            // same iconRes() entry of mainTabs[i].
            val drawableIcon = mainTabs[i].iconRes().icon
            imageView {
                id = mainTabs[i].iconRes().id
                rotationX = 180f
                imageResource = drawableIcon
            }.lparams {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                bottomMargin = context.dimen(R.dimen.dp_11)
            }

            val tabName = mainTabs[i].iconRes().tabName
            textView {
                rotationX = 180f
                textAppearance = R.style.TextAppearance_RenleRia_Body3_Midtones_Primary
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setText(tabName)
            }.lparams {
                topMargin = context.dimen(R.dimen.dp_4)
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Only the tab whose position equals MainActivity.notificationTabIndex gets a red dot;
            // it starts GONE and is stored on the MainTab so it can be shown later.
            if (i == MainActivity.notificationTabIndex) {
                mainTabs[i].apply {
                    this.notificationDotView = imageView {
                        visibility = View.GONE
                        setBackgroundResource(R.drawable.bg_notification_bottom_red_dot)
                        rotationX = 180f
                    }.lparams(width = context.dimen(R.dimen.notificationBottomRedDotSize),
                        height = context.dimen(R.dimen.notificationBottomRedDotSize)) {
                        // Constraining both the bottom and the end to the icon's id puts the dot
                        // on the icon's bottom-end corner, which appears as the top corner after
                        // the flip.
                        bottomToBottom = mainTabs[i].iconRes().id
                        endToEnd = mainTabs[i].iconRes().id
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when selectedTab is null or its tag is not an Int; otherwise the
     * label depends only on the type at index, with every type not listed mapping to
     * "BtnDiscover".
     */
    private fun resolveTabTrackingName(index: Int): String {
        (selectedTab?.tag as? Int)?.run {
            return when (mainTabs[index].iconRes()) {
                MainTab.TabItemType.ITEM_FOR_YOU -> "BtnForYou"
                MainTab.TabItemType.ITEM_POST -> "BtnUpload"
                MainTab.TabItemType.ITEM_NOTIFICATION -> "BtnNotification"
                MainTab.TabItemType.ITEM_USER -> "BtnProfile"
                else -> "BtnDiscover"
            }
        }
        return ""
    }

    override fun createView(ui: AnkoContext<Context>): View {

        // The cast throws ClassCastException unless the component is inflated with a MainActivity
        // owner.
        val activityFragmentManager = (ui.owner as MainActivity).supportFragmentManager
        mainPagerAdapter = MainPagerAdapter(activityFragmentManager, mainTabs)
        rlParent = ui.relativeLayout {
            id = R.id.mainContainer
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
            backgroundColor = Color.WHITE
            val pager = ankoView({ NonSwipeAbleViewPager(it) }, theme = 0) {
                // Pages within four positions of the current one stay attached instead of being
                // destroyed when the user moves between tabs.
                offscreenPageLimit = 4
                id = R.id.mainViewPager
                adapter = mainPagerAdapter
            }.lparams(matchParent, matchParent)
            viewPager = pager

            // Added after the pager inside the same RelativeLayout, so the bar draws over the
            // bottom of the full-size pager.
            tabContent = verticalLayout {
                divider = view {
                    backgroundColorResource = R.color.colorGray
                }.lparams(width = matchParent, height = dimen(R.dimen.viewLineTablayout))
                tabLayout = this.tabLayout {
                    backgroundColorResource = R.color.colorTransparent_20
                    setSelectedTabIndicatorColor(ContextCompat.getColor(ui.ctx, R.color.colorTransparent_20))
                    // A zero-height indicator in the same color as the background means no
                    // selection line is visible.
                    setSelectedTabIndicatorHeight(0)
                    // The tab strip is flipped vertically; each tab view flips its children back
                    rotationX = 180f
                    id = R.id.mainTabLayout

                    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            val currentTime = System.currentTimeMillis()
                            // Detect double-tap on the selected tab
                            if (currentTime - lastTabClickTime < TAB_DOUBLE_CLICK_DETECTION_INTERVAL) {
                                (ui.owner as MainActivity).onTabDoubleTapped()
                                // Clearing the time makes a third quick tap start a new pair: taps
                                // at 1000 and 1200 ms fire onTabDoubleTapped, and one at 1250 ms
                                // only stores 1250.
                                lastTabClickTime = 0
                            } else {
                                // Otherwise this tap starts a new possible double tap.
                                lastTabClickTime = currentTime
                            }
                        }

                        // Reports the tab being left to the activity unless the activity is
                        // switching tabs silently.
                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            selectedTab = tab
                            (selectedTab?.tag as? Int)?.let {
                                if (!(ui.owner as MainActivity).isSwitchingTabSilently()) {
                                    (ui.owner as MainActivity).handleTabUnselected(it)
                                }
                            }
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            (tab?.tag as? Int)?.run {
                                val index = this
                                // With the post tab disabled only onDisabledPostTabSelected runs,
                                // so no indexes, tracking state or pager position are changed.
                                if ((ui.owner as MainActivity).isPostTabDisabled()
                                    && mainTabs[index].iconRes() == MainTab.TabItemType.ITEM_POST) {
                                        (ui.owner as MainActivity).onDisabledPostTabSelected()
                                } else {
                                    // reset tracking event on user card
                                    UserCardStore.instance.trackingEvent = null

                                    // The old selectedIndex becomes previousIndex, which gives the
                                    // screen name that is reported as the origin of the tab click.
                                    previousIndex = selectedIndex
                                    selectedIndex = index

                                    if (mainTabs[index].iconRes() != MainTab.TabItemType.ITEM_POST) {
                                        lastPageIndex = index
                                        // Jumps without animation; the post branch at 242 animates
                                        // instead when it returns to the previous page.
                                        viewPager.setCurrentItem(index, false)
                                        if (!tabSwitching) {
                                            if (!(ui.owner as MainActivity).isSwitchingTabSilently() &&
                                                !(ui.owner as MainActivity).isTrackingSuppressed()) {
                                                (ui.owner as MainActivity).trackTabClick((ui.owner as MainActivity).getTabScreenName(
                                                    previousIndex), resolveTabTrackingName(index))
                                            }
                                            (ui.owner as MainActivity).setOverlayShowing(false)
                                            // Each page type sets its own full-screen and
                                            // window-flag state; types not listed change neither.
                                            when (mainTabs[index].iconRes()) {
                                                MainTab.TabItemType.ITEM_DISCOVER -> {
                                                    (ui.owner as MainActivity).setFullScreen(
                                                        false)
                                                }
                                                MainTab.TabItemType.ITEM_FOR_YOU -> {
                                                    (ui.owner as MainActivity).setFullScreen(
                                                        false)
                                                    (ui.owner as MainActivity).updateWindowFlag(
                                                        WindowManager.LayoutParams.FLAG_SECURE)
                                                    // The For You prompt is shown only while the
                                                    // activity reports it has not been shown yet.
                                                    if (!(ui.owner as MainActivity).hasShownForYouPrompt()) {
                                                        (ui.owner as MainActivity).showForYouPrompt()
                                                    }
                                                }
                                                MainTab.TabItemType.ITEM_USER -> {
                                                    (ui.owner as MainActivity).onUserTabShown()
                                                    (ui.owner as MainActivity).setFullScreen(
                                                        false)
                                                    (ui.owner as MainActivity).updateWindowFlag(
                                                        WindowManager.LayoutParams.FLAG_SECURE)
                                                }
                                                MainTab.TabItemType.ITEM_NOTIFICATION -> {
                                                    (ui.owner as MainActivity).updateWindowFlag(
                                                        WindowManager.LayoutParams.FLAG_SECURE)
                                                    (ui.owner as MainActivity).onNotificationTabShown()
                                                }
                                                else -> {
                                                }
                                            }
                                            (ui.owner as MainActivity).setCurrentTabIndex(index)
                                        }

                                    } else {
                                        // On API levels below 34 the secure flag is applied before
                                        // the post flow opens; from 34 on this step is skipped.
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                            (ui.owner as MainActivity).updateWindowFlag(
                                                WindowManager.LayoutParams.FLAG_SECURE)
                                        }
                                        (ui.owner as MainActivity).trackTabClick((ui.owner as MainActivity).getTabScreenName(
                                            previousIndex), resolveTabTrackingName(index))
                                        (ui.owner as MainActivity).setOverlayShowing(false)
                                        (ui.owner as MainActivity).setCurrentTabIndex(lastPageIndex)
                                        // Set before selecting the previous tab again, so the
                                        // nested onTabSelected call for that tab only moves the
                                        // pager and updates lastPageIndex.
                                        tabSwitching = true
                                        (selectedTab?.tag as? Int)?.run {
                                            // selectedTab still holds the tab that was left,
                                            // because TabLayout reports the unselect before the
                                            // select.
                                            viewPager.setCurrentItem(this, true)
                                            tabLayout?.setScrollPosition(
                                                this,
                                                0f,
                                                true
                                            )
                                        }
                                        // Selecting the tab that was left makes TabLayout run
                                        // onTabUnselected for the post tab and onTabSelected for
                                        // the restored tab before this call returns.
                                        selectedTab?.select()

                                        if (!postSelectShown) {
                                            (ui.owner as MainActivity).setCurrentTabIndex(index)
                                            if ((ui.owner as MainActivity).canSelectPostCard()) {
                                                // Created once and reused for later post taps.
                                                if (postSelectFragment == null) {
                                                    postSelectFragment =
                                                        PostSelectCardFragment()
                                                }
                                                // Skips show() while the fragment reports itself as
                                                // shown, so a repeated post tap does not add it
                                                // twice.
                                                if (!postSelectFragment!!.isShow) {
                                                    postSelectFragment!!.show(
                                                        (ui.owner as MainActivity).supportFragmentManager,
                                                        postSelectFragment!!.tag
                                                    )
                                                }
                                            } else {
                                                (ui.owner as MainActivity).openCamera(
                                                    CameraType.POST_OUTFIT
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                }.lparams(width = matchParent, height = context.dimen(R.dimen.dp_56))
            }.lparams {
                alignParentBottom()
            }

            // Each tab's tag is its position in mainTabs; the listener reads this tag back as the
            // index for mainTabs and the pager.
            val childViewCount = mainTabs.size
            for (i in 0 until childViewCount) {
                val tab = tabLayout?.newTab()
                tab?.customView = createTabView(this, i)
                tab?.tag = i
                tab?.let { tabLayout?.addTab(it) }
            }
            // Runs after all tabs are added, because the strip's child views exist only once their
            // tabs have been added.
            tabLayout?.let {
                val horizontalMarginPixels = context.dimen(R.dimen.tabLayoutItemHorizontalMargin)
                applyTabPadding(it, horizontalMarginPixels, horizontalMarginPixels)
            }

            // Added last so it draws above both pager and tab bar; being clickable, it absorbs
            // touches while visible.
            progressOverlay = relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                backgroundColor = Color.TRANSPARENT
                isClickable = true
                visibility = View.GONE
                ankoView({ MaterialProgressBar(it) }, theme = 0) {
                    isIndeterminate = true
                    indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
                }.lparams(width = dimen(R.dimen.progressbarSize)) {
                    centerInParent()
                }
            }
        }
        // ui.view is the RelativeLayout built above, also kept in rlParent.
        return ui.view
    }

    fun getBottomOffset(context: Context): Int = 0

    private fun applyTabPadding(tabLayout: TabLayout, paddingStart : Int, paddingEnd : Int) {
        // The first child of a TabLayout is its strip of tab views; if it is not a ViewGroup,
        // nothing is changed.
        val tabStripView: View? = tabLayout.getChildAt(0)
        if (tabStripView is ViewGroup) {
            applyItemMargins(tabStripView, paddingStart, paddingEnd)
            tabLayout.requestLayout()
        }
    }

    private fun applyItemMargins(tabStrip: ViewGroup, paddingStart : Int, paddingEnd : Int) {
        for (i in 0 until tabStrip.childCount) {
            applyItemMargin(tabStrip.getChildAt(i), i, tabStrip.childCount, paddingStart, paddingEnd)
        }
    }

    /**
     * With start s and end e, the first item gets left s and right e, the last gets left e and
     * right s, and every other item gets e on both sides; a single tab takes only the first-item
     * branch.
     */
    private fun applyItemMargin(view : View, i: Int, count: Int, paddingStart : Int, paddingEnd : Int) {
        // remove all of padding included system padding
        view.minimumWidth = 0
        // Horizontal padding is cleared while top and bottom padding are kept, so the margins set
        // below fully control the spacing between tabs.
        view.setPadding(0, view.paddingTop, 0, view.paddingBottom)

        // Clearing the background removes the item's own background, leaving only the strip
        // background set on the layout.
        view.backgroundDrawable = null
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as? ViewGroup.MarginLayoutParams
            if (p != null){
                if (i == 0) {
                    // set left margin for first item
                    applyHorizontalMargins(
                        params = p,
                        leftMargin = paddingStart,
                        rightMargin = paddingEnd
                    )
                } else if (i == count - 1) {
                    // set right margin for last item
                    applyHorizontalMargins(
                        params = p,
                        leftMargin = paddingEnd,
                        rightMargin = paddingStart
                    )
                } else {
                    // set left and right margin for other tab item
                    applyHorizontalMargins(
                        params = p,
                        leftMargin = paddingEnd,
                        rightMargin = paddingEnd
                    )
                }
            }
        }
    }

    private fun applyHorizontalMargins(
        params: ViewGroup.MarginLayoutParams,
        leftMargin: Int,
        rightMargin: Int,
    ) {
        params.leftMargin = leftMargin
        params.rightMargin = rightMargin
    }

    companion object {
        /**
         * A reselect counts as a double tap only if it comes within 300 ms of the stored one, for
         * example 1000 and 1250 ms but not 1000 and 1300 ms.
         */
        private const val TAB_DOUBLE_CLICK_DETECTION_INTERVAL = 300L
    }
}
