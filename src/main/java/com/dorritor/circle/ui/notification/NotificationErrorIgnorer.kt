package com.dorritor.circle.ui.notification

import io.reactivex.functions.Consumer

/**
 * NotificationFragment: 에러시 예외 무시
 */
private object NotificationErrorIgnorer : Consumer<Throwable> {
    /**
     * Swallowing the error keeps Rx from raising OnErrorNotImplementedException.
     */
    override fun accept(err: Throwable?) {
        //NOP
    }
}
