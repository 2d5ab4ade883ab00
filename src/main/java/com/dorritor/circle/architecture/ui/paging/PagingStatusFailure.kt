/*
 * Failure status carrying an optional message for the factory's failure item.
 */
package com.dorritor.circle.architecture.ui.paging

data class PagingStatusFailure(val msg: String? = ""): PagingStatus()
