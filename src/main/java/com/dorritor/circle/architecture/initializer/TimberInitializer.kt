/*
 * Plants a CrashlyticsTree, so every later Timber call, including the AppsFlyer callback logs, is
 * dispatched through it.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import com.dorritor.circle.architecture.utils.CrashlyticsTree
import javax.inject.Inject
import timber.log.Timber

class TimberInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        Timber.plant(CrashlyticsTree())
    }
}
