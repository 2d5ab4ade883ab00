package app.ui.list

/**
 * A page is being loaded: a loading row shows while the list is still empty.
 */
object LoadingState : PagingStatus()
