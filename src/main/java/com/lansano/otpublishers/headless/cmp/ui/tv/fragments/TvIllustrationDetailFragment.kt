/*
 * Shows one group's title, group name and "iabIllustrations" list in a TV side sheet that only the
 * back key or the back button can close. Callers set groupObject and detailModel before the view
 * is created, because onCreateView reads them at once. The flow runs onCreateView, then
 * setupBackButton, then bindCategoryViews, which styles the titles and calls loadIllustrations,
 * which calls showIllustrations to attach the adapter. onStart then places the window at the start
 * or end edge at a fixed width and full height, and focus changes restyle the back button.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.TVUI.adapter.IllustrationAdapter
import com.lansano.otpublishers.headless.UI.TVUI.adapter.IllustrationToggleAdapter
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Bottom sheet that shows the illustrations belonging to one IAB category.
 */
class TvIllustrationDetailFragment : BottomSheetDialogFragment(),
    IllustrationToggleAdapter.IllustrationCallback, View.OnFocusChangeListener {

    /**
     * These views are assigned only in onCreateView; bindCategoryViews, onFocusChange and the
     * other helpers would throw if they ran before it.
     */
    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var subGrpList: RecyclerView
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton

    /**
     * Read during onCreateView for "groupName" and "iabIllustrations"; when null, the group name
     * is left unset and the list stays empty.
     */
    var groupObject: JSONObject? = null
    /**
     * When null, no title, styling or back-button label is applied, and showIllustrations attaches
     * no adapter even if the group has illustrations.
     */
    var detailModel: ConsentPageData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // Cancel and outside-touch dismissal are turned off once the sheet shows, so only the key
        // listener below and the back button close it.
        bottomSheetDialog.setOnShowListener { dialog: DialogInterface ->
            val sheetDialog = dialog as BottomSheetDialog
            if (MobileDataUtils.isActivityValid(activity, "OT_PConCreateDialog")) {
                UIHelper.setupBottomSheetDialog(requireActivity(), sheetDialog)
            }
            sheetDialog.setCancelable(false)
            sheetDialog.setCanceledOnTouchOutside(false)
        }
        // Acts on the key-up of BACK and consumes it; every other key, and BACK's key-down,
        // returns false and gets default handling.
        bottomSheetDialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val layout = R.layout.ot_pc_illustration_detail_tv
        val context = context
        val fragment = if (context == null) {
            inflater.inflate(layout, container, false)
        } else {
            // Inflates through an AppCompat light theme wrapper when
            // CommonUtils.needsAppCompatTheme says the host context needs one; a null context
            // skips this check and inflates directly.
            val inflatedFragment = if (CommonUtils.needsAppCompatTheme(context)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
                )
                    .inflate(layout, container, false)
            } else {
                inflater.inflate(layout, container, false)
            }
            // Falls back to a plain inflate if the themed path yields null.
            inflatedFragment ?: inflater.inflate(layout, container, false)
        }

        tvCategoryName = fragment.findViewById<TextView>(R.id.tv_category_title)
        tvCategoryDesc = fragment.findViewById<TextView>(R.id.subgroup_list_title)
        subGrpList = fragment.findViewById<RecyclerView>(R.id.tv_subgroup_list)
        grpDetailLyt = fragment.findViewById<LinearLayout>(R.id.tv_grp_detail_lyt)
        subGrpBack = fragment.findViewById<ImageButton>(R.id.tv_illustration_sub_grp_back)
        subGrpList.setHasFixedSize(true)
        subGrpList.setLayoutManager(LinearLayoutManager(activity))
        // Runs after every lateinit view is assigned, because both calls touch those views.
        setupBackButton()
        bindCategoryViews()
        return fragment
    }

    /**
     * Puts the category name, back button and the illustration list in place.
     */
    fun bindCategoryViews() {
        detailModel?.let { model ->
            UIHelper.setText(requireContext(), tvCategoryName, model.title)
            // In right-to-left layouts the title is aligned to the view start.
            if (LayoutDirectionHelper.isRtl(requireContext())) {
                tvCategoryName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            // Marks the title as a heading so screen readers can jump to it.
            ViewCompat.setAccessibilityHeading(tvCategoryName, true)

            groupObject?.let { group ->
                UIHelper.setText(requireContext(), tvCategoryDesc, group.optString("groupName"))
                if (LayoutDirectionHelper.isRtl(requireContext())) {
                    tvCategoryDesc.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                ViewCompat.setAccessibilityHeading(tvCategoryDesc, true)
            }
        }

        // The back button is shown and labeled only when detailModel exists.
        detailModel?.let { model ->
            subGrpBack.visibility = View.VISIBLE
            subGrpBack.contentDescription = model.uiProperties.backButtonLabel.text()
        }

        detailModel?.let { model ->
            val backgroundColor = model.uiProperties.generalTextProperty.textColor ?.takeIf { it.isNotEmpty() } ?: "#E8E8E8"
            val toggles = model.uiProperties
            val summaryTitle = toggles.summaryTitleTextProperty
            val purposeTitle = toggles.purposeTitleTextProperty
            // Font sizes are strings turned into floats for setTextSize, which uses sp; for
            // example "20" gives 20sp, and an empty value leaves the size from the layout.
            summaryTitle.fontProperty.fontSize?.takeIf { !CommonUtils.isEmpty(it) }?.let {
                tvCategoryName.setTextSize(it.toFloat())
            }
            purposeTitle.fontProperty.fontSize?.takeIf { !CommonUtils.isEmpty(it) }?.let {
                tvCategoryDesc.setTextSize(it.toFloat())
            }
            // For example, an empty summary title color and a null general text color give a title
            // colored "#E8E8E8".
            tvCategoryName.setTextColor(
                Color.parseColor(
                    summaryTitle.textColor.takeIf { !CommonUtils.isEmpty(it) } ?: backgroundColor
                )
            )
            tvCategoryDesc.setTextColor(
                Color.parseColor(
                    purposeTitle.textColor.takeIf { !CommonUtils.isEmpty(it) } ?: backgroundColor
                )
            )
            grpDetailLyt.setBackgroundColor(
                ColorUtils.parseColorOrDefault(Color.GRAY, model.uiProperties.backgroundColor)
            )
            // Gives the back button its unfocused look at first; onFocusChange applies the focused
            // look later with the same fallback color.
            ButtonEventHelper.updateBackButton(
                false,
                model.uiProperties.backButtonProperty,
                subGrpBack,
                model.uiProperties.generalTextProperty.textColor.takeIf { !it.isNullOrEmpty() } ?: "#E8E8E8"
            )
        }

        // Pressing D-pad down from the back button moves focus to the view with id
        // tv_category_desc.
        subGrpBack.nextFocusDownId = R.id.tv_category_desc
        // Runs even without detailModel, but then showIllustrations attaches nothing.
        loadIllustrations()
    }

    fun setupBackButton() {
        subGrpBack.setOnFocusChangeListener(this)
        subGrpBack.setOnClickListener { dismiss() }
    }

    /**
     * Reads the "iabIllustrations" property set on [groupObject] and hands it to the list.
     */
    fun loadIllustrations() {
        // A group without the key returns early, and an empty array is skipped. A value that is
        // not an array makes getJSONArray throw JSONException, which is logged, so the list stays
        // empty.
        groupObject?.let { group ->
            if (!group.has(IAB_ILLUSTRATIONS)) return@let
            try {
                val illustrations = group.getJSONArray(IAB_ILLUSTRATIONS)
                    .takeIf { !JsonUtils.isEmpty(it) }
                if (illustrations != null) {
                    showIllustrations(illustrations)
                }
            } catch (exception: JSONException) {
                OTLogger.c(
                    ILLUSTRATION_UI_TAG,
                    "Error parsing iab illustrations: ${exception.message}",
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Amazon TV check below makes the group name focusable only when accessibility is
        // enabled, so a screen reader's focus can reach it there.
        ButtonEventHelper.setupView(view, context)
        ContentDescriptionHelper.applyContentDescription(subGrpBack, R.id.tv_illustration_sub_grp_back)
        val context = requireContext()
        val accessibilityService =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityService.isEnabled) {
            val uiModeService =
                context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeService.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                tvCategoryDesc.isFocusable = true
                tvCategoryDesc.isFocusableInTouchMode = true
            }
        }
    }

    /**
     * onStart runs on every start, so the window's placement and size are applied again each time
     * the sheet returns.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window ?.let { window ->
            val params = window.attributes
            // ButtonEventHelper.alignDialogToStart chooses which screen edge the sheet hugs; the
            // width comes from dialogWidth and the height fills the screen.
            params.gravity = if (ButtonEventHelper.alignDialogToStart) {
                Gravity.START
            } else {
                Gravity.END
            }
            params.width = resources.getDimensionPixelSize(dialogWidth)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            ButtonEventHelper.setupWindow(window)

            // The decor background changes only when detailModel has a backgroundColor and
            // resolveColor returns non-null.
            detailModel?.let { model ->
                val backgroundColor = model.uiProperties.backgroundColor?.let {
                    ButtonEventHelper.resolveColor(it)
                }
                // Without a configured backgroundColor the window keeps its default background.
                backgroundColor?.let { window.decorView.setBackgroundColor(Color.parseColor(it)) }
            }
        }
    }

    /**
     * Only the back button registers this listener in setupBackButton; the id check ignores any
     * other view.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (view.id != R.id.tv_illustration_sub_grp_back) {
            return
        }

        // Restyles the back button for its current focus state, with the same "#E8E8E8" fallback
        // used in bindCategoryViews.
        detailModel?.let { model ->
            ButtonEventHelper.updateBackButton(
                hasFocus,
                model.uiProperties.backButtonProperty,
                subGrpBack,
                model.uiProperties.generalTextProperty.textColor.takeIf { !it.isNullOrEmpty() } ?: "#E8E8E8",
            )
        }
    }

    /**
     * These illustration callbacks do nothing in this sheet.
     */
    override fun onIllustrationSelected(position: Int) = Unit

    override fun onIllustrationToggled(
        position: Int,
        isChecked: Boolean,
        fromUser: Boolean,
    ) = Unit

    override fun deselectAllToggles() = Unit

    /**
     * Applies the consent page colors and hands [illustrationsArray] to the list.
     */
    fun showIllustrations(illustrationsArray: JSONArray) {
        // This runs after the title coloring in bindCategoryViews, so when illustrations exist,
        // this color replaces the group name's earlier color.
        detailModel?.let { model ->
            val buttonColor = model.uiProperties.generalTextProperty.textColor
            tvCategoryDesc.setTextColor(
                ColorUtils.parseColorOrDefault(Color.GRAY, buttonColor)
            )

            // A null general text color becomes "#E8E8E8", but an empty string is passed on
            // unchanged, unlike the null-or-empty fallback in bindCategoryViews.
            val adapter = IllustrationAdapter(
                requireContext(),
                buttonColor ?: "#E8E8E8",
                illustrationsArray,
            )
            subGrpList.adapter = adapter
        }
    }

    companion object {
        private const val ILLUSTRATION_UI_TAG = "TVIllustration"
        /**
         * The group property that loadIllustrations reads the illustration array from.
         */
        private const val IAB_ILLUSTRATIONS = "iabIllustrations"

        @JvmField
        val dialogWidth = R.dimen.ot_detail_dialog_width
    }
}
