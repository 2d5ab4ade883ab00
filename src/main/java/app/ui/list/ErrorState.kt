package app.ui.list

/**
 * Loading failed; the screen shows the error itself.
 */
object ErrorState : PagingStatus()
