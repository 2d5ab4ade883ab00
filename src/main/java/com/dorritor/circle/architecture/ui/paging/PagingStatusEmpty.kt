/*
 * Empty-state status with optional icon, title and info for the empty item.
 */
package com.dorritor.circle.architecture.ui.paging

data class PagingStatusEmpty(
    val icon: Int? = null,
    val title: String? = "",
    val info: String? = ""
): PagingStatus()
