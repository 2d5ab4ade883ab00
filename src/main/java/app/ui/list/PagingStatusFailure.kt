/*
 * Failure status with an optional message, compared by value.
 */
package app.ui.list

data class PagingStatusFailure(val msg: String? = "") : PagingStatus()
