package com.dorritor.circle.ui.explore.item

import io.reactivex.functions.Consumer

/**
 * ItemDetailFragment: 에러시 예외 무시
 */
private object ThrowableIgnorer : Consumer<Throwable> {
    /**
     * Swallowing the error keeps Rx from raising OnErrorNotImplementedException.
     */
    override fun accept(t: Throwable?) {
        //NOP
    }
}
