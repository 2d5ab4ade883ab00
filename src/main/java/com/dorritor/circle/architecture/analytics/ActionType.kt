/*
 * Lists the kinds of user action that analytics can record, each carrying its lowercase string in
 * action.
 */
package com.dorritor.circle.architecture.analytics

enum class ActionType(val action: String) {
    TAP("tap"),
    LONG_TAP("long_tap"),
    DOUBLE_TAP("double_tap"),
    SWIPE("swipe"),
    ADD_TO_FAVORITE("add_to_favorite"),
    SIGN_UP("sign_up"),
    SEARCH_QUERY("search_query"),
    SEARCH_ACTION("search_action"),
    VS_QUERY("vs_query"),
    VS_SELECTION("vs_selection"),
    VS_ACTION("vs_action"),
    PULL_TO_REFRESH("pull_to_refresh")
}
