/*
 * Contract for one unit of app start-up work, run with the Application instance.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
