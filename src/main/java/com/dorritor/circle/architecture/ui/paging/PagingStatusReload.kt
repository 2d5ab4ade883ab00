/*
 * Stateless signal that resets paging, drops the header and footer, and keeps the content.
 */
package com.dorritor.circle.architecture.ui.paging

object PagingStatusReload: PagingStatus()
