/*
 * One no-argument callback whose implementer decides what a retry does.
 */
package com.dorritor.circle.architecture.ui.common

interface RetryCallback {
    fun retry()
}
