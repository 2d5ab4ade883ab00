/*
 * Builds the DoKit debugging toolkit for the application at start-up, with no extra builder
 * options.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import com.didichuxing.doraemonkit.DoKit
import javax.inject.Inject

class DoraemonKitInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        DoKit.Builder(application).build()
    }
}
