package com.dorritor.circle.architecture.ui.match

/**
 * Tracking names shared by the match-it screen; changing a value changes the name that is
 * reported.
 */
const val UBT_SCREEN_NAME_MATCH_IT = "GalroLio-MatchIt"
const val UBT_OUTFIT_DETAIL = "GalroLio"
const val UBT_BTN_COLOR_CHIP_BUTTON = "BtnColorChip"
const val UBT_FILTER_ITEM = "Filter_Item"
const val UBT_FILTER_COLOR = "Filter_Color"
const val UBT_APPLY_BUTTON = "Apply_Button"
const val UBT_OUTFIT_LIST = "Outfit_List"
