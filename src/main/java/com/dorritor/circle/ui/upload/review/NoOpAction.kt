/*
 * Singleton function that does nothing when invoked, for places that require a () -> Unit callback
 * but have no work.
 */
package com.dorritor.circle.ui.upload.review

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
