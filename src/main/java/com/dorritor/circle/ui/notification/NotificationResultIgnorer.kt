/*
 * A Consumer that discards each NotificationResponse it receives, null included.
 */
package com.dorritor.circle.ui.notification

import com.dorritor.circle.data.source.remote.response.NotificationResponse
import io.reactivex.functions.Consumer

/**
 * NotificationFragment: 결과 무시
 */
private object NotificationResultIgnorer : Consumer<NotificationResponse> {
    override fun accept(result: NotificationResponse?) {
        //NOP
    }
}
