package app.support

import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Holds the running Application once MainApplication.onCreate has called start, for code that has
 * no Context of its own.
 */
class AppStarter private constructor() {

    @get:JvmName("contextValue")
    val context: Context?
        get() = app?.applicationContext

    fun context(): Context? = context

    fun getContext(): Context? = context

    companion object {
        @Volatile
        private var app: Application? = null

        val instance = AppStarter()

        @get:JvmName("applicationValue")
        val application: Application?
            get() = app

        val isStarted: Boolean
            get() = app != null

        fun start(application: Application) {
            app = application
        }

        fun getApplication(): Application? = app

        fun currentApplication(): Application? = app

        fun appContext(): Context? = app?.applicationContext

        fun applicationContext(): Context? = appContext()

        fun context(): Context? = appContext()

        /** From Android 10 on, shared media is reached through MediaStore content URIs. */
        fun isScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun isUseContentUri(): Boolean = isScopedStorage()

        fun isGalleryEnabled(): Boolean = isStarted && isScopedStorage()
    }
}
