/*
 * Private string names for UBT tracking of the Settings, Account and About screens and their
 * buttons, readable only within this file.
 */
package com.dorritor.circle.architecture.ui.setting

private const val UBT_SCR_NAME_SETTINGS = "Settings"
private const val UBT_SCR_NAME_ACCOUNT = "Account"
private const val UBT_SCR_NAME_ABOUT = "About"

private const val UBT_BTN_DATA_DOWNLOAD = "BtnDataDownload"
private const val UBT_BTN_PRIVACY_SETTINGS = "BtnPrivacySettings"
private const val UBT_BTN_ACCOUNT_INFORMATION = "BtnAccountInformation"
