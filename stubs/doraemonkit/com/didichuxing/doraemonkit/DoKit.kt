// Stand-in for DoraemonKit (DoKit), the in-app debug panel, which no registry serves: Builder(app).build()
// records that the kit was set up for this application; no panel is shown.
package com.didichuxing.doraemonkit

import android.app.Application

object DoKit {
    var application: Application? = null
        private set

    class Builder(private val app: Application) {
        fun build() {
            application = app
        }
    }
}
