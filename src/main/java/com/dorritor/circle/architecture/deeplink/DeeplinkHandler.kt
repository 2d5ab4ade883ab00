/*
 * Declares callbacks for opening deeplink targets such as web pages, user profiles, feeds,
 * hashtags, notifications, text search and follow lists; implementers supply each behavior.
 */
package com.dorritor.circle.architecture.deeplink

interface DeeplinkHandler {

    fun handleOpenWebScheme()
    fun handleOpenUserProfileScheme()
    fun handleOpenFromFeedScheme()
    fun handleOpenFromUploadScheme()
    fun handleOpenFromGalroLioScheme()
    fun handleOpenFromHashTagScheme()
    fun handleOpenNotificationScheme()

    fun handleOpenFromVeldeNixScheme()
    fun handleOpenFromTextSearchScheme()
    fun handleOpenUserFollowingsScheme()
    fun handleOpenUserFollowersScheme()
}
