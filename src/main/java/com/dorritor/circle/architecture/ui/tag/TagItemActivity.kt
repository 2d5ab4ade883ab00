/*
 * Hosts the tag-editing navigation graph. A caller builds the launch intent with startIntent, and
 * onCreate sets the layout, gets the view model from the injected factory and finds the nav host
 * and its controller. Later calls depend on that setup: user interactions are forwarded to
 * whichever destination is the primary navigation fragment, and a fragment's toolbar can be tied
 * to the same controller.
 */
package com.dorritor.circle.architecture.ui.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import javax.inject.Inject

class TagItemActivity : BaseNavigationActivity() {

    companion object {

        private const val KEY_SHOW_SIZE_DETECT = "KEY_SHOW_SIZE_DETECT"
        private const val KEY_FROM_UPLOAD_SCREEN = "KEY_FROM_UPLOAD_SCREEN"
        private const val KEY_PATH = "KEY_PATH"

        /**
         * Packs the image path and two flags as extras; both flags default to false.
         */
        fun startIntent(
            context: Context,
            path: String,
            isShowSizeDetect: Boolean = false,
            isFromUploadScreen: Boolean = false
        ): Intent {
            val intent = Intent(context, TagItemActivity::class.java).apply {
                putExtra(KEY_PATH, path)
                putExtra(KEY_SHOW_SIZE_DETECT, isShowSizeDetect)
                putExtra(KEY_FROM_UPLOAD_SCREEN, isFromUploadScreen)
            }
            return intent
        }
    }

    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: TagItemViewModel
    /**
     * Null when there is no primary navigation fragment or it is not a BaseNavigationFragment;
     * read it only after onCreate, since navHostFragment is lateinit.
     */
    private val currentFragment: BaseNavigationFragment?
        get() {
            val fragment =
                navHostFragment.childFragmentManager.primaryNavigationFragment
            return if (fragment is BaseNavigationFragment) {
                fragment
            } else {
                null
            }
        }

    /**
     * The view model factory is injected by the base onCreate before it is read here. The layout
     * must be set before the nav host fragment is looked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_item)
        // Scoped to this activity's view model store, so the instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
            TagItemViewModel::class.java
        )
        // The cast throws if the container does not hold a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = findNavController(R.id.nav_host_fragment)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        currentFragment?.onUserInteraction()
    }

    fun registerToolbarWithNavigation(toolbar: Toolbar) {
        // Valid only after onCreate has set navController; earlier calls throw on the
        // uninitialised lateinit.
        toolbar.setupWithNavController(navController)
    }
}
