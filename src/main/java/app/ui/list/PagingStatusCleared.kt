package app.ui.list

/**
 * The load state is reset: paging starts over and the header and footer rows are taken down.
 */
object PagingStatusCleared : PagingStatus()
