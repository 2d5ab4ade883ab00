package app.ui.list

/**
 * Paging starts over from the first page: old rows are cleared.
 */
object PagingState : PagingStatus()
