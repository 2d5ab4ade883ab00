/*
 * Pairs a tip id with its star count and starred flag.
 */
package com.dorritor.circle.architecture.data.share

data class TipsStarInfo(

    val tipsId: Int,

    val starCount: Long,

    val starFlag: Boolean
)
