/*
 * Maps each EC data status to its numeric code, with null for an unsupported status.
 */
package com.dorritor.circle.ui.user.ecdatastatus

enum class EcDataStatusType(val status: Int?) {
    NOT_SUPPORT(null),
    DISABLE(0),
    ENABLE(1)
}
