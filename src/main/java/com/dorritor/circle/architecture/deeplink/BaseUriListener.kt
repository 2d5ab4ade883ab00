/*
 * Maps a parsed deeplink source id to one BaseDeeplinkDispatcher call, acting as the navigation
 * listener that DeeplinkManager invokes.
 */
package com.dorritor.circle.architecture.deeplink

import android.net.Uri
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.CHANGE_USER_ID
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.EDIT_PROFILE
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.POST_OUTFIT
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.POST_TIPS
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.RESTART
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId.WEB

open class BaseUriListener(private val dispatcher: BaseDeeplinkDispatcher) : DeeplinkManager.DeeplinkNaviListener {

    /**
     * Always returns false, because apply yields its receiver; the when block only triggers
     * navigation, and ids with no branch do nothing.
     */
    override fun navigate(id: Int, uri: Uri): Boolean = false.apply {
        when (id) {
            RESTART.id -> dispatcher.restartApp()

            WEB.id -> {
                // Every url query value is forwarded, so a link with url=a&url=b opens both;
                // without that parameter the whole URI becomes a single-item list.
                if (uri.queryParameterNames.contains("url")) {
                    uri.getQueryParameters("url").let {
                        dispatcher.openHybridContainer(it)
                    }
                } else {
                    uri.toString().let {
                        dispatcher.openHybridContainer(listOf(it))
                    }
                }
            }


            POST_OUTFIT.id -> dispatcher.openPost()
            POST_TIPS.id -> dispatcher.openPostTips(uri)


            EDIT_PROFILE.id -> dispatcher.openEditProfile()
            CHANGE_USER_ID.id -> dispatcher.openChangeUserId()

        }
    }
}
