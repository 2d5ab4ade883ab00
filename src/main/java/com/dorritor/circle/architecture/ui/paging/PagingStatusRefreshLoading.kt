/*
 * Stateless refresh signal that clears everything, then shows the loading footer.
 */
package com.dorritor.circle.architecture.ui.paging

object PagingStatusRefreshLoading: PagingStatus()
