/*
 * Stateless page-load signal; adds a loading footer only when there is no content.
 */
package com.dorritor.circle.architecture.ui.paging

object PagingStatusLoading: PagingStatus()
