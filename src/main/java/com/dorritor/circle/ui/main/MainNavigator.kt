package com.dorritor.circle.ui.main

/**
 * A tab container that opens the next screen inside its own back stack. A screen checks whether
 * its parent is one: if not, it runs alone in an activity.
 */
interface MainNavigator {
    fun showUserProfile(requestCode: Int, userAppId: String, isNavBackTo2nd: Boolean, tag: String?)
    fun showFollower(userAppId: String, isNavBackTo2nd: Boolean, tag: String?)
    fun showFollowing(userAppId: String, isNavBackTo2nd: Boolean, tag: String?)
    fun showExploreGalroLio(requestCode: Int, outfitId: Int, isNavBackTo2nd: Boolean, tag: String?, source: String)
    fun showItemDetail(itemId: Int, utmUrl: String, tag: String?)
    fun showSetting(requestCode: Int, tag: String?)
    fun showBio(requestCode: Int)
}
