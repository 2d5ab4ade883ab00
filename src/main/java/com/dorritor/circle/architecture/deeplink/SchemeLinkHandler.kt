/*
 * Maps scheme link type ids onto dispatcher calls. Restart, web, post outfit, post tips, edit
 * profile and user id change each trigger one dispatcher method; any other id is ignored.
 */
package com.dorritor.circle.architecture.deeplink

import android.net.Uri
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId

/**
 * Scheme actions, navigate inside app using scheme
 */
abstract class SchemeLinkHandler(private val dispatcher: DeepLinkDispatcher) : DeeplinkRouter.DeeplinkListener {
    override fun onDeeplink(linkType: Int, uri: Uri): Boolean {
        when (linkType) {
            SchemeSourceLinkId.RESTART.id -> dispatcher.restartApp()
            SchemeSourceLinkId.WEB.id -> {
                // With no url parameter, the whole scheme URI is opened as the web link. Otherwise
                // every url value is passed on, so ?url=a&url=b sends both.
                if (!uri.queryParameterNames.contains("url")) {
                    dispatcher.openWebUrls(listOf(uri.toString()))
                } else {
                    uri.getQueryParameters("url").apply {
                        dispatcher.openWebUrls(this)
                    }
                }
            }
            SchemeSourceLinkId.POST_OUTFIT.id -> {
                dispatcher.openPostOutfit()
            }
            SchemeSourceLinkId.POST_TIPS.id -> {
                dispatcher.openPostTips(uri)
            }
            SchemeSourceLinkId.EDIT_PROFILE.id -> {
                dispatcher.editProfile()
            }
            SchemeSourceLinkId.CHANGE_USER_ID.id -> {
                dispatcher.changeUserId()
            }
        }
        // Returns false whether or not the link type matched a case.
        return false
    }
}
