/*
 * Turns deep link actions into navigation on a host activity. It handles the login check, web
 * links and app restart itself, and leaves post creation to subclasses. Navigation either goes
 * through the DeeplinkRouter singleton or starts an intent on the held activity.
 */
package com.dorritor.circle.architecture.deeplink

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.uri.DeepLinkActions
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.popular.ExploreHomeTab
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.splash.SplashActivity
import intents.ActivityNavigator

abstract class DeepLinkDispatcher(
    private val activity: AppCompatActivity,
    private val analyticsHelper: AnalyticsHelper
) : DeepLinkActions {

    /**
     * Does nothing unless the host is a MainActivity. For a logged-in user it selects tab 0 at
     * once, then selects the for-you explore tab through the router 500 ms later.
     */
    override fun openMainWithLoginCheck() {
        if (activity is MainActivity) {
            val prefs = LocalRepository(activity)
            // if the user is not logged in, restart from the splash screen
            if (prefs.accessToken == null) {
                val intentToStartAgain = ActivityNavigator.newIntent(activity, SplashActivity::class.java)
                intentToStartAgain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intentToStartAgain)
                // finishAffinity also closes the activities below this one that share its task
                // affinity, so Back cannot return to the logged-out main screen.
                activity.finishAffinity()
                return
            }
            selectTab(0)
            Handler().postDelayed({
                DeeplinkRouter.getInstance().selectExploreTab(
                    activity,
                    ExploreHomeTab.TabItemType.ITEM_FOR_YOU.index
                )
            }, 500)
        }
    }

    override fun openWebUrls(urls: List<String>) {
        DeeplinkRouter.getInstance().openWebSchemeList(urls, activity)
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task before the splash screen starts,
     * so every earlier activity is dropped.
     */
    override fun restartApp() {
        val intentToStartAgain = ActivityNavigator.newIntent(activity, SplashActivity::class.java)
        intentToStartAgain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intentToStartAgain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intentToStartAgain)
    }

    /**
     * Subclasses decide where post creation goes; only the tips variant receives the scheme URI.
     */
    abstract fun openPostOutfit()

    abstract fun openPostTips(uri: Uri)
}
