package com.dorritor.circle.architecture.ui.post

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.NavArgument
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import androidx.navigation.fragment.NavHostFragment
import ui.common.HashTagStore

class PostActivity : BaseNavigationActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    var fromInstagramImport: Boolean = false

    private var openedFromUrlScheme = false

    private fun getCurrentFragment(): BaseNavigationFragment? {
        val fragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        return if (fragment is BaseNavigationFragment) fragment
        else null
    }

    /**
     * The exit animation is set after super.finish so it replaces the default transition.
     */
    override fun finish() {
        super.finish()
        if (fromInstagramImport) {
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
        } else {
            overridePendingTransition(R.anim.nothing, R.anim.slide_down)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)

        if (intent.hasExtra("KEY_OPEN_FROM_URL_SCHEME")) {
            openedFromUrlScheme = intent.getBooleanExtra("KEY_OPEN_FROM_URL_SCHEME", false)
        }

        // Passed into the graph as 1 when opened from a URL scheme and 0 otherwise.
        val routeSource = if (openedFromUrlScheme) 1 else 0

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // Add data then pass to graph
        val graph = navController.graph
        // The argument is attached to the graph already held by the controller rather than to a
        // newly inflated one, and the graph is then set again so the start destination receives it;
        // a restored back stack already holds it and is kept.
        graph.addArgument("KEY_ROUTE_SOURCE", NavArgument.Builder().setDefaultValue(routeSource).build())
        if (savedInstanceState == null) navController.graph = graph
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears hashtags held in the shared store so they do not carry over into the next post
        // screen.
        HashTagStore.clear(null)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Only forwarded when the primary navigation fragment is a BaseNavigationFragment.
        getCurrentFragment()?.onUserInteraction()
    }

    companion object {
    }
}
