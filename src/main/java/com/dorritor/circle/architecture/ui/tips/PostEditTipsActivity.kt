/*
 * Hosts the tip editing flow. It takes an EditTipsTransferData from its launch intent, keeps it on
 * a PostEditTipsViewModel held in the activity's ViewModelStore, and hands it to the navigation
 * graph as a default argument. createIntent writes the extra under the same key that onCreate
 * reads, so the two must stay in step. User interaction is forwarded to whichever navigation
 * fragment is currently shown.
 */
package com.dorritor.circle.architecture.ui.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import javax.inject.Inject
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dorritor.circle.architecture.ui.tips.PostEditTipsViewModel

class PostEditTipsActivity : BaseNavigationActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PostEditTipsViewModel

    /**
     * Recomputed on each access. The NavHostFragment marks the displayed destination as its
     * primary navigation fragment, and the safe cast yields null when that fragment is not a
     * BaseNavigationFragment.
     */
    private val currentFragment: BaseNavigationFragment?
        get() {
            return navHostFragment.childFragmentManager.primaryNavigationFragment as? BaseNavigationFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_tips_edit_outfit)

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
                .get(PostEditTipsViewModel::class.java)

        // Null when the launching intent has no extra under this key, and the view model field
        // then becomes null.
        val extraTipsTransferData =
                intent.getParcelableExtra<EditTipsTransferData>("EXTRA_TIPS_TRANSFER_DATA")
        viewModel.editTipsTransferData = extraTipsTransferData

        val bundleTransferData = Bundle().apply {
            putParcelable(
                    "EXTRA_TIPS_TRANSFER_DATA",
                    viewModel.editTipsTransferData
            )
        }

        // Both lookups work only after setContentView has inflated the layout that contains
        // nav_host_fragment.
        navHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
        ) as NavHostFragment

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.tips_edit_outfit_graph)
        // Added before setGraph so that destinations in the graph can read the transfer data as
        // the default value for this key.
        navGraph.addArgument(
                "EXTRA_TIPS_TRANSFER_DATA",
                NavArgument.Builder()
                        .setDefaultValue(viewModel.editTipsTransferData).build()
        )
        navController.setGraph(navGraph)

    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        currentFragment?.onUserInteraction()
    }

    companion object {
        fun createIntent(context: Context, data: EditTipsTransferData): Intent {
            val intent = Intent(context, PostEditTipsActivity::class.java)
            intent.putExtra("EXTRA_TIPS_TRANSFER_DATA", data)
            return intent
        }
    }

}
