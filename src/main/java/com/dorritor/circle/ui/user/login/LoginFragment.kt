package com.dorritor.circle.ui.user.login

const val GUEST_KEY = "guest"
const val INSTAGRAM_KEY = "instagram"

private const val SCR_NAME_SIGN_UP_ENTRY = "Signup-Entry"

/**
 * Screen name reported for the sign-up entry screen; the button constants below are event labels
 * sent with it.
 */
const val UBT_SCREEN_NAME = SCR_NAME_SIGN_UP_ENTRY

const val UBT_BTN_QUIN = "BtnUQIN"
const val UBT_BTN_UQGUJP = "BtnUQGUJP"
const val UBT_BTN_UQHK = "BtnUQHK"
const val UBT_BTN_UQTW = "BtnUQTW"
const val UBT_BTN_UQTH = "BtnUQTH"
const val UBT_BTN_UQSG = "BtnUQSG"
const val UBT_BTN_UQDE = "BtnUQDE"
const val UBT_BTN_UQGB = "BtnUQGB"
const val UBT_BTN_UQFR = "BtnUQFR"
const val UBT_BTN_UQIT = "BtnUQIT"
const val UBT_BTN_UQSE = "BtnUQSE"
const val UBT_BTN_UQCA = "BtnUQCA"
const val UBT_BTN_GUUS = "BtnGUUS"
const val UBT_BTN_GUTW = "BtnGUTW"
const val UBT_BTN_GUHK = "BtnGUHK"
const val UBT_BTN_UQUS = "BtnUQUS"
const val UBT_BTN_UQAU = "BtnUQAU"
/**
 * The constant name uses SP but the reported label uses ES; callers depend on the label value.
 */
const val UBT_BTN_UQSP = "BtnUQES"
const val UBT_BTN_UQVN = "BtnUQVN"
const val UBT_BTN_UQKR = "BtnUQKR"
const val UBT_BTN_UQID = "BtnUQID"
const val UBT_BTN_UQMY = "BtnUQMY"
const val UBT_BTN_UQPH = "BtnUQPH"
const val UBT_BTN_UQDK = "BtnUQDK"
const val BUTTON_LOGIN_PLST = "BtnPLST"
