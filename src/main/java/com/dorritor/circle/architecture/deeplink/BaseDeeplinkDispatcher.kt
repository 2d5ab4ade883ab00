/*
 * Turns home-screen deeplink requests into Android navigation: explore tabs, posting screens, web
 * containers and app restarts. The two explore methods act only when the host is MainActivity.
 * They send users without an access token back to SplashActivity, then switch the home tab and,
 * after a delay, the explore sub tab through DeeplinkRouter. Subclasses supply the rest of
 * HomeRouter, including switchTabInHome.
 */
package com.dorritor.circle.architecture.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.popular.ExploreHomeTab
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.splash.SplashActivity
import org.jetbrains.anko.intentFor

abstract class BaseDeeplinkDispatcher(private val activity: AppCompatActivity, private val analyticsHelper: AnalyticsHelper) : HomeRouter {

    override fun openExploreTop() {
        if (activity is MainActivity) {
            val localRepository = LocalRepository(activity)
            val token = localRepository.accessToken
            // Without a stored token, SplashActivity is started and finishAffinity closes this
            // task's activities, so no tab switch happens.
            if (token == null) {
                activity.startActivity(activity.intentFor<SplashActivity>().apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                activity.finishAffinity()
                return
            }

            // Home tab index 0 is selected first; the sub tab selection is posted to a Handler on
            // the current thread's Looper, so it runs later on that thread.
            switchTabInHome(0)
            // switch the explore sub tab after a 500ms delay
            Handler().postDelayed({
                DeeplinkRouter.instance.selectExploreTab(activity, ExploreHomeTab.TabItemType.ITEM_FOR_YOU.index)
            }, 500)
        }
    }

    override fun openExploreFollowing() {
        if (activity is MainActivity) {
            val localRepository = LocalRepository(activity)
            val token = localRepository.accessToken
            if (token == null) {
                activity.startActivity(activity.intentFor<SplashActivity>().apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                activity.finishAffinity()
                return
            }

            switchTabInHome(0)
            // switch the explore sub tab after a 500ms delay
            Handler().postDelayed({
                DeeplinkRouter.instance.selectExploreTab(activity, ExploreHomeTab.TabItemType.ITEM_FOLLOWING.index)
            }, 500)
        }
    }

    /**
     * The boolean extra is passed under this key string exactly as spelled, so PostActivity must
     * read the same key.
     */
    override fun openPost() = activity.startActivity(activity.intentFor<PostActivity>("KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN" to true))

    override fun openPostTips(uri: Uri) = activity.startActivity(activity.intentFor<PostTipsActivity>())

    override fun openHybridContainer(urls: List<String>) = DeeplinkRouter.instance.openWebSchemeList(urls, activity)

    override fun restartApp() = activity.startActivity(activity.intentFor<SplashActivity>().apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })

}
