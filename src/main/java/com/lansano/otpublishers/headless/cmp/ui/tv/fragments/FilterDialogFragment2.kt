/*
 * Shows a side-anchored TV filter sheet where the user selects categories, then applies or clears
 * the selection. onCreate captures the activity. onCreateDialog disables cancel and handles back
 * itself. onCreateView binds the views, styles them from the shared static uiProperty and
 * filterProperty, and builds the list adapter in populateFields. onViewCreated adds accessibility
 * delegates and moves focus to the first row. Key presses, focus changes and accessibility clicks
 * all lead to the same three actions: clear resets selectedCategories, apply hands it to
 * filterListener and dismisses, and back dismisses.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils2
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TvFilterProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.CategoryFilterAdapter

class FilterDialogFragment2 : BottomSheetDialogFragment(), View.OnKeyListener, View.OnFocusChangeListener {
    lateinit var filterList: RecyclerView
    lateinit var applyButton: Button
    lateinit var clearButton: Button
    lateinit var backIcon: ImageButton
    @JvmField
    var fragmentActivity: FragmentActivity? = null
    @JvmField
    var filterListener: FilterHostFragment? = null
    lateinit var filterTitle: TextView

    @JvmField
    var selectedCategories: ArrayList<String> = ArrayList()

    @JvmField
    var adapter: CategoryFilterAdapter? = null

    companion object {
        /**
         * Static and shared by every instance. It is read in onCreateView, onStart, focus handling
         * and accessibility setup, so it must be set before the sheet is shown.
         */
        @JvmField
        var uiProperty: PcUIProperty? = null

        /**
         * Static source of the sheet title and the apply button text.
         */
        @JvmField
        var filterProperty: TvFilterProperty? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentActivity = activity
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val activity = activity

            // The sheet is configured only when the helper accepts the activity; the
            // non-cancelable flags below are set either way.
            if (MobileDataUtils.isValidActivity(activity, "OT_PConCreateDialog")) {
                UIHelper.configureBottomSheet(requireActivity(), bottomSheetDialog)
            }

            // With cancel disabled, the default back behaviour no longer closes the sheet, so the
            // key listener below dismisses it explicitly.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)

            bottomSheetDialog.setTitle(filterProperty?.title)
        }

        dialog.setOnKeyListener { _, _, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                true
            } else {
                false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return fragmentActivity?.let { mActivity ->
            val layoutRes = R.layout.ot_tv_purpose_filter
            // The layout is inflated through an AppCompat Light theme wrapper only when
            // CommonUtils asks for it; otherwise the host's inflater is used.
            val view = if (CommonUtils.shouldUseAppCompatTheme(mActivity)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(mActivity, R.style.Theme_AppCompat_Light_NoActionBar)
                )
                    .inflate(layoutRes, container, false)
            } else {
                inflater.inflate(layoutRes, container, false)
            }

            filterTitle = view.findViewById(R.id.ot_tv_filter_title)
            filterList = view.findViewById(R.id.ot_tv_filter_list)
            clearButton = view.findViewById(R.id.ot_tv_filter_clear)
            applyButton = view.findViewById(R.id.ot_tv_filter_apply)
            // The title takes focus first, and onViewCreated later moves focus to the first list
            // row once rows exist.
            filterTitle.requestFocus()

            backIcon = view.findViewById(R.id.tv_vl_filter_back)
            val filterLayout = view.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
            // Color.BLACK is the fallback passed to parseColorOrDefault when the configured
            // background can't be used.
            filterLayout.setBackgroundColor(
                ColorUtils.parseColorOrDefault(Color.BLACK, uiProperty?.backgroundColor)
            )

            // Setup focus and key listeners
            applyButton.setOnKeyListener(this)
            clearButton.setOnKeyListener(this)
            applyButton.onFocusChangeListener = this
            clearButton.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this

            // Setup button properties
            val btnProperty = uiProperty?.buttonProperty
            // The title text color also serves as the focus indicator color for the back icon.
            val focusIndicator = uiProperty?.titleTextProperty?.textColor

            // Apply the unfocused button styles
            ButtonEventHelper.applyButtonStyle(false, applyButton, btnProperty)
            ButtonEventHelper.applyButtonStyle(false, clearButton, btnProperty)
            filterTitle.text = filterProperty?.title
            filterTitle.setTextColor(Color.parseColor(focusIndicator))

            // The back icon starts in its unfocused style, and onFocusChange swaps the style when
            // focus arrives.
            ButtonEventHelper.applyBackIconStyle(
                false,
                btnProperty,
                backIcon,
                focusIndicator
            )

            // Needs the buttons and list bound above, so it must run after the findViewById calls.
            populateFields()

            view
        } ?: run {
            // Without an activity, the bare layout is returned with no fields bound and no list
            // populated.
            inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        }
    }

    /**
     * Restyles whichever of the three views changed focus, matched by id; other views are ignored.
     * The back icon is restyled only when a button property exists.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val btnProperty = uiProperty?.buttonProperty

        // Handle clear button focus
        if (view.id == R.id.ot_tv_filter_clear) {
            ButtonEventHelper.applyButtonStyle(hasFocus, clearButton, btnProperty)
        }

        // Handle apply button focus
        if (view.id == R.id.ot_tv_filter_apply) {
            ButtonEventHelper.applyButtonStyle(hasFocus, applyButton, btnProperty)
        }

        // Handle back icon focus
        if (view.id == R.id.tv_vl_filter_back) {
            btnProperty?.let {
                ButtonEventHelper.applyBackIconStyle(
                    hasFocus,
                    it,
                    backIcon,
                    uiProperty?.titleTextProperty?.textColor
                )
            }
        }
    }

    /**
     * Each button acts only when ButtonEventHelper.resolveKeyAction returns 21 for the key and
     * event; otherwise the event falls through. The clear and apply checks run before the generic
     * back-key check, so a back key-up on any of the three views dismisses.
     */
    override fun onKey(view: View, i: Int, event: KeyEvent): Boolean {

        // Handle clear button click
        if (view.id == R.id.ot_tv_filter_clear && ButtonEventHelper.resolveKeyAction(
                i,
                event
            ) == 21
        ) {
            // Clear all selected filters
            selectedCategories = ArrayList()
            // Re-points the adapter at the new list and redraws every row so all show as
            // unselected.
            adapter?.userSelectedCategories = selectedCategories
            adapter?.notifyDataSetChanged()
            
            // Announces the configured clear message; an absent message becomes an empty string.
            fragmentActivity?.let { AccessibilityUtils.announceTextDelayedForActivity(it, uiProperty?.filtersClearedAnnouncement.orEmpty()) }

            return true
        }

        // Handle apply button click
        if (view.id == R.id.ot_tv_filter_apply && ButtonEventHelper.resolveKeyAction(
                i,
                event
            ) == 21
        ) {
            // Passes the live list instance, not a copy.
            filterListener?.onFilterApplied(selectedCategories)

            dismiss()

            return true
        }

        // Handle back button press
        if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }

        // Handle back icon click
        if (view.id == R.id.tv_vl_filter_back && ButtonEventHelper.resolveKeyAction(
                i,
                event
            ) == 21
        ) {
            dismiss()
            return true
        }

        return false
    }

    /**
     * Runs each time the dialog starts. It places the window at START when ButtonEventHelper
     * reports RTL and at END otherwise, with the fixed detail-dialog width and full height.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                val gravity = if (com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper.isRtl) {
                    android.view.Gravity.START
                } else {
                    android.view.Gravity.END
                }
                params.gravity = gravity
                val tvWidth = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                params.width = tvWidth
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper.setupWindow(window)
                // The window background is recolored only for a non-empty configured color, which
                // is passed through formatColor before Color.parseColor.
                if (!uiProperty?.backgroundColor.isNullOrEmpty()) {
                    window.decorView.setBackgroundColor(
                        Color.parseColor(
                            com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper.formatColor(uiProperty?.backgroundColor ?: "")
                        )
                    )
                }
            }
        }
    }


    /**
     * Runs after onCreateView, so backIcon and filterList are already bound when accessibility is
     * set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper.setupRootView(view, fragmentActivity)
        ContentDescriptionHelper.applyContentDescription(backIcon, R.id.tv_vl_filter_back)
        setupAccessibility()

        // Request focus on first item after layout is complete
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes this fire once, on the first layout. The first
                // row is focused only if the RecyclerView has created children by then.
                filterList.removeOnLayoutChangeListener(this)
                if (filterList.childCount > 0) {
                    filterList.getChildAt(0).requestFocus()
                }
            }
        })
    }

    /**
     * Sets the button texts and builds the adapter from the categories TvDataUtils2 returns for
     * the activity, with #000000 as the default item text color. Any exception is logged and
     * swallowed, so whatever was set before the failure stays in place.
     */
    fun populateFields() {
        try {
            clearButton.text = uiProperty?.clearButtonText()
            applyButton.text = filterProperty?.applyButtonProperty()?.buttonText()

            if (selectedCategories == null) {
                selectedCategories = ArrayList()
            }

            // No uiProperty means no adapter, so the list stays empty.
            adapter = uiProperty?.let { property ->
                CategoryFilterAdapter(
                    TvDataUtils2.getInstance().getCategories(fragmentActivity),
                    uiProperty?.filterItemTextProperty()?.resolveTextColor() ?: "#000000",
                    selectedCategories,
                    this,
                    property
                )
            }

            filterList.layoutManager = LinearLayoutManager(fragmentActivity)
            filterList.adapter = adapter
        } catch (e: Exception) {
            OTLogger.c("TVVendorListFilter", "error while populating SDK List fields" + e.message)
        }
    }

    /**
     * Returns early only when an activity exists but no enabled accessibility manager is reported.
     * Otherwise it installs delegates that give accessibility clicks the same effect as the key
     * handling in onKey.
     */
    fun setupAccessibility() {
        val mActivity = fragmentActivity

        if (mActivity != null && AccessibilityUtils.getEnabledAccessibilityManager(mActivity) == null) {
            return
        }

        androidx.core.view.b0_2.p0(filterTitle, true)

        // Mirrors the apply key path: report selectedCategories to the listener, then dismiss.
        applyButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    filterListener?.onFilterApplied(selectedCategories)
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        // Mirrors the clear key path: replace the list, re-point the adapter and announce the
        // clear.
        clearButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    // Clear all selected filters
                    selectedCategories = ArrayList()
                    adapter?.userSelectedCategories = selectedCategories
                    adapter?.notifyDataSetChanged()

                    fragmentActivity?.let {
                        AccessibilityUtils.announceTextDelayedForActivity(it, uiProperty?.filtersClearedAnnouncement.orEmpty())
                    }

                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        // Setup back icon accessibility
        backIcon.contentDescription = uiProperty?.backButtonProperty()?.contentDescription()
        backIcon.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Adds a click action so accessibility services can offer the back icon as
                // actionable.
                info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    dismiss()
                    return true
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }

        // Screen reader users hear the title followed by the filter description once setup
        // completes.
        fragmentActivity?.let {
            if (AccessibilityUtils.isScreenReaderEnabled(it)) {
                AccessibilityUtils.announceTextDelayed(
                    it,
                    "${filterTitle.text}. ${uiProperty?.filterDescription()}"
                )
            }
        }
    }

}
