package app.ui.list

import com.xwray.groupie.Item

/**
 * Makes the rows PagingAdapter shows: one per content object, an optional header and end row,
 * and the loading, empty and failure rows.
 */
interface ItemCreator<T> {
    val spanCount: Int

    fun createContentItem(content: T): Item<*>

    fun headerItem(content: T): Item<*>? = null

    fun createLoadingItem(): Item<*>

    fun createEmptyItem(status: PagingStatusEmpty?): Item<*>

    fun createStatusItem(status: PagingStatusFailure): Item<*>

    fun createEndItem(): Item<*>? = null

    /** The adapter holds contents as Any?; each must be a T. */
    @Suppress("UNCHECKED_CAST")
    fun createItem(content: Any?): Item<*> = createContentItem(content as T)

    @Suppress("UNCHECKED_CAST")
    fun createHeaderItem(header: Any?): Item<*>? = header?.let { headerItem(it as T) }

    fun createFailureItem(status: PagingStatusFailure): Item<*> = createStatusItem(status)
}
