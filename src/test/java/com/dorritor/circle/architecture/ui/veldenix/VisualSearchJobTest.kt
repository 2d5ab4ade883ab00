package com.dorritor.circle.architecture.ui.veldenix

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorritor.circle.AppRun
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraFragment
import com.dorritor.circle.ui.main.MainActivity
import com.fastretailing.renleria.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VisualSearchJobTest {

    @Test
    fun photoFromCameraFindsOutfits() {
        val run = AppRun()
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA)
        val main = run.firstStart() as MainActivity
        main.mainLayout()!!.tabLayout!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val container = main.supportFragmentManager.fragments[1]
        container.childFragmentManager.fragments.filterIsInstance<DiscoverFragment>().single().binding.closeButton.performClick()
        run.idle()
        dump(container.childFragmentManager.fragments, "")
        val home = container.childFragmentManager.fragments.filterIsInstance<VeldeNixHomeFragment>().single()
        println("HOME " + texts(home.requireView()))
        val tabs = home.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        tabs!!.getTabAt(1)!!.view.performClick()
        run.idle()
        val camera = home.childFragmentManager.fragments.filterIsInstance<VeldeNixCameraFragment>().single()
        println("CAM " + texts(camera.requireView()))
        camera.requireView().findViewById<View>(R.id.firstOpenVeldeNixButton)?.let { if (it.isShown) it.performClick() }
        run.idle()
        camera.requireView().findViewById<View>(R.id.cameraShutterButton)!!.performClick()
        run.idle()
        run.idle()
        dump(container.childFragmentManager.fragments, "")
        println("LAST " + texts(container.childFragmentManager.fragments.last().requireView()))
        run.server.calls.forEach { println("call ${it.method} ${it.path}") }
    }

    private fun dump(fs: List<Fragment>, ind: String) {
        fs.forEach { println("$ind${it.javaClass.name} visible=${it.isVisible}"); dump(it.childFragmentManager.fragments, "$ind  ") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
