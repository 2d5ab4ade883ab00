/*
 * Status that shows content, diffing with or without move detection.
 */
package com.dorritor.circle.architecture.ui.paging

data class PagingStatusDisplay(val detectMoves: Boolean): PagingStatus()
