package com.dorritor.circle.ui.feed

import io.reactivex.functions.Consumer

/**
 * FeedFragment: 에러시 예외 무시
 */
private object FeedLoadErrorIgnorer : Consumer<Throwable> {
    /**
     * Load failures are dropped here; the stream ends without a crash.
     */
    override fun accept(t: Throwable?) {
        //NOP
    }
}
