package com.dorritor.circle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The start command (README, "Start the app"): starts the backend stand-in, boots the manifest's
 * Application and launcher activity, follows every activity the app starts in turn, then prints
 * the texts on screen and writes target/start-screen.png. Runs only with -Dstart.app=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        assumeTrue("run with -Dstart.app=true", System.getProperty("start.app") == "true")
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
        assumeTrue("${launch.component?.className} is not built yet", loadable(launch.component!!.className))
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        while (true) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
            val next = shadowOf(app).nextStartedActivity ?: break
            println("start: ${activity.javaClass.simpleName} -> ${next.component?.shortClassName}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888)
        root.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, bitmap.width, bitmap.height)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /** The backend stand-in (stubs/backend, compiled with the tests), in-process on 127.0.0.1. */
    private fun startBackend() {
        if (!loadable(BACKEND)) return println("start: no backend stand-in on the class path")
        val store = Class.forName("$BACKEND_PACKAGE.BackendStore").getConstructor().newInstance()
        val server = Class.forName(BACKEND).getConstructor(store.javaClass).newInstance(store)
        val url = server.javaClass.getMethod("start", Int::class.javaPrimitiveType).invoke(server, 0) as String
        System.setProperty("api.base_url", url)
        println("start: backend stand-in at $url")
    }

    private fun loadable(name: String) = runCatching { Class.forName(name) }.isSuccess

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val BACKEND_PACKAGE = "com.dorritor.circle.backend"
        const val BACKEND = "$BACKEND_PACKAGE.BackendServer"
    }
}
