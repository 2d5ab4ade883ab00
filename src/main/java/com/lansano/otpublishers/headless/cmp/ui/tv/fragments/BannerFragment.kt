/*
 * Builds and runs the TV consent banner. onCreateView inflates the layout, collects the detail
 * text views into focusableViews and reads a BannerProperty from UIPropertyBuilder, then
 * updateBannerUI styles the texts, buttons, logo, close controls and QR code. A remote has no
 * pointer, so much of the code sets explicit focus targets: three redirector views catch focus at
 * the edges of the detail pane and pass it to the buttons, the close controls or back into the
 * text. A posted pass measures whether the text overflows and rewires focus and scroll
 * focusability from that result and screen-reader state, sharing fields such as lastFocusedButton,
 * pendingDetailFocus and contentOverflows with the handlers.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Network.ConnectionHelper
import com.lansano.otpublishers.headless.Internal.Network.NetworkStatusHelper
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseSectionProperty
import com.lansano.otpublishers.headless.UI.extensions.ImageLoader
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.UIPropertyBuilder
import com.lansano.otpublishers.headless.UI.UIProperty.BannerProperty
import com.lansano.otpublishers.headless.Internal.ValidationUtils

import java.net.MalformedURLException
import java.net.URL

/**
 * Acts as its own key and focus listener for the buttons and close controls, so onKey and
 * onFocusChange both branch on the view id.
 */
class BannerFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

  /**
   * Detail-pane views in screen order, with the scroll view first and then the text blocks. The
   * first/last visible searches, the left/right focus wiring and the detail focus listeners all
   * walk this list, so a new detail view has to be added here in its position.
   */
  private val focusableViews = ArrayList<View>()

  /**
   * Set when the banner opens with focusedButtonIndex 1. The next move from the buttons into the
   * text focuses the scroll view itself instead of a text block, and the flag is then cleared so
   * later moves behave normally.
   */
  private var pendingDetailFocus = false
  private lateinit var tvBannerTitle: TextView

  /**
   * Starts as the first visible text block and is later replaced by whichever detail item last
   * gained focus. It must be assigned before movingFocusFromRightSide or requestInitialFocus reads
   * it, which holds only when focusFirstVisibleItem found a visible TextView.
   */
  private lateinit var firstFocusedDetailViewItem: TextView
  /**
   * Receives the numeric action codes and the preference-center request; every call goes through
   * ?., so with no listener the buttons report nothing.
   */
  var listener: TvMainContainerFragment? = null
  /**
   * Supplies pcLogo, the logo shown instead of the remote image when the banner is offline.
   */
  var otConfiguration: OTConfiguration? = null
  private var bannerUIProperty: BannerProperty? = BannerProperty()
  private lateinit var tvBannerDesc: TextView
  private lateinit var bannerBGLayout: RelativeLayout

  private lateinit var btnAcceptTV: Button
  private lateinit var btnRejectTV: Button
  private lateinit var btnManagePrefTV: Button
  private lateinit var btnVendorListLinkTV: Button
  private lateinit var btnCloseText: Button

  private lateinit var iabTitle: TextView
  private lateinit var bannerLogo: ImageView

  private lateinit var bannerDescriptionTextAfterTitle: TextView
  private lateinit var bannerDescriptionTextAfterDesc: TextView
  private lateinit var bannerDescriptionTextAfterDPD: TextView

  private lateinit var iabDesc: TextView
  private lateinit var bannerClose: ImageButton
  /**
   * Cached host activity, separate from Fragment.getActivity(); onCreateView refreshes it because
   * the retained instance can outlive the activity it was created with.
   */
  private var activity: FragmentActivity? = null
  /**
   * True when a close control is the focus fallback or is configured visible; recomputed at the
   * end of updateAccessibilityFocusOrder, where it decides whether the scroll view may take focus.
   */
  private var closeFocused = false
  /**
   * Button that focus returns to when it leaves the detail pane; holds one of the companion
   * constants 0 to 4, each matching a case of focusButtonByIndex.
   */
  private var lastFocusedButton = FIRST_FOCUSABLE_BUTTON
  private lateinit var buttonLayoutBottom: LinearLayout
  private lateinit var linearLayoutButtonRight: LinearLayout
  private lateinit var progressBar: LinearLayout
  private lateinit var qrCode: ImageView
  private lateinit var qrCodeText: TextView
  private lateinit var qrCodeLyt: LinearLayout
  private lateinit var closeLayout: LinearLayout
  private lateinit var closeIconText: TextView
  private lateinit var nestedScrollView: NestedScrollView
  /**
   * True when the banner position is bottom, which puts the buttons in a strip below the text;
   * most focus targets below branch on it.
   */
  private var isBottomLayout = false
  /**
   * Starts true, so any focus request made before the posted measurement treats the text as
   * scrollable; updateAccessibilityFocusOrder overwrites it.
   */
  private var contentOverflows = true
  /**
   * Preselected button from the fragment arguments: 0 means none, 1 the manage-preferences button,
   * 2 the vendor list link. These numbers do not follow the companion constants used by
   * lastFocusedButton.
   */
  private var focusedButtonIndex: Int = 0
  private var accessibilityHelper: AccessibilityUtils? = null
  /**
   * Focus bridge views. When one of them gains focus, a companion handler moves focus on, so focus
   * ids that point at them work as jump commands rather than final destinations.
   */
  private lateinit var downButtonRedirectorView: View
  private lateinit var rightFocusRedirectorView: View
  private lateinit var movingFocusFromButtonView: View

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this instance, including listener and otConfiguration, across configuration changes;
    // only the views are rebuilt in onCreateView.
    retainInstance = true
    activity = getActivity()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Refreshes the activity, which changes across configuration changes while this instance is
    // retained.
    activity = getActivity()
    // The !! throws NullPointerException if the fragment is not attached, since inflation needs a
    // host activity.
    val themeContext = activity!!

    // Inflate the view, wrapped in an AppCompat theme when the context requires it
    val mRootView = if (CommonUtils.isValidContext(themeContext)) {
      val wrapper = ContextThemeWrapper(themeContext, R.style.Theme_AppCompat_Light_NoActionBar)
      inflater.cloneInContext(wrapper).inflate(R.layout.fragment_ot_tv_banner, container, false)
    } else {
      inflater.inflate(R.layout.fragment_ot_tv_banner, container, false)
    }

    // Rebuilds the properties from the current activity each time the view is created; every
    // styling and focus decision below reads this object.
    bannerUIProperty = UIPropertyBuilder(22, activity!!).build(false)

    // The registration order in these apply blocks fixes the order of focusableViews: scroll view,
    // text after title, description, text after description, IAB title, IAB description, text
    // after DPD.
    nestedScrollView = mRootView.findViewById<NestedScrollView>(R.id.banner_detail_pane_tv).apply {
      focusableViews.add(this)
    }

    bannerDescriptionTextAfterTitle =
      mRootView.findViewById<TextView>(R.id.banner_ad_after_title_tv).apply {
        focusableViews.add(this)
      }

    tvBannerDesc = mRootView.findViewById<TextView>(R.id.banner_desc_tv).apply {
      focusableViews.add(this)
    }

    bannerDescriptionTextAfterDesc =
      mRootView.findViewById<TextView>(R.id.banner_ad_after_desc_tv).apply {
        focusableViews.add(this)
      }

    iabTitle = mRootView.findViewById<TextView>(R.id.banner_iab_title_tv).apply {
      focusableViews.add(this)
    }

    iabDesc = mRootView.findViewById<TextView>(R.id.banner_iab_desc_tv).apply {
      focusableViews.add(this)
    }

    bannerDescriptionTextAfterDPD = mRootView.findViewById<TextView>(R.id.banner_ad_after_dpd_tv).apply {
      focusableViews.add(this)
    }

    btnAcceptTV = mRootView.findViewById(R.id.btn_accept_TV)
    btnRejectTV = mRootView.findViewById(R.id.btn_reject_TV)
    btnManagePrefTV = mRootView.findViewById(R.id.btn_mp_TV)
    tvBannerTitle = mRootView.findViewById(R.id.banner_title_tv)
    bannerBGLayout = mRootView.findViewById(R.id.ot_banner_main)
    bannerClose = mRootView.findViewById(R.id.tv_close_banner)
    bannerLogo = mRootView.findViewById(R.id.ot_tv_banner_logo)
    btnVendorListLinkTV = mRootView.findViewById(R.id.btn_VL_link_TV)

    btnCloseText = mRootView.findViewById(R.id.tv_close_banner_text)
    buttonLayoutBottom = mRootView.findViewById(R.id.button_layout_bottom)
    linearLayoutButtonRight = mRootView.findViewById(R.id.button_layout)

    qrCodeLyt = mRootView.findViewById(R.id.tv_qr_code_banner)
    qrCode = mRootView.findViewById(R.id.qrcode_img_tv_banner)
    qrCodeText = mRootView.findViewById(R.id.tv_qr_code_text_banner)

    closeLayout = mRootView.findViewById(R.id.tv_close_frame)
    closeIconText = mRootView.findViewById(R.id.ot_tv_close_icon_text)

    downButtonRedirectorView = mRootView.findViewById(R.id.banner_detail_down_focus_redirector)
    rightFocusRedirectorView = mRootView.findViewById(R.id.banner_accessibility_focus_bridge_right)
    movingFocusFromButtonView = mRootView.findViewById(R.id.banner_accessibility_out_of_button)

    progressBar = mRootView.findViewById(R.id.ot_progress_banner)
    // Gives the close icon its own id as its right focus target. This self-target pattern is used
    // throughout to stop focus at an edge, as lockFocusToItem does with nextFocusDownId.
    ContentDescriptionHelper.setNextFocusRight(bannerClose, R.id.tv_close_banner)

    // Must run after every findViewById above, because it touches each lateinit view.
    setKeyAndFocusListeners()

    // Retrieve button index from arguments if available
    arguments?.let { args ->
      if (args.containsKey(TV_BTN_INDEX_KEY)) {
        // Read before updateBannerUI, which uses it to choose the initial focus.
        focusedButtonIndex = args.getInt(TV_BTN_INDEX_KEY)
      }
    }

    // Setup accessibility
    accessibilityHelper = AccessibilityUtils()

    // Runs after the arguments and accessibilityHelper are set, because it branches on both. It
    // also sets isBottomLayout and the close and QR visibility that the wiring below reads.
    updateBannerUI()

    // Pressing left on the title keeps focus on the title.
    tvBannerTitle.let { ContentDescriptionHelper.setNextFocusLeft(it, it.id) }

    // With no close control on the right, right presses on the title also keep focus there.
    if (!isCloseVisible()) {
      tvBannerTitle.let { ContentDescriptionHelper.setNextFocusRight(it, it.id) }
    }

    // In the right-hand layout, right from a detail view always goes to the right bridge, whose
    // handler returns focus to the right side. In the bottom layout it goes there only when a
    // close control, or the QR code with a screen reader on, can take it; otherwise the view
    // targets itself.
    focusableViews.forEach { textView ->
      if (!isBottomLayout) {
        textView.let { ContentDescriptionHelper.setNextFocusRight(it, R.id.banner_accessibility_focus_bridge_right) }
      } else {
        when {
          isCloseVisible() -> {
            textView.let { ContentDescriptionHelper.setNextFocusRight(it, R.id.banner_accessibility_focus_bridge_right) }
          }
          accessibilityHelper?.getEnabledAccessibilityManager(activity!!) != null && isQrCodeVisible() -> {
            textView.let { ContentDescriptionHelper.setNextFocusRight(it, R.id.banner_accessibility_focus_bridge_right) }
          }
          else -> {
            textView.let { ContentDescriptionHelper.setNextFocusRight(it, textView.id) }
          }
        }
      }
    }

    // Left is the outer edge of the detail pane, so every detail view keeps focus on left presses.
    for (items in focusableViews) {
      items.let { ContentDescriptionHelper.setNextFocusLeft(it, it.id) }
    }

    mRootView.accessibilityDelegate = BannerAccessibilityDelegate()

    return mRootView
  }

  /**
   * Locks the down and forward focus of the given view when its parent is visible.
   *
   * In the bottom layout the focus is sent to the down-focus redirector view, otherwise
   * it stays on the view itself.
   *
   * @param view The view to lock the focus on.
   * @return True if the focus was locked; false if the parent is not visible.
   */
  private fun lockFocusToItem(view: View): Boolean {
    // A view with no ViewGroup parent counts as visible.
    val viewGroup = view.parent as? ViewGroup
    // Returning false lets lockFocusToLastVisibleItem try the next view towards the start.
    if (viewGroup != null && viewGroup.visibility != View.VISIBLE) {
      return false
    }
    OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : ${view.javaClass.name}")
    // In the bottom layout, down or forward from the last text block lands on the down redirector,
    // whose handler sends focus to lastFocusedButton. In the right layout the view targets itself,
    // so focus cannot drop out below the text.
    if (isBottomLayout) {
      view.nextFocusDownId = R.id.banner_detail_down_focus_redirector
      view.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
    } else {
      view.nextFocusDownId = view.id
      view.nextFocusForwardId = view.id
    }
    return true
  }

  /**
   * Sets the given item as the first focused detail item when its parent is visible
   */
  private fun setFirstVisibleDetailItem(it: TextView): Boolean {
    (it.parent as? ViewGroup)?.let { parent ->
      if (parent.visibility != View.VISIBLE) {
        return false
      }
    }
    OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentFirst visible view , view : ${it.javaClass.name}")
    firstFocusedDetailViewItem = it
    return true
  }

  /**
   * Iterates over the list of views to find and set the first visible TextView item as the first focused detail view item.
   * This involves checking visibility of each TextView and of its parent.
   */
  private fun focusFirstVisibleItem() {
    // Forward scan. The scroll view at index 0 is never chosen because it is not a TextView, so
    // the result is the first visible text block whose parent is also visible. When none
    // qualifies, firstFocusedDetailViewItem stays unassigned.
    for (index in 0 until focusableViews.size) {
      val view = focusableViews[index]
      if (view.visibility == View.VISIBLE) {
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentChecking the first visible item $index")
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentChecking the first visible item ${view.javaClass.name}")
        if (view is TextView && setFirstVisibleDetailItem(view)) {
          return
        }
      }
    }
  }

  /**
   * Traverses the focusableViews list from the end to the beginning to find and lock the focus to the last visible item.
   * A visible RecyclerView ends the search without changing its focus.
   */
  private fun lockFocusToLastVisibleItem() {
    // Counts from size down to 1 and reads index - 1, so with 7 views it checks indices 6 through
    // 0 without going below zero.
    for (index in focusableViews.size downTo 1) {
      val view = focusableViews[index - 1]
      if (view.visibility == View.VISIBLE) {
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentLocking the Focus to the last visible item $index")
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentLocking the Focus to the last visible item ${view.javaClass.name}")
        // Stops at the first visible view that is a RecyclerView or whose lock succeeds. A hidden
        // parent makes lockFocusToItem return false, and the scan continues.
        if (view is RecyclerView || lockFocusToItem(view)) return
      }
    }
  }

  /**
   * Forward focus to the Navigation view in the right direction
   */
  private fun forwardFocusToRightSide() {
    OTLogger.log("OTBannerTVFragment", Log.DEBUG, "Forwarding focus to right side of banner view.")
    // The order of checks matters. The QR code wins only in the bottom layout with a screen reader
    // on, then the close text, then the close icon. The right-hand layout always returns to the
    // last focused button.
    if (isBottomLayout && activity?.let { accessibilityHelper?.getEnabledAccessibilityManager(it) } != null && isQrCodeVisible()) {
      qrCodeLyt.requestFocus()
    } else if (isBottomLayout && isCloseVisible() && btnCloseText.visibility == View.VISIBLE) {
      btnCloseText.requestFocus()
    } else if (isBottomLayout && isCloseVisible() && bannerClose.visibility == View.VISIBLE) {
      bannerClose.requestFocus()
    } else {
      focusButtonByIndex(lastFocusedButton)
    }
  }

  /**
   * Forward Focus from the right side to the first detail view item
   */
  private fun movingFocusFromRightSide() {
    if (!isBottomLayout) {
      // Consumed once: the first return into the text after opening on the manage-preferences
      // button lands on the scroll view.
      if (pendingDetailFocus) {
        pendingDetailFocus = false
        nestedScrollView.requestFocus()
        return
      }
      firstFocusedDetailViewItem.apply {
        // Posting runs the request on a later pass of the UI thread's message queue, after the
        // current focus change has finished dispatching.
        nestedScrollView.post {
          focusFirstDetailViewItem(this@BannerFragment)
        }
      }
    } else {
      // In the bottom layout the text sits above the buttons, so requestInitialFocus chooses
      // between the text and the close controls.
      requestInitialFocus()
    }
  }

  /**
   * Hook up the key pressing, OnFocus changing and few other listeners
   */
  private fun setKeyAndFocusListeners() {
    // The QR image and QR text only get key listeners, and onKey has no branch for their ids, so
    // it returns false and default key handling continues.
    btnAcceptTV.setOnKeyListener(this)
    btnRejectTV.setOnKeyListener(this)
    btnManagePrefTV.setOnKeyListener(this)
    bannerClose.setOnKeyListener(this)
    btnVendorListLinkTV.setOnKeyListener(this)
    btnCloseText.setOnKeyListener(this)
    qrCode.setOnKeyListener(this)
    qrCodeText.setOnKeyListener(this)
    nestedScrollView.setOnKeyListener(this)

    closeLayout.setOnKeyListener(this)
    // onFocusChange has no branch for the close frame's id, so its focus changes cause no styling.
    closeLayout.onFocusChangeListener = this

    btnAcceptTV.onFocusChangeListener = this
    btnRejectTV.onFocusChangeListener = this
    btnManagePrefTV.onFocusChangeListener = this
    btnVendorListLinkTV.onFocusChangeListener = this
    btnCloseText.onFocusChangeListener = this
    bannerClose.onFocusChangeListener = this

    // Each bridge view forwards through a companion function that receives this fragment
    // explicitly.
    downButtonRedirectorView.setOnFocusChangeListener { v, hasFocus -> onDownRedirectFocus(this@BannerFragment, v, hasFocus) }
    rightFocusRedirectorView.setOnFocusChangeListener { v, hasFocus -> onRightFocusRedirect(this@BannerFragment, v, hasFocus) }
    movingFocusFromButtonView.setOnFocusChangeListener { v, hasFocus -> onMovingFocusChange(this@BannerFragment, v, hasFocus) }
  }

  /**
   * Applies a focus change to the appropriate button based on the current index.
   */
  private fun focusButtonByIndex(index: Int) {
    // Index 0 has no fixed button: it picks the first visible laid-out button, and otherwise a
    // close control. Indices outside 0 to 4 do nothing.
    when (index) {
      0 -> {
        bannerUIProperty?.let { uiProps ->
          uiProps.closeButtonProperty?.let { closeSection ->
            focusFirstAvailableButton(closeSection)
          }
        }
      }
      1 -> {
        btnAcceptTV.requestFocus()
      }
      2 -> {
        btnRejectTV.requestFocus()
      }
      3 -> {
        btnManagePrefTV.requestFocus()
      }
      4 -> {
        btnVendorListLinkTV.requestFocus()
      }
    }
  }

  /**
   * Handles key press events for navigation and selection in the Banner UI.
   *
   * @param v The view that received the key event.
   * @param keyCode The key code of the key that was pressed.
   * @param event The KeyEvent object containing full information about the event.
   * @return Returns true for the vendor list link button, false otherwise.
   */
  override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
    // Each branch compares the code from ButtonEventHelper.getKeyCode with 21 and gives the
    // listener a different code: 11 for accept, 12 for reject, 13 for the close icon, 16 for the
    // close text and 15 for the vendor list. The preference button instead asks the listener to
    // load the preference center.
    if (v.id == R.id.btn_accept_TV && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.onActionClicked(11)
    }
    if (v.id == R.id.btn_reject_TV && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.onActionClicked(12)
    }
    if (v.id == R.id.btn_mp_TV && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.loadPreferenceCenterData(true)
    }
    if (v.id == R.id.tv_close_banner && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.onActionClicked(13)
    }
    if (v.id == R.id.tv_close_banner_text && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.onActionClicked(16)
    }
    if (v.id == R.id.btn_VL_link_TV && ButtonEventHelper.getKeyCode(keyCode, event) == 21) {
      listener?.onActionClicked(15)
      // Only the vendor list link consumes the event; every other case returns false, so the
      // platform can still handle the key.
      return true
    }
    return false
  }

  /**
   * Handles focus changes for various buttons and views in the Banner UI.
   */
  override fun onFocusChange(v: View, hasFocus: Boolean) {
    if (v.id == R.id.btn_accept_TV) {
      // A button becomes the return target only when it gains focus, but losing focus still
      // restyles it so the unfocused look comes back.
      if (hasFocus) {
        lastFocusedButton = ACCEPT_BTN_FOCUSED
      }
      btnAcceptTV.let {
        ButtonEventHelper.applyFocusStyle(hasFocus, it, bannerUIProperty?.acceptAllButtonProperty)
      }
    }

    if (v.id == R.id.btn_reject_TV) {
      if (hasFocus) {
        lastFocusedButton = REJECT_BTN_FOCUSED
      }
      btnRejectTV.let {
        ButtonEventHelper.applyFocusStyle(hasFocus, it, bannerUIProperty?.rejectAllButtonProperty)
      }
    }

    if (v.id == R.id.btn_mp_TV) {
      if (hasFocus) {
        lastFocusedButton = PC_BTN_FOCUSED
      }
      btnManagePrefTV.let {
        ButtonEventHelper.applyFocusStyle(hasFocus, it, bannerUIProperty?.showPreferencesButtonProperty)
      }
    }

    if (v.id == R.id.btn_VL_link_TV) {
      if (hasFocus) {
        lastFocusedButton = VL_BTN_FOCUSED
      }
      btnVendorListLinkTV.let {
        ButtonEventHelper.applyFocusStyle(hasFocus, it, bannerUIProperty?.vendorListLinkButtonProperty)
      }
    }

    if (v.id == R.id.tv_close_banner_text) {
      val closeProps = bannerUIProperty?.closeButtonProperty
      // The close text gets plain button focus styling unless its flag reads true, in which case
      // it gets link styling with the close label and banner background. A null closeButton skips
      // styling.
      closeProps?.closeButton?.let {
        if (!it.flag.toBoolean()) {
          ButtonEventHelper.applyFocusStyle(hasFocus, btnCloseText, it)
        } else {
          ButtonEventHelper.applyLinkFocusStyle(hasFocus, btnCloseText, it, bannerUIProperty?.closeButtonProperty?.label, bannerUIProperty?.backgroundColor)
        }
      }
    }

    if (v.id == R.id.tv_close_banner) {
      // The close icon takes its focus colours from the accept-all button property, the same
      // source updateBannerUI uses for its unfocused state.
      bannerUIProperty?.acceptAllButtonProperty?.let {
        applyCloseButtonProperty(hasFocus, it)
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Stops any queued speech when the banner leaves the foreground; failures are logged so
    // pausing does not throw from here.
    try {
      if (activity != null && accessibilityHelper != null) {
        AccessibilityUtils.interruptAccessibility(activity!!)
      }
    } catch (e: Exception) {
      OTLogger.error("OTBannerTVFragment", "Error stopping accessibility reading: ${e.message}")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ButtonEventHelper.setupRootView(view, activity)
    // Runs once the view tree exists: the end-of-list lock first, then the search for the first
    // visible item.
    lockFocusToLastVisibleItem()
    focusFirstVisibleItem()
    // Title and announcement text are spoken only on a plain open; when the arguments preselect a
    // button, focus moves there with no announcement.
    if (focusedButtonIndex == 0) {
      activity?.let {
        AccessibilityUtils.announceTextShortDelay(it, "${tvBannerTitle.text}. ${bannerUIProperty?.announcementText()}")
      }
    }
  }

  fun hideProgressBar() {
    // Catches the UninitializedPropertyAccessException raised if this is called before
    // onCreateView has assigned progressBar.
    try {
      progressBar.visibility = View.GONE
    } catch (e: Exception) {
      OTLogger.error("OTBannerTVFragment", "Error hiding progress bar: ${e.message}")
    }
  }

  /**
   * Iterates over the laid out buttons to find the first visible button and requests focus on it. If no visible buttons are found,
   * it checks the close icon and the close text button for visibility and requests focus accordingly.
   *
   * @param uiProperties The properties of the close section.
   */
  private fun focusFirstAvailableButton(uiProperties: CloseSectionProperty) {
    // Reads the shared TvButtonLayout.buttons list filled by addButtons in updateBannerUI, so the
    // search follows the order addButtons laid out.
    val buttons = TvButtonLayout.buttons.map { it.button }

    val firstVisibleButton = buttons.firstOrNull { it.visibility == View.VISIBLE }
    if (firstVisibleButton != null) {
      firstVisibleButton.requestFocus()
    } else {
      when {
        uiProperties.closeIconVisibility == View.VISIBLE -> {
          closeFocused = true
          bannerClose.requestFocus()
        }

        uiProperties.closeButton.visibility() == View.VISIBLE -> {
          closeFocused = true
          btnCloseText.requestFocus()
        }

        else -> closeFocused = false
      }
    }
  }

  /**
   * Sets focusable and focusable in touch mode properties to true for each view in the provided list,
   * and assigns an onFocusChangeListener to handle focus changes for setting the first visible detail item.
   *
   * @param views A list of View objects to set focus properties and listeners for.
   */
  private fun setFocusableListeners(views: List<View>) {
    // Each detail view becomes focusable, and gaining focus records it as
    // firstFocusedDetailViewItem, so returning from the buttons resumes at the block last focused.
    // Any earlier focus listener on these views is replaced.
    views.forEach { view ->
      view.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
          onDetailItemFocus(this@BannerFragment, v, hasFocus)
        }
      }
    }
  }

  /**
   * Moves the focus into the detail content when it overflows, contains links or a screen reader is on;
   * otherwise moves it to the visible close icon or close text button.
   */
  private fun requestInitialFocus() {
    // The text needs focus when it overflows, contains an href link or a screen reader is on.
    // Example: with no overflow, no link and no reader, focus goes to the visible close icon, else
    // the close text, else stays where it is.
    if (contentOverflows || bannerUIProperty?.descriptionProperty?.text?.contains("href") == true || (accessibilityHelper?.getEnabledAccessibilityManager(activity!!) != null)) {
      if (pendingDetailFocus) {
        pendingDetailFocus = false
        nestedScrollView.requestFocus()
      } else {
        firstFocusedDetailViewItem.apply {
          nestedScrollView.post {
            focusFirstDetailViewItem(this@BannerFragment)
          }
        }
      }
    } else if (bannerClose.visibility == View.VISIBLE) {
      bannerClose.requestFocus()
    } else if (btnCloseText.visibility == View.VISIBLE) {
      btnCloseText.requestFocus()
    }
  }

  /**
   * Applies the BannerProperty in a fixed order: button placement, texts, logo and colours, close
   * controls, QR code, initial focus, then the posted focus-order pass and the accessibility
   * delegates.
   */
  private fun updateBannerUI() {
    // set button layout according to position
    val linearLayout: LinearLayout?
    if (bannerUIProperty?.position.equals(
        "bottom",
        ignoreCase = true
      )
    ) {
      isBottomLayout = true
      buttonLayoutBottom.visibility = View.VISIBLE
      linearLayoutButtonRight.visibility = View.GONE
      linearLayout = buttonLayoutBottom
    } else {
      isBottomLayout = false
      buttonLayoutBottom.visibility = View.GONE
      linearLayoutButtonRight.visibility = View.VISIBLE
      linearLayout = linearLayoutButtonRight
    }

    // The four buttons are removed from the right column first because a view can have only one
    // parent; TvButtonLayout.addButtons then inserts them into the chosen layout. A missing colour
    // resource id falls back to 0.
    linearLayoutButtonRight.removeView(btnAcceptTV)
    linearLayoutButtonRight.removeView(btnRejectTV)
    linearLayoutButtonRight.removeView(btnManagePrefTV)
    linearLayoutButtonRight.removeView(btnVendorListLinkTV)
    if (linearLayout != null) {
      val buttons = listOf(
        btnAcceptTV to (bannerUIProperty?.acceptAllButtonProperty?.colorResId ?: 0),
        btnRejectTV to (bannerUIProperty?.rejectAllButtonProperty?.colorResId ?: 0),
        btnManagePrefTV to (bannerUIProperty?.showPreferencesButtonProperty?.colorResId ?: 0),
        btnVendorListLinkTV to (bannerUIProperty?.vendorListLinkButtonProperty?.colorResId ?: 0)
      )
      TvButtonLayout.addButtons(
        linearLayout,
        buttons,
        isBottomLayout,
        btnCloseText
      )
    }

    applyTextProperty(tvBannerTitle, bannerUIProperty?.titleProperty)
    applyTextProperty(tvBannerDesc, bannerUIProperty?.descriptionProperty)

    applyTextProperty(iabTitle, bannerUIProperty?.iabTitleProperty)
    applyTextProperty(iabDesc, bannerUIProperty?.iabDescriptionProperty)

    // descPosition picks one of three slots: AfterTitle, AfterDPD, or after the description for
    // any other value, including null. The extra text is shown only when it is non-empty and its
    // visible flag equals true, ignoring case.
    val descPosition = bannerUIProperty?.descriptionPosition

    bannerUIProperty?.afterDescriptionProperty?.let { afterDescProperty ->
      if (!CommonUtils.isNullOrEmpty(afterDescProperty.text) && true.toString().equals(afterDescProperty.visible, ignoreCase = true)) {
        when {
          descPosition == "AfterTitle" -> {
            bannerDescriptionTextAfterTitle.apply {
              visible()
              // Color.parseColor throws IllegalArgumentException for a colour string it cannot
              // parse.
              setTextColor(Color.parseColor(afterDescProperty.textColor))
              activity?.let {
                UIHelper.setFormattedText(it, this, afterDescProperty.text)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
              }
            }
          }
          descPosition == "AfterDPD" -> {
            bannerDescriptionTextAfterDPD.apply {
              visible()
              setTextColor(Color.parseColor(afterDescProperty.textColor))
              activity?.let {
                UIHelper.setFormattedText(it, this, afterDescProperty.text)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
              }
            }
          }
          else -> {
            bannerDescriptionTextAfterDesc.apply {
              visible()
              setTextColor(Color.parseColor(afterDescProperty.textColor))
              activity?.let {
                UIHelper.setFormattedText(it, this, afterDescProperty.text)
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
              }
            }
          }
        }
      }
    }

    bannerUIProperty?.let { bannerProperty ->
      updateBannerLogo(bannerProperty)
      val colorString = bannerProperty.backgroundColor
      // The same background colour fills the main banner and the bottom button strip.
      bannerBGLayout.setBackgroundColor(Color.parseColor(colorString))
      buttonLayoutBottom.setBackgroundColor(Color.parseColor(colorString))

      ButtonEventHelper.applyButtonStyle(bannerProperty.acceptAllButtonProperty, btnAcceptTV)
      ButtonEventHelper.applyButtonStyle(bannerProperty.rejectAllButtonProperty, btnRejectTV)
      ButtonEventHelper.applyButtonStyle(bannerProperty.showPreferencesButtonProperty, btnManagePrefTV)
      bannerProperty.vendorListLinkButtonProperty?.let { ButtonEventHelper.applyButtonStyle(it, btnVendorListLinkTV) }

      val closeSectionProperty: CloseSectionProperty = bannerProperty.closeButtonProperty
      // Draws the close icon in its unfocused state.
      applyCloseButtonProperty(false, bannerProperty.acceptAllButtonProperty)

      // The close frame shows when any close form is configured, even if only the text variant is
      // set.
      if (closeSectionProperty.closeButton?.visibility() == View.VISIBLE
        || closeSectionProperty.isCloseAsText
        || closeSectionProperty.closeIcon.visibility == View.VISIBLE
      ) {
        closeLayout.visibility = View.VISIBLE
      } else {
        closeLayout.visibility = View.GONE
      }
      closeIconText.text = closeSectionProperty.closeIcon.text()
      // The icon and its caption share the configured visibility, and the caption text also
      // becomes the icon's spoken description.
      bannerClose.visibility = closeSectionProperty.closeIcon.visibility
      closeIconText.visibility = closeSectionProperty.closeIcon.visibility
      bannerClose.contentDescription = closeSectionProperty.closeIcon.text()

      // The close text is shown only when its text is non-empty; otherwise it keeps the visibility
      // from the layout.
      if (!CommonUtils.isNullOrEmpty(closeSectionProperty.closeButton.text())) {
        btnCloseText.text = closeSectionProperty.closeButton.text()
        btnCloseText.visibility = View.VISIBLE
        if (!closeSectionProperty.isCloseAsText) {
          ButtonEventHelper.applyButtonStyle(closeSectionProperty.closeButton, btnCloseText)
        } else {
          val buttonProperty = closeSectionProperty.closeButton
          val label = buttonProperty.label()
          ButtonEventHelper.applyLinkStyle(
            btnCloseText,
            label,
            bannerProperty.backgroundColor
          )
        }
      }
      // Runs before the focus setup below; the wiring that follows in onCreateView and the posted
      // pass both read QR visibility.
      setupQrCode(bannerProperty)

      // Initial focus goes to the first available button on a plain open, or to the preselected
      // button otherwise.
      if (focusedButtonIndex == 0) {
        focusFirstAvailableButton(closeSectionProperty)
      } else {
        focusSelectedButton()
      }
    }

    // Posted so it runs after layout, when measuredHeight and the scroll view height are known.
    // Run earlier, all heights would be 0, and 0 > 0 would make contentOverflows false.
    nestedScrollView.post {
      updateAccessibilityFocusOrder(bannerFragment = this)
    }

    // With a screen reader on, the initial focus request is repeated and both titles become
    // reachable by the reader.
    if (activity != null &&
      accessibilityHelper != null &&
      accessibilityHelper?.getEnabledAccessibilityManager(activity!!) != null
    ) {
      if (focusedButtonIndex == 0) {
        bannerUIProperty?.let { uiProperties ->
          uiProperties.closeButtonProperty?.let { closeSection ->
            focusFirstAvailableButton(closeSection)
          }
        }
      } else {
        focusSelectedButton()
      }
      iabTitle.let { ViewCompat.setScreenReaderFocusable(it, true) }
      tvBannerTitle.let { ViewCompat.setScreenReaderFocusable(it, true) }

      if (tvBannerTitle.visibility == View.VISIBLE) {
        tvBannerTitle.apply {
          isFocusableInTouchMode = true
          importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
      }
    }

    btnManagePrefTV.accessibilityDelegate = ListenerFlagAccessibilityDelegate(this@BannerFragment)

    btnAcceptTV.accessibilityDelegate = ListenerEvent11AccessibilityDelegate(this@BannerFragment)
    btnRejectTV.accessibilityDelegate = ListenerEvent12AccessibilityDelegate(this@BannerFragment)
    btnVendorListLinkTV.accessibilityDelegate = ListenerEvent15AccessibilityDelegate(this@BannerFragment)
    btnCloseText.accessibilityDelegate = ListenerEvent16AccessibilityDelegate(this@BannerFragment)
    bannerClose.accessibilityDelegate = BannerCloseAccessibilityDelegate(this@BannerFragment)
  }

  private fun isCloseVisible(): Boolean {
    // True if either close form is visible; it depends on updateBannerUI having already set those
    // visibilities.
    return btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE
  }

  private fun focusSelectedButton() {
    // Index 1 also sets pendingDetailFocus, so the first move from the buttons into the text
    // focuses the scroll view. Values other than 1 and 2 leave focus as it is.
    when (focusedButtonIndex) {
      1 -> {
        pendingDetailFocus = true
        btnManagePrefTV.requestFocus()
      }
      2 -> {
        btnVendorListLinkTV.requestFocus()
      }
      else -> {}
    }
  }

  private fun isQrCodeVisible(): Boolean {
    return qrCodeLyt.visibility == View.VISIBLE
  }

  private fun applyTextProperty(textView: TextView?, textProperty: TextProperty?) {
    // A null property leaves the view untouched, and empty or null text hides it. Otherwise the
    // view is shown with its colour parsed through ColorUtils.parseColorOrDefault, with Color.GRAY
    // passed as the default.
    textProperty?.let { property ->
      if (property.text.isNullOrEmpty()) {
        textView?.visibility = View.GONE
        return
      }

      textView?.apply {
        visibility = View.VISIBLE
        setTextColor(
          ColorUtils.parseColorOrDefault(
            Color.GRAY,
            property.textColor
          )
        )
      }

      activity?.let { act ->
        textView?.let {
          UIHelper.setFormattedText(act, it, property.text)

          // Only right-to-left layouts get view-start alignment; left-to-right views keep the
          // alignment from the layout.
          if (LayoutDirectionHelper.isRtl(act)) {
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
          }
        }
      }
    }
  }

  private fun View.visible() {
    visibility = View.VISIBLE
  }

  private fun updateBannerLogo(bannerProperties: BannerProperty) {
    // The logo comes from one of three sources in this order: in offline mode the configured
    // pcLogo, with offline data and no connection also pcLogo, otherwise the logo URL. When pcLogo
    // is null, the first two cases leave the image unchanged.
    if (bannerProperties.logoProperty().isVisible) {
      val gfDownloader = NetworkStatusHelper.isOfflineMode(activity)

      if (gfDownloader) {
        if (otConfiguration != null && otConfiguration?.pcLogo != null) {
          bannerLogo.setImageDrawable(otConfiguration?.pcLogo)
        }
      } else if (NetworkStatusHelper.isOfflineDataEnabled(activity) && !ConnectionHelper.isConnected(activity!!)) {
        if (otConfiguration != null && otConfiguration?.pcLogo != null) {
          bannerLogo.setImageDrawable(otConfiguration!!.pcLogo)
        }
      } else {
        val bannerLogoUrl = bannerProperties.logoProperty().url()
        var proxyURL: String?

        try {
          // Wraps the logo URL so OTCustomConfigurator can return a proxy URL string for it. A
          // malformed URL leaves proxyURL null, and ImageLoader still receives the direct URL.
          val url = OTProxyType.BannerLogo(URL(bannerLogoUrl))
          proxyURL = OTCustomConfigurator.getProxyDomainURLString(url)
        } catch (e: MalformedURLException) {
          com.lansano.otpublishers.headless.Internal.Log.OTLogger.error(
            "TV_BANNER",
            "Error while fetching Banner Logo using proxy" + e.message
          )
          proxyURL = null
        }

        ImageLoader.loadImage(
          R.drawable.ic_ot,
          10000,
          bannerLogo,
          proxyURL,
          bannerLogoUrl,
          "Banner"
        )
      }
    }
  }

  private fun applyCloseButtonProperty(hasFocus: Boolean, viewButtonProperty: ButtonProperty) {
    // Focus styling is applied only when both focus colours are set; otherwise gaining focus
    // leaves the unfocused look. Losing focus always restores the unfocused icon and recolours its
    // caption with the description text colour.
    if (hasFocus) {
      if (!CommonUtils.isNullOrEmpty(
          viewButtonProperty.focusBackgroundColor
        )
        && !CommonUtils.isNullOrEmpty(
          viewButtonProperty.focusTextColor
        )
      ) {
        ButtonEventHelper.applyCloseIconStyle(
          true,
          viewButtonProperty,
          bannerClose,
          bannerUIProperty?.descriptionProperty?.textColor
        )
      }
    } else {
      ButtonEventHelper.applyCloseIconStyle(
        false,
        viewButtonProperty,
        bannerClose,
        bannerUIProperty?.descriptionProperty?.textColor
      )

      closeIconText.setTextColor(Color.parseColor(bannerUIProperty?.descriptionProperty?.textColor))
    }
  }

  private fun setupQrCode(bannerProperties: BannerProperty) {
    try {
      val qrCodeProperty = bannerProperties.policyLinkProperty
      val domainUrl = qrCodeProperty.domainUrl()
      // The QR block shows only when the QR flag is valid, the domain URL is non-empty and
      // MobileDataUtils allows it for OT_BANNER; otherwise it is hidden and nothing else here
      // runs.
      val isQRCodeEnabled = ValidationUtils.isValid(qrCodeProperty.qrCodeFlag()) && !CommonUtils.isNullOrEmpty(domainUrl) && MobileDataUtils.isQrCodeEnabled(getActivity(), "OT_BANNER")
      qrCodeLyt.visibility = if (isQRCodeEnabled) View.VISIBLE else View.GONE
      if (isQRCodeEnabled) {
        // With a screen reader on, the QR block becomes a focus stop so the reader can reach it.
        if (activity != null && accessibilityHelper != null && accessibilityHelper?.getEnabledAccessibilityManager(activity!!) != null) {
          qrCodeLyt.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
          }
        }
        // Makes the right-hand column visible even when the banner uses the bottom position.
        linearLayoutButtonRight.visibility = View.VISIBLE
        getActivity()?.let {
          OTQRCodeUtils.generateQrCode(domainUrl, it, bannerProperties.qrCodeLink(), bannerProperties.qrCodeTextProperty().textColorValue(), qrCode)
        }

        val linkLabel = qrCodeProperty.linkText().textValue()
        // The link label replaces the layout text only when it is non-empty, and the colour
        // changes only when one is set.
        linkLabel?.takeIf { !CommonUtils.isNullOrEmpty(it) }?.let { label ->
          qrCodeText.text = label
        }

        bannerProperties.qrCodeTextProperty().textColorValue()?.takeIf { !CommonUtils.isNullOrEmpty(it) }?.let {
          qrCodeText.setTextColor(Color.parseColor(it))
        }

        qrCodeText.text?.toString()?.let {
          // The spoken label is qrCodeAriaLabel with <X> replaced, ignoring case, by the current
          // QR text. For example, "Scan <X>" with the text "Policy" becomes "Scan Policy".
          qrCodeLyt.contentDescription = bannerProperties.qrCodeAriaLabel.replace("<X>", it, true)
        }
      }
    } catch (ex: Exception) {
      // Any failure, including a bad colour string, is logged and leaves the QR block in whatever
      // state it had reached.
      OTLogger.error(
        "TV_BANNER",
        "setQRCodeIfConfigured() : $ex"
      )
    }
  }

  companion object {
    /**
     * Arguments key for the preselected button index read in onCreateView.
     */
    private const val TV_BTN_INDEX_KEY = "OT_TV_FOCUSED_BTN"
    /**
     * Values stored in lastFocusedButton; each matches a case of focusButtonByIndex, and 0 means
     * the first available button.
     */
    private const val VL_BTN_FOCUSED = 4
    private const val PC_BTN_FOCUSED = 3
    private const val REJECT_BTN_FOCUSED = 2
    private const val ACCEPT_BTN_FOCUSED = 1
    private const val FIRST_FOCUSABLE_BUTTON = 0

    /**
     * Forward focus from the down redirector below the detail page to the last focused button
     */
    @JvmStatic
    private fun onDownRedirectFocus(
      bannerFragment: BannerFragment,
      v: View,
      hasFocus: Boolean
    ) {
      // Only gaining focus acts; losing focus after the forwarded request moves focus away does
      // nothing.
      if (hasFocus) {
        OTLogger.log("OTBannerTVFragment", Log.DEBUG, "Forwarding focus from Banner detail page.")
        bannerFragment.focusButtonByIndex(bannerFragment.lastFocusedButton)
      }
    }

    @JvmStatic
    private fun onRightFocusRedirect(
      bannerFragment: BannerFragment,
      v: View,
      hasFocus: Boolean
    ) {
      if (hasFocus) {
        bannerFragment.forwardFocusToRightSide()
      }
    }

    @JvmStatic
    private fun onMovingFocusChange(
      bannerFragment: BannerFragment,
      v: View,
      hasFocus: Boolean
    ) {
      // Reached when focus leaves the buttons or close controls through the out-of-button bridge.
      if (hasFocus) {
        OTLogger.log("OTBannerTVFragment", Log.DEBUG, "Moving focus from outside the button view")
        bannerFragment.movingFocusFromRightSide()
      }
    }

    /**
     * Updates the accessibility focus order of elements within the banner fragment
     * based on their visibility and content overflow.
     * @param bannerFragment The BannerFragment instance to update
     */
    private fun updateAccessibilityFocusOrder(bannerFragment: BannerFragment) {

      // Sums the measured heights of the seven text blocks, scales the total by the font scale and
      // compares it with the scroll view height. For example, heights totalling 300 px at
      // fontScale 1.15 give 345, which exceeds a 320 px pane, so contentOverflows becomes true.
      val fontSizeFactor = bannerFragment.resources.configuration.fontScale
      val targetViewHeights = listOf(
        bannerFragment.tvBannerDesc.measuredHeight,
        bannerFragment.tvBannerTitle.measuredHeight,
        bannerFragment.iabDesc.measuredHeight,
        bannerFragment.iabTitle.measuredHeight,
        bannerFragment.bannerDescriptionTextAfterDesc.measuredHeight,
        bannerFragment.bannerDescriptionTextAfterDPD.measuredHeight,
        bannerFragment.bannerDescriptionTextAfterTitle.measuredHeight
      )

      val totalContentHeight = targetViewHeights.sumOf { it.toDouble() } * fontSizeFactor
      val scrollViewHeight = bannerFragment.nestedScrollView.height
      bannerFragment.contentOverflows = totalContentHeight > scrollViewHeight

      bannerFragment.activity?.let { fragmentActivity ->
        val colorBlock = bannerFragment.bannerUIProperty?.descriptionProperty

        val containsHrefLink = colorBlock?.text?.contains("href") == true

        val isTalkBackOn = bannerFragment.accessibilityHelper?.getEnabledAccessibilityManager(fragmentActivity) != null

        // A screen reader being on allows scrolling even when the text fits.
        val isScrollAllowed = bannerFragment.contentOverflows || containsHrefLink || isTalkBackOn

        // With no screen reader, left from the close controls goes to the out-of-button bridge
        // when the text needs focus, and stays on them when it does not.
        if (bannerFragment.accessibilityHelper!!.getEnabledAccessibilityManager(fragmentActivity) == null &&
          (bannerFragment.contentOverflows || containsHrefLink)
        ) {
          bannerFragment.btnCloseText.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_accessibility_out_of_button) }
          bannerFragment.bannerClose.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_accessibility_out_of_button) }
        }

        if (bannerFragment.accessibilityHelper!!.getEnabledAccessibilityManager(fragmentActivity) == null &&
          !bannerFragment.contentOverflows && !containsHrefLink
        ) {

          bannerFragment.btnCloseText.let { ContentDescriptionHelper.setNextFocusLeft(it, it.id) }
          bannerFragment.bannerClose.let { ContentDescriptionHelper.setNextFocusLeft(it, it.id) }
        }

        // With a screen reader on, left from the close controls goes to the title, and up keeps
        // focus on them.
        if (isTalkBackOn) {
          bannerFragment.btnCloseText.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_title_tv) }
          bannerFragment.bannerClose.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_title_tv) }

          bannerFragment.btnCloseText.apply {
            nextFocusUpId = id
          }

          bannerFragment.bannerClose.apply {
            nextFocusUpId = id
          }
        }

        // When the text can take focus, the QR block sends left to the out-of-button bridge; right
        // always stays on the QR block.
        if (isTalkBackOn && bannerFragment.isQrCodeVisible()) {
          if (isScrollAllowed) {
            bannerFragment.qrCodeLyt.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_accessibility_out_of_button) }
          }
          bannerFragment.qrCodeLyt.let { ContentDescriptionHelper.setNextFocusRight(it, it.id) }
        }

        // The title sends down and forward to the out-of-button bridge, whose handler runs
        // movingFocusFromRightSide.
        if (isTalkBackOn && isScrollAllowed) {
          bannerFragment.tvBannerTitle.apply {
            nextFocusForwardId = R.id.banner_accessibility_out_of_button
            nextFocusDownId = R.id.banner_accessibility_out_of_button
          }
        }

        // In the bottom strip, every visible button sends up to the out-of-button bridge and keeps
        // down and forward on itself. The first visible button keeps left and the last keeps
        // right, so horizontal focus stays inside the strip.
        if (bannerFragment.isBottomLayout) {
          var isFirstItem = false
          val buttons = TvButtonLayout.buttons.map { it.button }

          buttons.forEach { button ->
            val close = bannerFragment.btnCloseText.visibility == View.VISIBLE || bannerFragment.bannerClose.visibility == View.VISIBLE

            if (button.visibility == View.VISIBLE) {
              button.apply {
                nextFocusUpId = R.id.banner_accessibility_out_of_button
                nextFocusDownId = id
                nextFocusForwardId = id
              }
              if (!isFirstItem) {
                button.let { ContentDescriptionHelper.setNextFocusLeft(it, button.id) }
                isFirstItem = true
              }
            }
          }

          val lastItemFocusedUnSorted = buttons.lastOrNull { it.visibility == View.VISIBLE }
          lastItemFocusedUnSorted?.let {
            it.let { ContentDescriptionHelper.setNextFocusRight(it, it.id) }
          }

          // When the text can take focus and no QR code is shown, the close controls send down and
          // forward to the bridge. Otherwise, with no screen reader, down goes to the bridge or
          // the down redirector depending on isScrollAllowed, and forward goes to the down
          // redirector.
          if (isScrollAllowed && !bannerFragment.isQrCodeVisible()) {
            bannerFragment.closeIconText.nextFocusDownId = R.id.banner_accessibility_out_of_button
            bannerFragment.btnCloseText.nextFocusDownId = R.id.banner_accessibility_out_of_button
            bannerFragment.bannerClose.nextFocusDownId = R.id.banner_accessibility_out_of_button

            bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_accessibility_out_of_button
            bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_accessibility_out_of_button
            bannerFragment.closeIconText.nextFocusForwardId = R.id.banner_accessibility_out_of_button
          } else if (bannerFragment.accessibilityHelper!!.getEnabledAccessibilityManager(fragmentActivity) == null) {
            bannerFragment.btnCloseText.nextFocusDownId = if (isScrollAllowed) R.id.banner_accessibility_out_of_button else R.id.banner_detail_down_focus_redirector
            bannerFragment.bannerClose.nextFocusDownId = if (isScrollAllowed) R.id.banner_accessibility_out_of_button else R.id.banner_detail_down_focus_redirector

            bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
            bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
          } else if (isTalkBackOn && !bannerFragment.isQrCodeVisible()) {
            bannerFragment.closeIconText.nextFocusDownId = R.id.banner_detail_down_focus_redirector
            bannerFragment.btnCloseText.nextFocusDownId = R.id.banner_detail_down_focus_redirector
            bannerFragment.bannerClose.nextFocusDownId = R.id.banner_detail_down_focus_redirector

            bannerFragment.btnCloseText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
            bannerFragment.bannerClose.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
            bannerFragment.closeIconText.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
          }

          if (isTalkBackOn && bannerFragment.isQrCodeVisible()) {
            // With a screen reader on, down from the QR block goes to the down redirector, which
            // returns focus to lastFocusedButton.
            bannerFragment.qrCodeLyt.nextFocusDownId = R.id.banner_detail_down_focus_redirector
          }
        } else {
          // In the right column, visible buttons send left to the bridge only when the text can
          // take focus, and keep right on themselves. lastItemFocusedUnSorted starts as the final
          // list entry, even if hidden, and each visible button replaces it, so it ends at the
          // last visible one when any exists.
          val buttons = TvButtonLayout.buttons.map { it.button }

          var lastItemFocusedUnSorted = buttons.lastOrNull()

          buttons.forEach { button ->
            if (button.visibility == View.VISIBLE) {
              if (isScrollAllowed) {
                button.let { ContentDescriptionHelper.setNextFocusLeft(it, R.id.banner_accessibility_out_of_button) }
              } else {
                button.let { ContentDescriptionHelper.setNextFocusLeft(it, button.id) }
              }
              button.let { ContentDescriptionHelper.setNextFocusRight(it, button.id) }
              lastItemFocusedUnSorted = button
            }
          }

          // With a screen reader on and the QR block shown, down from the last button goes to the
          // QR block, which then keeps down on itself. In every other case the last button keeps
          // down and forward on itself.
          lastItemFocusedUnSorted?.let {
            if (bannerFragment.isQrCodeVisible()) {
              if (bannerFragment.accessibilityHelper!!.getEnabledAccessibilityManager(fragmentActivity) != null) {
                it.nextFocusDownId = bannerFragment.qrCodeLyt.id
                bannerFragment.qrCodeLyt.nextFocusDownId = bannerFragment.qrCodeLyt.id
              } else {
                it.nextFocusForwardId = it.id
                it.nextFocusDownId = it.id
              }
            } else {
              it.nextFocusForwardId = it.id
              it.nextFocusDownId = it.id
            }
          }
        }
      }
      val closeProperties = bannerFragment.bannerUIProperty?.closeProperty()
      // closeFocused becomes true when the close property read through closeProperty(), its text
      // button, or that button's flag says so.
      bannerFragment.closeFocused = closeProperties?.visibility() == View.VISIBLE ||
        closeProperties?.closeTextButton()?.visibility() == View.VISIBLE ||
        closeProperties?.closeTextButton()?.flagValue()?.toBoolean() == true

      // This check reads the description text property, as checked earlier in this method.
      val colorBlock = bannerFragment.bannerUIProperty?.descriptionProperty
      val containsHrefLink = colorBlock?.text?.contains("href") == true

      // Recomputed outside the activity block, so a null activity gives false here.
      val isTalkBackOn = bannerFragment.activity != null && bannerFragment.accessibilityHelper?.getEnabledAccessibilityManager(bannerFragment.activity!!) != null

      // The scroll view becomes unfocusable only when nothing needs it: no close target, no
      // overflow and no link. It becomes focusable, and the detail views get focus tracking, when
      // the text overflows, has a link or a screen reader is on. When closeFocused is true and
      // none of those hold, focusability is left unchanged.
      if (!bannerFragment.closeFocused && !bannerFragment.contentOverflows && !containsHrefLink) {
        OTLogger.debug("OTTVBanner", "Banner content is not scrollable, setting focus to button layout ${bannerFragment.closeFocused}")
        bannerFragment.nestedScrollView.apply {
          isFocusable = false
          isFocusableInTouchMode = false
        }
      } else if (bannerFragment.contentOverflows || containsHrefLink || isTalkBackOn) {
        bannerFragment.nestedScrollView.apply {
          isFocusable = true
          isFocusableInTouchMode = true
        }
        bannerFragment.setFocusableListeners(bannerFragment.focusableViews)
      }
    }

    @JvmStatic
    private fun focusFirstDetailViewItem(bannerFragment: BannerFragment) {
      bannerFragment.firstFocusedDetailViewItem.apply {
        // Sends a focused accessibility event along with the focus request, so a screen reader
        // moves to the same block.
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }
    }

    @JvmStatic
    private fun onDetailItemFocus(
      bannerFragment: BannerFragment,
      v: View,
      hasFocus: Boolean
    ) {
      // Only TextViews are recorded; for the scroll view the cast gives null and the current item
      // is kept.
      if (hasFocus) {
        (v as? TextView)?.let { bannerFragment.firstFocusedDetailViewItem = it }
      }
    }

  }

}
