/*
 * Fragment helpers: a coroutine scope bound to the view lifecycle, and a shortcut that opens the
 * system's app details settings screen.
 */
package app.deeplink

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import logging.Logger

internal val Fragment.viewLifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycleScope

internal fun Fragment.openAppSettings(permissions: List<String>) {
    // Without an activity or a context nothing is launched; the call only logs and returns.
    if (activity == null) {
        Logger.log("fragment not attach to any activity")
        return
    }
    context?.let { context ->
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(SnackbarHelper.getSettingsUri(context)), 2000
        )
    }
}
