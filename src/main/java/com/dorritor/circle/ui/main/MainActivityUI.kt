/*
 * Builds the main screen with the Anko DSL: a full-screen view pager of tab pages, a bottom bar
 * made of a divider and a tab layout, and a hidden full-screen progress overlay. One tab is
 * created for each entry of mainTabs and tagged with its list index, which the selection listener
 * uses to look up the tab's item type. A selected tab drives the pager, status bar styling and
 * analytics on the owning activity. The post tab never becomes a pager page: it restores the tab
 * that was active before and opens either a card fragment or the upload screen. Fields such as
 * lastTab, lastIndexSelected and isCameraClicked carry state between listener callbacks and are
 * readable by the activity.
 */
package com.dorritor.circle.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.dorritor.circle.R
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardFragment
import com.dorritor.circle.architecture.widget.usercard.UserCardFireBaseTracer
import com.dorritor.circle.extension.getStatusBarHeight
import com.dorritor.circle.ui.base.widget.NonSwipeAbleViewPager
import com.dorritor.circle.ui.main.MainTab.TabItemType.ITEM_DISCOVER
import com.dorritor.circle.ui.main.MainTab.TabItemType.ITEM_FOR_YOU
import com.dorritor.circle.ui.main.MainTab.TabItemType.ITEM_NOTIFICATION
import com.dorritor.circle.ui.main.MainTab.TabItemType.ITEM_POST
import com.dorritor.circle.ui.main.MainTab.TabItemType.ITEM_USER

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

