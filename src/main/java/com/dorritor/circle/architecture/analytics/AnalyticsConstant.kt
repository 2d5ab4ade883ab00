/*
 * Holds the shared string keys for analytics: Bundle parameter names, event names, user property
 * names, user id and type values, and the timestamp pattern. The interaction classes build their
 * Bundles with these PARAM_ keys, and BaseInteraction formats its timestamps with
 * SIMPLE_DATE_TIME_FORMAT.
 */
package com.dorritor.circle.architecture.analytics

object AnalyticsConstant {
    /**
     * BaseInteraction.getCurrentDateTime formats with this pattern using Locale.ENGLISH, so digits
     * stay Western; Z adds a numeric offset such as +0900.
     */
    const val SIMPLE_DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss Z"
    const val PARAM_DISPLAYED_AT = "displayed_at"
    const val PARAM_METHOD = "method"
    const val PARAM_ACTION = "action"
    const val PARAM_OBJECT_TYPE = "object_type"
    const val PARAM_OBJECT_ID = "object_id"
    /**
     * Interactions cut object_name, condition and attribution_token values to their first 100
     * characters before storing them.
     */
    const val PARAM_OBJECT_NAME = "object_name"
    const val PARAM_DETECT_ID = "detect_id"
    const val PARAM_CONDITION = "condition"
    const val ANONYMOUS_USER_ID = "anonymous"
    const val GUEST_USER_TYPE = "guest"
    const val REGISTERED_USER_TYPE = "registered"
    const val PARAM_SOURCE = "source"
    const val PARAM_TARGET = "target"
    const val PARAM_ACTION_PART = "action_part"
    const val PARAM_ACTION_DURATION = "action_duration"
    const val PARAM_QUERY = "query"
    const val PARAM_RESULT = "result"
    const val PARAM_POSITION = "position"
    const val PARAM_INSTANCE_ID = "instance_id"
    const val PARAM_ATTRIBUTION_TOKEN = "attribution_token"
    const val PARAM_ACTION_AT = "action_at"
    /**
     * The stored value is one-based: the interactions write actionPosition + 1, so index 0 is
     * logged as 1, and they omit the key when actionPosition is -1.
     */
    const val PARAM_ACTION_POSITION = "action_position"
    const val PARAM_SCREEN_NAME = "screen_name"

    const val EVENT_SCREEN_DISPLAY = "display_screen"
    const val EVENT_USER_INTERACTION = "user_interaction"
    const val EVENT_CONTENT_IMPRESSION = "content_impression"
    const val EVENT_SEARCH_ACTION = "search_action"
    const val EVENT_SEARCH_QUERY = "search_query"
    const val EVENT_PULL_TO_REFRESH_INTERACTION = "pull_to_refresh"
    const val EVENT_VS_SELECTION = "vs_selection"
    const val EVENT_VS_QUERY = "vs_query"
    const val EVENT_VS_ACTION = "vs_action"
    const val EVENT_SIGN_UP = "sign_up"
    const val EVENT_ADD_TO_FAVORITE = "add_to_favorite"

    const val USER_PROPERTY_USER_ID = "id_user_app"
    const val USER_PROPERTY_USER_TYPE = "user_type"
    const val USER_PROPERTY_LANGUAGE = "language"
    const val USER_PROPERTY_REGION = "region"
    const val USER_PROPERTY_GENDER = "gender"
    const val USER_PROPERTY_LOCATION = "location"
    const val USER_PROPERTY_PUSH = "push"
    const val REQUEST_PHOTO_PERMISSION = "photo"
}
