/*
 * Hosts the tip posting flow. onCreate copies launch extras into an UploadViewModel held in the
 * activity's ViewModelStore and passes a route source flag into the navigation graph as a default
 * argument. It then picks the graph's start destination from the view model before setting the
 * graph. finish adds a slide-down exit animation, and user interaction is forwarded to the
 * navigation fragment currently shown.
 */
package com.dorritor.circle.architecture.ui.tips

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import androidx.navigation.NavArgument
import androidx.navigation.Navigation
import app.upload.UploadViewModel

class PostTipsActivity : BaseNavigationActivity() {

    private lateinit var navHostFragment: NavHostFragment

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var isOpenFromUrlScheme: Boolean = false
    private lateinit var viewModel: UploadViewModel

    private val currentFragment: BaseNavigationFragment?
        get() {
            return navHostFragment.childFragmentManager.primaryNavigationFragment as? BaseNavigationFragment
        }

    /**
     * The transition is applied after super.finish so that it replaces the default exit animation
     * for this activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_tips)

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
                .get(UploadViewModel::class.java)

        // Without the extra the flag stays false; with it, the stored Boolean is used.
        if (intent.hasExtra("KEY_OPEN_FROM_URL_SCHEME")) {
            isOpenFromUrlScheme = intent.getBooleanExtra("KEY_OPEN_FROM_URL_SCHEME", false)
        }

        // The caption is null when the intent lacks this key. uploading mirrors the URL scheme
        // flag, so it is true only for launches that set KEY_OPEN_FROM_URL_SCHEME to true.
        val tipsCaptionValue = intent.getStringExtra("KEY_UPLOAD_TIP_TITLE")
        viewModel.tipsCaption = tipsCaptionValue
        viewModel.uploading = isOpenFromUrlScheme

        // 1 when opened from a URL scheme, otherwise 0
        val routeSource = if (isOpenFromUrlScheme)
            1
        else
            0
        navHostFragment = supportFragmentManager.findFragmentById(
                R.id.nav_post_tips_host_fragment
        ) as NavHostFragment

        val navController = Navigation.findNavController(this, R.id.nav_post_tips_host_fragment)

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.post_tips_nav_graph)

        graph.addArgument(
                "KEY_ROUTE_SOURCE",
                NavArgument.Builder()
                        .setDefaultValue(routeSource).build()
        )

        // Must be set before setGraph, which navigates to the start destination. This is
        // post_tips_home when hasSavedPreference is true and post_tips_tutorial otherwise.
        graph.setStartDestination(
                if (viewModel.hasSavedPreference)
                    R.id.post_tips_home
                else
                    R.id.post_tips_tutorial
        )
        navController.setGraph(graph, Bundle())
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        currentFragment?.onUserInteraction()
    }

    companion object

}
