package com.dorritor.circle.ui.feed

import io.reactivex.functions.Consumer

/**
 * FeedFragment: 에러시 예외 무시
 */
private object FeedErrorIgnorer : Consumer<Throwable> {
    /**
     * Swallowing the error keeps Rx from raising OnErrorNotImplementedException.
     */
    override fun accept(t: Throwable?) {
        //NOP
    }
}
