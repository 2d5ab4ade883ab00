package app.deeplink

import android.content.Context
import android.view.View
import app.toast2.ToastData
import com.fastretailing.renleria.R
import java.util.Calendar

/**
 * The error snackbars screens call on a Context: an API error as it is, or a message with a retry action.
 */
fun Context.showErrorSnackbar(throwable: Throwable, view: View) = showApiErrorMessage(throwable, view)

fun Context.showErrorSnackbar(view: View, toastData: ToastData, onRetry: () -> Unit) =
    showSnackbar(view, toastData = toastData, action = onRetry)

/** The name of a Calendar.DAY_OF_WEEK value (1 = Sunday). */
fun Context.getDayOfWeekName(dayOfWeek: Int): String = getString(
    when (dayOfWeek) {
        Calendar.MONDAY -> R.string.shared_week_monday
        Calendar.TUESDAY -> R.string.shared_week_tuesday
        Calendar.WEDNESDAY -> R.string.shared_week_wednesday
        Calendar.THURSDAY -> R.string.shared_week_thursday
        Calendar.FRIDAY -> R.string.shared_week_friday
        Calendar.SATURDAY -> R.string.shared_week_saturday
        else -> R.string.shared_week_sunday
    }
)
