/*
 * Shows a fixed-width, full-height side sheet with a title and a QR code generated from qrCodeUrl,
 * styled from the shared otProperties. Callers set title, qrCodeUrl and otProperties before the
 * view is created, because bindViews reads them only once. onCreate captures the context, and
 * onCreateView inflates the layout, optionally with a light theme, and binds it. onViewCreated
 * then wires TV accessibility focus and an announcement, and onStart sizes, places and tints the
 * window. Touching outside does not close the sheet; only the back key or the back button
 * dismisses it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

class QrCodeFragment : BottomSheetDialogFragment() {
    /**
     * Captured in onCreate; when it is null, onCreateView inflates without calling bindViews.
     */
    var fragmentContext: Context? = null

    /**
     * These lateinit views are assigned only in bindViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton: ImageButton
    lateinit var tvLayout: LinearLayout
    lateinit var qrLayout: LinearLayout
    var title: String? = null
    var qrCodeUrl: String? = null


    companion object {
        /**
         * As a static field it is shared by every instance, so setting it restyles any QR sheet
         * created afterwards.
         */
        @JvmField
        var otProperties: PcUIProperty? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        fragmentContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // The dialog style is applied only when MobileDataUtils.shouldShowDialog passes for
            // this tag.
            if (MobileDataUtils.shouldShowDialog(activity, "OT_PConCreateDialog")) {
                UIHelper.applyDialogStyle(requireActivity(), bottomSheetDialog)
            }
            // With cancel disabled, dismissal comes only from the key listener below or from
            // backButton.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            if (!CommonUtils.isEmptyString(title)) {
                bottomSheetDialog.setTitle(title)
            }
        }
        dialog.setOnKeyListener { _, _, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dialog.dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = fragmentContext
        if (context != null) {
            // Cloning the inflater with a light AppCompat wrapper makes the layout's theme
            // attributes resolve against the light theme.
            val qrFragmentView = if (CommonUtils.isLightThemeRequired(context)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        context,
                        R.style.Theme_AppCompat_Light_NoActionBar
                    )
                )
                    .inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            } else {
                inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
            }

            bindViews(qrFragmentView)
            backButton.setOnClickListener {
                dismiss()
            }
            return qrFragmentView
        }
        return inflater.inflate(R.layout.ot_tv_vendor_qrcode, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                // Anchors the window to START when ButtonEventHelper.isRtl is set, otherwise to
                // END.
                gravity = if (ButtonEventHelper.isRtl) Gravity.START else Gravity.END
                width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            ButtonEventHelper.applyWindowStyle(this)
            // Applies only when backgroundColor is non-null: black is blended with a lighter
            // variant of that color and set on the decor view.
            otProperties?.backgroundColor?.let { color ->
                val lighterColor = ButtonEventHelper.getLighterColor(color)
                val darkColor = Color.BLACK
                val blendedColor = ColorUtils.blend(darkColor, lighterColor)
                decorView.setBackgroundColor(blendedColor)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonEventHelper.setupViewStyle(view, fragmentContext)
        ContentDescriptionHelper.setContentDescriptionForId(backButton, R.id.tv_qrcode_back)
        val ctx = fragmentContext
        // With TV accessibility active, pressing down from backButton moves focus to qrLayout,
        // which is made focusable so it can take that focus.
        if (ctx != null && AccessibilityUtils.isTvAccessibilityActive(ctx)) {
            backButton.nextFocusDownId = qrLayout.id
            qrLayout.apply {
                isFocusableInTouchMode = true
                isFocusable = true
            }
            // For example, title "Vendor A" and TV text "Scan" give "Vendor A. Scan".
            val qrTitle = "$title. ${TvDataUtils.getTvData().getTvText()}"
            AccessibilityUtils.announceTextDelayed(ctx, qrTitle)
        }
    }

    /**
     * Reads title, qrCodeUrl and otProperties once, so later changes to them are not shown.
     * Color.parseColor throws IllegalArgumentException on a malformed value, and only emptiness is
     * checked first.
     */
    fun bindViews(view: View) {
        tvLayout = view.findViewById(R.id.vendor_qrcode_tv_layout)
        qrLayout = view.findViewById(R.id.ot_tv_qrcode_layout)
        val qrTitle = view.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title)
        val qrImage = view.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor)
        backButton = view.findViewById<ImageButton>(R.id.tv_qrcode_back)
        qrTitle.text = title

        val buttonProperty = otProperties?.backButtonProperty
        val color: String? = buttonProperty?.layoutColor
        val textColor: String? = otProperties?.titleProperty?.textColor

        if (!CommonUtils.isEmptyString(color)) {
            tvLayout.setBackgroundColor(Color.parseColor(color))
        }

        if (!CommonUtils.isEmptyString(textColor)) {
            qrTitle.setTextColor(Color.parseColor(textColor))
        }

        // The QR image is generated only when the fragment has an activity and qrCodeUrl is
        // non-null; otherwise qrImage keeps its inflated content.
        activity?.let {
            qrCodeUrl?.let { url ->
                OTQRCodeUtils.generateQrCode(
                    url,
                    it,
                    "#00000000",
                    textColor,
                    qrImage
                )
            }
        }

        // Runs after the layoutColor step above, so backgroundColor, when set, is what tvLayout ends up with.
        if (!CommonUtils.isEmptyString(otProperties?.backgroundColor)) {
            tvLayout.setBackgroundColor(Color.parseColor(otProperties?.backgroundColor))
        }

        // Sets the unfocused look at once, and the listener below restyles backButton on every
        // focus change; both do nothing when buttonProperty is null.
        if (buttonProperty != null) ButtonEventHelper.setupButton(false, buttonProperty, backButton, textColor)


        backButton.setOnFocusChangeListener { _, hasFocus ->
            buttonProperty?.let {
                ButtonEventHelper.setupButton(hasFocus, it, backButton, textColor)
            }
        }

        // A null description leaves backButton with no content description.
        backButton.contentDescription = otProperties?.backButtonUIProperty?.description()

        val tvVendorDetail = otProperties?.contentDescriptionTemplate

        // The template carries a "<X>" placeholder for the vendor title
        if (!tvVendorDetail.isNullOrEmpty()) {
            // For example, the template "QR for <X>" with title "Vendor A" gives "QR for Vendor
            // A".
            val qrTitleDescription = tvVendorDetail.replace("<X>", qrTitle.text.toString())
            // This resolves the same id that qrLayout was bound from.
            view.findViewById<View>(R.id.ot_tv_qrcode_layout).contentDescription =
                qrTitleDescription
        }
    }
}
