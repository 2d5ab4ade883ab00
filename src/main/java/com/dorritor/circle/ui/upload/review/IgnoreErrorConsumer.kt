/*
 * Singleton RxJava error consumer whose accept discards every Throwable, for subscriptions whose
 * failures need no handling.
 */
package com.dorritor.circle.ui.upload.review

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {}
}
