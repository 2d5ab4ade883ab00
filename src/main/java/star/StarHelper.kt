/*
 * Vibrates the device once for a short fixed time, through whichever vibrate API the running
 * Android version supports.
 */
package star

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Feedback played when a card becomes starred: a short vibration.
 */
object StarHelper {

    /**
     * Duration in milliseconds, shared by both vibrate paths.
     */
    private const val STAR_VIBRATION_MS = 40L

    fun onStarred(context: Context) {
        // Returns with no feedback when the service is missing or is not a Vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // From API 26 a one-shot VibrationEffect at the default amplitude; older versions take the
        // plain duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(STAR_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(STAR_VIBRATION_MS)
        }
    }

    fun showStarAnimation(context: Context) = onStarred(context)
}