internal class MainActivityUI(private val mainTabs: List<MainTab>) : AnkoComponent<MainActivity> {
    /**
     * Time of the last reselect tap, or 0 right after a double tap was detected, so a third quick
     * tap starts a new pair instead of firing again.
     */
    private var lastClickTime: Long = 0
    internal var lnTabLayout: LinearLayout? = null
    internal lateinit var mainPagerAdapter: MainPagerAdapter
    internal var rlProgressBar: RelativeLayout? = null
    /**
     * Set in onTabUnselected, so it holds the tab that lost selection most recently; the post tab
     * branch uses it to return to the previous page.
     */
    internal var lastTab: Tab? = null
    internal lateinit var rlParent: RelativeLayout
    internal var tabLayout: TabLayout? = null
    /**
     * Used to keep track which tab is selected.
     */
    internal var lastIndexSelected: Int = 0
    /**
     * Only read here: when true, tapping the post tab restores the previous tab and then stops
     * before opening any upload UI.
     */
    internal var isTabSelected = false
    /**
     * Set to true by the post tab branch and not reset in this class; while true, selecting a
     * regular tab only moves the pager and skips analytics, status bar changes and
     * removeTabsSelected.
     */
    internal var isCameraClicked = false
    internal lateinit var viewPager: ViewPager
    /**
     * Both analytics indexes start at -1 and change on every accepted selection, the post tab
     * included, unlike lastIndexSelected; selecting tab 2 and then tab 0 leaves prevIndexSelected
     * 2 and lastIndexSelectedFA 0.
     */
    private var lastIndexSelectedFA = -1 // FireBase Analytic
    private var prevIndexSelected = -1 // FireBase Analytic
    internal var dividerLine: View? = null
    /**
     * Created on the first post tab tap when the styling tip feature is enabled, then reused for
     * later taps.
     */
    var postSelectCardFragment: PostSelectCardFragment? = null

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA = 300 //milliseconds
        /**
         * Keeps up to four pages on each side of the current one created, so switching tabs does
         * not rebuild nearby pages.
         */
        private const val OFF_SCREEN_PAGE_LIMIT = 4
        private const val ROTATION_X = 180F
    }

    override fun createView(ui: AnkoContext<MainActivity>): View = with(ui) {

        // The adapter is built first because the pager below assigns it as soon as it is created.
        mainPagerAdapter = MainPagerAdapter(ui.owner.supportFragmentManager, mainTabs)

        rlParent = relativeLayout {
            id = R.id.mainContainer
            lparams(width = matchParent, height = matchParent)
            backgroundColor = Color.WHITE
            // On API 22 and below the root fits system windows; getPaddingValue repeats this
            // version check to report the matching status bar padding.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                fitsSystemWindows = true
            }

            // Added first in the relative layout, so the tab bar and the progress overlay added
            // later are drawn on top of it; the pager fills the whole parent and the bottom bar
            // overlaps its lower edge.
            viewPager = ankoView({ NonSwipeAbleViewPager(it) }, theme = 0) {
                offscreenPageLimit = OFF_SCREEN_PAGE_LIMIT
                id = R.id.mainViewPager
                adapter = mainPagerAdapter
            }.lparams(width = matchParent, height = matchParent)


            lnTabLayout = verticalLayout {
                dividerLine = view {
                    backgroundColorResource = R.color.colorGray
                }.lparams(width = matchParent, height = dimen(R.dimen.viewLineTablayout))

                tabLayout = tabLayout {
                    backgroundColorResource = R.color.colorTransparent_20
                    // A transparent indicator color together with a height of 0 keeps any
                    // selection underline from showing.
                    setSelectedTabIndicatorColor(ContextCompat.getColor(ui.ctx, R.color.colorTransparent_20))
                    setSelectedTabIndicatorHeight(0)
                    // Flips the tab layout vertically; each tab item's icon and text are flipped
                    // back in tabItem so they read upright.
                    rotationX = ROTATION_X
                    id = R.id.mainTabLayout

                    addOnTabSelectedListener(object : OnTabSelectedListener {
                        override fun onTabReselected(tab: Tab?) {

                            /**
                             * Listen event double tap on tab layout
                             */
                            val clickTime = System.currentTimeMillis()
                            // Example: reselects at 1000 ms and 1200 ms differ by 200, below 300,
                            // so the double tap event fires and the timer resets; a reselect at
                            // 1600 ms only records its time.
                            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                                ui.owner.eventDoubleTapTabLayout()
                                lastClickTime = 0
                            } else {
                                lastClickTime = clickTime
                            }
                        }

                        override fun onTabUnselected(tab: Tab?) {
                            // Records the index of the tab losing selection through
                            // addTabsSelected, unless the change was flagged by the activity as
                            // coming from the device back action.
                            lastTab = tab
                            val index = lastTab?.tag as? Int
                            index?.let {
                                if (!owner.isFromBackDevice) {
                                    owner.addTabsSelected(index)
                                }
                            }
                        }

                        override fun onTabSelected(tab: Tab?) {
                            // Tags are set to list positions when the tabs are created, so the
                            // index is valid for mainTabs; a tab without an Int tag is ignored.
                            val index = tab?.tag as? Int
                            index?.let {

                                // check anonymous user
                                if (owner.getIsAnonymousUser() && this@MainActivityUI.mainTabs[index].itemType === ITEM_POST) {
                                    owner.navigateToLoginPage()
                                    return
                                }
                                UserCardFireBaseTracer.newInstance().userCardFireBaseTracer = null

                                // The previous analytics index is kept so the tracked event names
                                // the page that was left.
                                prevIndexSelected = lastIndexSelectedFA
                                lastIndexSelectedFA = index

                                // Every tab except the post tab switches the pager at once,
                                // without a page animation.
                                if (this@MainActivityUI.mainTabs[index].itemType !== ITEM_POST) {
                                    lastIndexSelected = index
                                    viewPager.setCurrentItem(lastIndexSelected, false)

                                    if (!isCameraClicked) {
                                        if (!owner.isFromBackDevice && !owner.isSkipFirebaseTracking) {
                                            owner.trackUserInteractionEvent(
                                                owner.getCurrentFragmentName(prevIndexSelected), getActionPartOnTabsClick(lastIndexSelectedFA))
                                        }
                                        // The back flag is cleared after use so the next selection
                                        // is handled as a normal tap.
                                        owner.isFromBackDevice = false
                                        // ITEM_POST cannot reach this when because of the branch
                                        // above; the else covers any other item types, which need
                                        // no status bar change.
                                        when (this@MainActivityUI.mainTabs[index].itemType) {
                                            ITEM_FOR_YOU -> {
                                                owner.setColorStatusBar(false)
                                                owner.showStatusBarVeldeNix(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                                                if (!owner.isSkipLoadData) owner.handleLoadUserProfile()
                                            }
                                            ITEM_NOTIFICATION -> {
                                                owner.showStatusBarVeldeNix(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                                                owner.resetIsUploadClicked()
                                            }
                                            ITEM_USER -> {
                                                owner.checkAnonymousUserDismissLoginWindow()
                                                owner.setColorStatusBar(false)
                                                owner.showStatusBarVeldeNix(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                                            }
                                            ITEM_DISCOVER -> {
                                                owner.setColorStatusBar(false)
                                            }
                                            else -> {
                                                // No need to handle this case.
                                            }
                                        }
                                        owner.removeTabsSelected(index)
                                    }
                                } else {
                                    // The post tab branch: it tracks the tap, then undoes the
                                    // visual selection of the post tab.
                                    owner.showStatusBarVeldeNix(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                                    owner.trackUserInteractionEvent(
                                        owner.getCurrentFragmentName(prevIndexSelected), getActionPartOnTabsClick(lastIndexSelectedFA))
                                    owner.isFromBackDevice = false
                                    // lastIndexSelected still points at the page on screen, since
                                    // it is only updated for tabs other than the post tab.
                                    owner.removeTabsSelected(lastIndexSelected)
                                    // To be able to restore the focus status before clicking on the upload button
                                    isCameraClicked = true
                                    (lastTab?.tag as? Int)?.let {
                                        viewPager.setCurrentItem(it, true)
                                        tabLayout?.setScrollPosition(it, 0f, true)
                                    }
                                    // select() re-enters this listener: the post tab gets
                                    // unselected, which points lastTab at it, and onTabSelected
                                    // runs for the previous tab, where isCameraClicked limits it
                                    // to moving the pager.
                                    lastTab?.select()
                                    if (isTabSelected) {
                                        return
                                    }
                                    owner.removeTabsSelected(index)
                                    // A feature flag chooses between the bottom card fragment and
                                    // opening the upload screen directly.
                                    if (ui.owner.isStylingTipFeatureEnabled()) {
                                        if (postSelectCardFragment == null) postSelectCardFragment = PostSelectCardFragment()
                                        // The card is shown only when it is not already showing,
                                        // so repeated taps do not stack copies.
                                        if (!postSelectCardFragment!!.isShow()) postSelectCardFragment!!.show(ui.owner.supportFragmentManager, postSelectCardFragment!!.tag)
                                    } else {
                                        ui.owner.eventOpenUploadScreen(CameraType.POST_OUTFIT)
                                    }
                                }
                            }
                        }
                    })
                }.lparams(width = matchParent, height = dimen(R.dimen.dp_56))
            }.lparams {
                alignParentBottom()
            }

            // The tag of each tab is its position in mainTabs; both selection callbacks and
            // getActionPartOnTabsClick read it back as an Int.
            for (i in 0 until mainTabs.size) {
                tabLayout?.newTab()?.apply {
                    customView = tabItem(i)
                }?.also {
                    it.tag = i
                    tabLayout?.addTab(it)
                }
            }

            // Runs after all tabs are added because it walks the tab views that exist at that
            // moment.
            tabLayout?.let {
                reduceMarginsInTabs(it,
                    dimen(R.dimen.tabLayoutItemHorizontalMargin),
                    dimen(R.dimen.tabLayoutItemHorizontalMargin)
                )
            }
            // The overlay starts hidden; being clickable, it takes touches away from the screen
            // below while it is visible.
            rlProgressBar = relativeLayout {
                lparams(width = matchParent, height = matchParent)
                backgroundColor = Color.TRANSPARENT
                isClickable = true
                visibility = View.GONE
                ankoView({ MaterialProgressBar(it) }, theme = 0) {
                    isIndeterminate = true
                    indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
                }.lparams {
                    width = dimen(R.dimen.progressbarSize)
                    height = wrapContent
                    centerInParent()
                }
            }
        }
        view
    }

    /**
     * Returns the status bar height only on API 22 and below, where the root layout fits system
     * windows; otherwise 0.
     */
    internal fun getPaddingValue(context: Context): Int {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            context.getStatusBarHeight()
        else
            0
    }

    /**
     * The icon is pinned to the bottom and the label to the top; because the whole tab layout is
     * flipped, the icon appears above the label on screen.
     */
    private fun ViewManager.tabItem(pos: Int) = constraintLayout {
        lparams(matchParent, matchParent)
        val icon = this@MainActivityUI.mainTabs[pos].itemType.icon
        imageView {
            // The icon gets the item type's id so the red dot below can be constrained to it.
            id = this@MainActivityUI.mainTabs[pos].itemType.id
            rotationX = ROTATION_X
            setImageResource(icon)
        }.lparams {
            bottomToBottom = 0
            leftToLeft = 0
            rightToRight = 0
            bottomMargin = dimen(R.dimen.dp_11)
        }
        val tabName = this@MainActivityUI.mainTabs[pos].itemType.tabName
        textView {
            rotationX = 180f
            textAppearance = R.style.TextAppearance_RenleRia_Body3_Midtones_Primary
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setText(tabName)
        }.lparams {
            topMargin = dimen(R.dimen.dp_4)
            topToTop = 0
            leftToLeft = 0
            rightToRight = 0
        }
        // Only the tab at NOTIFICATION_BOTTOM_ICON_POSITION gets a red dot, hidden at first,
        // pinned to the bottom and end of the icon and registered with its MainTab through
        // setImgRedDot.
        if (pos == MainActivity.NOTIFICATION_BOTTOM_ICON_POSITION) {
            val tab = this@MainActivityUI.mainTabs[pos]
            imageView {
                visibility = View.GONE
                backgroundResource = R.drawable.bg_notification_bottom_red_dot
                rotationX = ROTATION_X
            }.lparams {
                width = dimen(R.dimen.notificationBottomRedDotSize)
                height = dimen(R.dimen.notificationBottomRedDotSize)
                bottomToBottom = tab.itemType.id
                endToEnd = tab.itemType.id
            }.apply {
                tab.setImgRedDot(this)
            }
        }
    }

    /**
     * To reduce margins between tabs.
     */
    private fun reduceMarginsInTabs(tabLayout: TabLayout, externalMargin: Int, internalMargin: Int) {
        // The tab layout's first child is the strip holding the tab views; if it is missing or not
        // a ViewGroup, nothing changes and no layout is requested.
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip != null && tabStrip is ViewGroup) {
            reduceMarginsViewGroup(tabStrip, externalMargin, internalMargin)
            tabLayout.requestLayout()
        }
    }

    private fun reduceMarginsViewGroup(tabTrip: ViewGroup, externalMargin: Int, internalMargin: Int) {
        for (i in 0 until tabTrip.childCount) {
            val childAt = tabTrip.getChildAt(i)
            reduceMarginsTabView(childAt, i, tabTrip.childCount, externalMargin, internalMargin)
        }
    }

    /**
     * Clears the minimum width, horizontal padding and background of a tab view, then sets its
     * margins by position: with 5 tabs, tab 0 gets external then internal, tab 4 internal then
     * external, and tabs 1 to 3 internal on both sides.
     */
    private fun reduceMarginsTabView(view: View, i: Int, count: Int, externalMargin: Int, internalMargin: Int) {
        view.let {
            it.minimumWidth = 0
            it.setPadding(0, it.paddingTop, 0, it.paddingBottom)
            it.backgroundDrawable = null
            if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams: ViewGroup.MarginLayoutParams? =
                    it.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.let { params ->
                    when (i) {
                        0 -> settingMargin(params, externalMargin, internalMargin)
                        // With a single tab, index 0 matches the first branch, so it gets the
                        // external margin on the left only.
                        count - 1 -> settingMargin(params, internalMargin, externalMargin)
                        else -> settingMargin(params, internalMargin, internalMargin)
                    }
                }
            }
        }
    }

    /**
     * Sets leftMargin and rightMargin, not start and end margins, so the values are not mirrored
     * in right-to-left layouts.
     */
    private fun settingMargin(layoutParams: ViewGroup.MarginLayoutParams, start: Int, end: Int) {
        layoutParams.leftMargin = start
        layoutParams.rightMargin = end
    }

    /**
     * Maps the item type at value to an analytics label; it returns an empty string while lastTab
     * is null or has no Int tag, as on the first selection before any tab was unselected.
     */
    private fun getActionPartOnTabsClick(value: Int): String {

        val index = lastTab?.tag as? Int
        index?.let {
            // The else branch covers ITEM_DISCOVER and any other item type, so all of them are
            // reported as "BtnDiscover".
            return when(mainTabs[value].itemType) {
                ITEM_NOTIFICATION -> "BtnNotification"
                ITEM_USER -> "BtnProfile"
                ITEM_FOR_YOU -> "BtnForYou"
                ITEM_POST -> "BtnUpload"
                else -> "BtnDiscover"
            }
        }
        return ""
    }
}
