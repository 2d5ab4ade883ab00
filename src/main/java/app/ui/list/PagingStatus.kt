/*
 * Sealed base of the statuses that PagingAdapter.applyStatus dispatches on.
 */
package app.ui.list

sealed class PagingStatus {
    companion object;
}
