package com.dorritor.circle.ui.base.firebase.definition

/**
 * Prefix types for instance ids
 *
 */
enum class InstanceIdPrefixType(val type: String) {

    /**
     * The type string is the prefix put on instance ids for this kind of search.
     */
    TEXT_SEARCH("ts"),
    VISUAL_SEARCH("vs")

}
