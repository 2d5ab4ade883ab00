package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.SIMPLE_DATE_TIME_FORMAT
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Parent of every tracked interaction; each subclass turns its fields into a Bundle of
 * AnalyticsConstant keys.
 */
abstract class BaseInteraction {
    /**
     * get current time in format of [SIMPLE_DATE_TIME_FORMAT]
     */
    protected fun getCurrentDateTime(): String {
        // A new formatter per call because SimpleDateFormat is not thread safe. The English locale
        // keeps digits and the offset in ASCII whatever the device language.
        return SimpleDateFormat(
            SIMPLE_DATE_TIME_FORMAT,
            Locale.ENGLISH,
        ).format(Calendar.getInstance().time)
    }

    /**
     * get a Bundle of current interaction data
     */
    abstract fun getBundle(): Bundle
}
