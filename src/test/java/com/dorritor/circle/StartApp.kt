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
 * Application and launcher activity and walks the first start to the main screen
 * ([AppRun.firstStart]), then prints the texts on screen and writes target/start-screen.png.
 * Runs only with -Dstart.app=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // assumeTrue reports the test as skipped, not failed, when the property is absent or has
        // any other value.
        assumeTrue("run with -Dstart.app=true", System.getProperty("start.app") == "true")
        val run = AppRun()
        println("start: backend stand-in at ${System.getProperty("api.base_url")}")
        val activity = run.firstStart()
        // Runs main-looper tasks due within the next second, so delayed posts from the first
        // screen run before its texts are read.
        ShadowLooper.idleMainLooper(Duration.ofSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        println("screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  $it") }
        // A fixed 1080 by 2280 ARGB canvas; the EXACTLY specs below force the decor view to that
        // size whatever it would ask for.
        val bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888)
        root.measure(View.MeasureSpec.makeMeasureSpec(bitmap.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmap.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, bitmap.width, bitmap.height)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    /**
     * Depth-first in child index order. Invisible or gone subtrees give nothing, and blank texts
     * are dropped, so a row holding "Ana" and " " gives ["Ana"].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
