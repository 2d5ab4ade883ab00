/*
 * Loads the ThreeTenABP time-zone data so the backported date-time classes work anywhere in the
 * app.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen
import javax.inject.Inject

class ThreeTenAbpInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        AndroidThreeTen.init(application)
    }
}
