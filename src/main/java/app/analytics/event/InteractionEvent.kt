/*
 * Base type for analytics events, each of which builds its own Bundle.
 */
package app.analytics.event

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class InteractionEvent {
    abstract fun toBundle(): Bundle

    protected fun currentTimestamp(): String {
        // Uses the device's default time zone; Locale.ENGLISH keeps the output independent of the
        // device language.
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.ENGLISH).format(Calendar.getInstance().time)
    }
}
