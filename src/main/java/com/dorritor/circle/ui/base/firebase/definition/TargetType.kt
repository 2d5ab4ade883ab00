package com.dorritor.circle.ui.base.firebase.definition

/**
 * Identify the target type of interaction
 */
enum class TargetType(val type: String) {

    /**
     * `outfit`
     */
    OUTFIT("outfit"),

    /**
     * `item`
     */
    ITEM("item"),

    /**
     * `user`
     */
    USER("user"),

}
