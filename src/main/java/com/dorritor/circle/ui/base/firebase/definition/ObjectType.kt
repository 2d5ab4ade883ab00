package com.dorritor.circle.ui.base.firebase.definition

/**
 * Identify the object of interest
 */
enum class ObjectType(val type: String) {

    /**
     * `Outfit`
     */
    OUTFIT("Outfit"),

    /**
     * `Item`
     */
    ITEM("Item"),

    /**
     * `User`
     */
    USER("User"),

    /**
     * `Notification`
     */
    NOTIFICATION("Notification"),

    /**
     * `Collection`
     */
    COLLECTION("Collection"),

    /**
     * `Hashtag`
     */
    HASHTAG("Hashtag"),

    /**
     * `Person`
     */
    PERSON("Person"),

    /**
     * `Popular_User`
     */
    POPULAR_USER("Popular_User"),

    /**
     * `Keyword`
     */
    KEYWORD("Keyword"),

    /**
     * `Comment`
     */
    COMMENT("Comment"),

    /**
     * `Product_Comment`
     */
    PRODUCT_COMMENT("Product_Comment"),

    /**
     * `ProductComment`
     */
    ITEM_PRODUCT_COMMENT("ProductComment"),

    /***
     * `Tips`
     */
    TIPS("Tips")
}
