/*
 * Hosts the Instagram connection flow. onCreate sets the view built by InstagramOutfitActivityUI,
 * forces non-fullscreen, reads the launch extras and shows ConnectInstagramHybridFragment in the
 * container. That fragment calls showConnectingFragment with the authorization code to swap in
 * ConnectingInstagramFragment. It also calls setLoadingVisible, which toggles the progress overlay
 * and the transitioning flag that blocks back presses. On back, a result carrying the connection
 * flag is set only when shouldReturnResult is true.
 */
package com.dorritor.circle.ui.upload.instagram

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment
import org.jetbrains.anko.setContentView
import app.extensions.NavigationHelper
import app.extensions.replaceFragment

class InstagramOutfitActivity : NewBaseActivity() {

    companion object

    private var shouldReturnResult: Boolean = false
    private var fromPost = false
    private var isInstagramConnected: Boolean = false
    private var fromNotification: Boolean = false
    /**
     * Provides the content view and the progress overlay shown by setLoadingVisible.
     */
    private var viewHolder = InstagramOutfitActivityUI()

    public override fun getContainerId(): Int {
        return R.id.instagramOutfitActivityContainer
    }

    /**
     * No existing fragment is looked up; the flow always starts with a replace in onCreate.
     */
    public override fun findContentFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewHolder.setContentView(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
        // Without the extra, fromPost keeps its false default.
        if (intent.hasExtra("KEY_FROM_POST")) {
            fromPost = intent.getBooleanExtra("KEY_FROM_POST", false)
        }
        fromNotification = if (intent.hasExtra("KEY_FROM_NOTIFICATION")) {
            intent.getBooleanExtra("KEY_FROM_NOTIFICATION", false)
        } else {
            false
        }
        replaceFragment(
            containerResId = getContainerId(),
            fragment = ConnectInstagramHybridFragment.create(),
        )
    }

    /**
     * Replaces the web login with the connecting screen, applying the navigation transition.
     */
    fun showConnectingFragment(code: String) {
        replaceFragment(
            containerResId = getContainerId(),
            fragment = ConnectingInstagramFragment.newInstance(code),
            t = {
                NavigationHelper.applyTransition(this)
            },
            null
        )
    }

    fun setInstagramConnected(connected: Boolean) {
        this.isInstagramConnected = connected
    }

    fun setLoadingVisible(visibility: Int) {
        // Only VISIBLE marks the activity as transitioning; both INVISIBLE and GONE clear it.
        setTransitioning(visibility == View.VISIBLE)
        viewHolder.rlProgressBar?.visibility = visibility
    }

    override fun onBackPressed() {
        // While the overlay is showing, back is swallowed and nothing is finished.
        if (isTransitioning()) {
            return
        }
        if (shouldReturnResult) {
            // The result reuses the activity's own launch intent with the connection flag added.
            intent.putExtra("IS_INSTAGRAM_CONNECTED", isInstagramConnected)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }
}
