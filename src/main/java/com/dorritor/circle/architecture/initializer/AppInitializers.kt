/*
 * Runs every injected AppInitializer against the application in one pass.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import javax.inject.Inject

class AppInitializers @Inject constructor(private val initializers: Set<@JvmSuppressWildcards AppInitializer>) {
    fun init(application: Application) {
        // Each initializer is called once per init call; the code imposes no ordering between
        // them, so none should rely on another having run first.
        initializers.forEach {
            it.init(application)
        }
    }
}
