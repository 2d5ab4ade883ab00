package com.dorritor.circle.ui.user.login.twitter.webview

/**
 * Screen name reported for the Twitter login web view; renaming it changes how this screen is
 * identified in logs or analytics.
 */
const val SCR_NAME_LOGIN_TWITTER_WEBVIEW = "LogIn-TwitterWebview"
