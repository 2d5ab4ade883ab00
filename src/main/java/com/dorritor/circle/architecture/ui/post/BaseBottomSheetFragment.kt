/*
 * Base for bottom sheet dialogs that receive Dagger injection in onAttach. onCreate reads the
 * system status bar and navigation bar heights. onCreateDialog builds the dialog with a
 * transparent style. onStart sizes the sheet from the screen height minus those offsets and opens
 * it fully expanded.
 */
package com.dorritor.circle.architecture.ui.post

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import com.dorritor.circle.extension.getScreenHeight
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    /**
     * Filled by AndroidSupportInjection.inject in onAttach, which runs before super.onAttach.
     */
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private fun getAvailableHeight(): Int {
        val height = requireContext().getScreenHeight()
        // Example: a 2400 px screen with topOffset 100 gives a 2300 px sheet.
        return height - topOffset
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    /**
     * Read only on the pre-API-34 path in onStart, through getAvailableHeight.
     */
    var topOffset: Int = 0

    var statusBarHeight: Int = 0

    var navigationBarHeight: Int = 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The platform dimen is looked up by name; if it is not found, the identifier is 0 and the
        // height stays 0.
        val statusBarId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        }

        val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (navBarId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(navBarId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        // design_bottom_sheet is the material library's sheet container; if it is not found, no
        // height or state is applied.
        bottomSheet?.let { sheet ->
            (sheet.layoutParams as CoordinatorLayout.LayoutParams).height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Example on API 34+: 2400 screen minus 80 status bar minus 130 navigation bar
                // gives 2190 px.
                requireContext().getScreenHeight() - statusBarHeight - navigationBarHeight
            } else {
                getAvailableHeight()
            }
            behavior = BottomSheetBehavior.from(sheet)
            // Expanded so the sheet opens at its full set height rather than at the peek height.
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Set on every start, so back presses and outside taps dismiss the sheet.
        isCancelable = true
    }
}
