/*
 * Defines a sealed message type whose one case, a_2, carries a suspending transform, a deferred
 * result to complete, an optional CallerContextHolder and the caller's coroutine context, each
 * read back through getters a to d.
 */
package androidx.datastore.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CompletableDeferred
import store.CallerContextHolder

internal sealed class b_2 {
    class a_2(
        private val transform: Function2<Any, Continuation<Any?>, Any?>,
        private val ack: CompletableDeferred<Any>,
        private val c: CallerContextHolder?,
        private val callerContext: CoroutineContext
    ) : b_2() {
        fun a(): CompletableDeferred<Any> = ack

        fun b(): CoroutineContext = callerContext

        fun c(): CallerContextHolder? = c

        /**
         * A Function2 whose last parameter is a Continuation is the JVM shape of a suspending
         * lambda.
         */
        fun d(): Function2<Any, Continuation<Any?>, Any?> = transform
    }
}
