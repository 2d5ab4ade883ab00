/*
 * Hosts the edit-outfit navigation flow for one outfit. onCreate reads the outfit id from the
 * intent and inflates edit_outfit_graph. It attaches the id to the graph as a default argument, so
 * destinations can read it from their arguments, and then installs the graph. newIntent builds the
 * launching intent under the same key. User interactions are forwarded to the current destination
 * when it is a BaseNavigationFragment.
 */
package com.dorritor.circle.architecture.ui.post

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.NavGraph
import androidx.navigation.NavArgument
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.base.BaseNavigationFragment

class PostEditOutfitActivity : BaseNavigationActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    private fun getCurrentFragment(): BaseNavigationFragment? {
        // The primary navigation fragment is the host's current destination; if it is null or of
        // another type, the result is null.
        val fragment: Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment
        return if (fragment is BaseNavigationFragment) fragment
        else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_edit_outfit)

        // A missing extra yields 0.
        val outfitId = intent.getIntExtra("KEY_OUTFIT_ID", 0)

        val bundle = Bundle()
        bundle.putInt("KEY_OUTFIT_ID", outfitId)

        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val graph: NavGraph = navController.navInflater.inflate(R.navigation.edit_outfit_graph)
        // As a graph default, the id reaches every destination's arguments without being passed on
        // each navigation action.
        graph.addArgument("KEY_OUTFIT_ID", NavArgument.Builder().setDefaultValue(outfitId).build())

        navController.setGraph(graph)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Forwarded after the activity's own handling; nothing is forwarded when the current
        // destination is not a BaseNavigationFragment.
        getCurrentFragment()?.onUserInteraction()
    }

    companion object {
        fun newIntent(
            context: Context,
            outfitId: Int
        ): Intent {
            return Intent(
                context,
                PostEditOutfitActivity::class.java
            ).apply {
                // The key must match the one onCreate reads, or the outfit id falls back to 0.
                putExtra("KEY_OUTFIT_ID", outfitId)
            }
        }
    }
}
