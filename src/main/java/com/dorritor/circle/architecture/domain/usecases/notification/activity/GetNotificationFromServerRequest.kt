/*
 * Pairs a result limit with a since id; both fields are mutable.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.activity

data class GetNotificationFromServerRequest(
        var resultLimit: Int,
        var sinceId:Int
)
