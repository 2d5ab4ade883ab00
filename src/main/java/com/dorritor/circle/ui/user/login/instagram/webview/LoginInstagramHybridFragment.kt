package com.dorritor.circle.ui.user.login.instagram.webview

/**
 * Screen name reported for analytics for the Instagram web-view login.
 */
const val SCR_NAME_LOGIN_INSTAGRAM_WEBVIEW = "LogIn-InstagramWebview"
