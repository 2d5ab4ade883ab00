package com.dorritor.circle.ui.user.login.uniqlo

/**
 * Screen name reported for the UQUS email login web view.
 */
private const val SCR_NAME_LOGIN_UQUS_WEB_VIEW = "LogIn-UQUSWebview"
