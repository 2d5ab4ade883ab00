package com.dorritor.circle.ui.user.login.base

/**
 * Init data to show webview
 * @property loginUrl [String]
 * @property loginPostData [String]
 */
data class LoginWebViewInitData(
    val loginUrl: String,
    val loginPostData: String
)
