package tipsargs

/**
 * Published on RxBus once a tip is deleted; [selectedIndex] is its place in the list that opened it.
 */
data class TipsDeletedEvent(val selectedIndex: Int, val tipsId: Int)
