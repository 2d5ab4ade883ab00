/*
 * String constants naming the explore screens, the Following and ForYou tab headers, the gender
 * filter and its options, and the OOTD button.
 */
package com.dorritor.circle.ui.explore.popular

const val UBT_BTN_OOTD = "BtnOOTD"
const val UBT_DISPLAY_FOR_YOU_SCREEN = "Explore-ForYou"
const val UBT_DISPLAY_SCREEN = "Explore"
const val UBT_TAB_FOR_YOU_GENDER_FILTER = "BtnGenderFilter"
const val UBT_TAB_FOR_YOU_GENDER_OPTION = "BtnGenderOption"
const val UBT_TAB_HEADER_FOLLOWING = "Header_Following"
const val UBT_TAB_HEADER_FOR_YOU = "Header_ForYou"
