/*
 * Stateless signal that loading ended; the adapter removes the footer.
 */
package com.dorritor.circle.architecture.ui.paging

object PagingStatusFinishLoading: PagingStatus()
