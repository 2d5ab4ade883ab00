package app.ui.list

/**
 * Nothing is loading; the adapter takes its status row down unless a failure is shown.
 */
object PagingStatusIdle : PagingStatus()
