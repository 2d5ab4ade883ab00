package com.dorritor.circle.architecture.ui.paging

import com.xwray.groupie.Item

/**
 * Type parameter is contravariant, so a factory for a supertype can serve a PagingAdapter of a
 * subtype.
 */
interface PagingItemFactory<in T> {
    val spanCount: Int
    fun createLoadingItem(): Item<*>
    fun createContentItem(content: T): Item<*>
    fun createFailureItem(status: PagingStatusFailure): Item<*>
    fun createEmptyItem(status: PagingStatusEmpty? = null): Item<*>
    fun createPlaceHolderItem(): Item<*>

    /**
     * Optional method to provide header item
     */
    fun createContentHeader(content: T): Item<*>? = null

    /**
     * Optional method to provide footer item
     */
    fun createContentFooter(): Item<*>? = null
}
