package app.ui.list

/**
 * A page has arrived; [hasMoreItems] tells whether more pages follow.
 */
data class PagingStatusLoaded(val hasMoreItems: Boolean) : PagingStatus()
