/*
 * Tips id and fragment hash code carried by the deleteTips signal.
 */
package com.dorritor.circle.architecture.data.share

data class DeleteTipsData(val fragmentHashCode: Int, val tipsId: Int)
