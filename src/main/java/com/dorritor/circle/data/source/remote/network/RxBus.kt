/*
 * Routes events through one PublishSubject: publish reaches current subscribers only, and listen
 * filters by type. postSticky also keeps the latest event per exact class for the next
 * toObservableSticky call.
 */
package com.dorritor.circle.data.source.remote.network

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

object RxBus {

    private val publisher: PublishSubject<Any> = PublishSubject.create<Any>()
    private val mStickyEventMap: MutableMap<Class<*>, Any> = ConcurrentHashMap()

    fun <T> listen(eventType: Class<T>): Observable<T> {
        return publisher.ofType(eventType)
    }

    fun postSticky(event: Any) {
        synchronized(mStickyEventMap) {
            // Keyed by runtime class; a newer sticky event of that class replaces the older.
            mStickyEventMap[event.javaClass] = event
        }
        publish(event)
    }

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> toObservableSticky(eventType: Class<T>): Observable<T> {
        synchronized(mStickyEventMap) {
            val observable: Observable<T> = publisher.ofType(eventType)
            val event: Any? = mStickyEventMap.get(eventType)
            return if (event != null) {
                // Replay the stored sticky event once, then forget it
                val merged = observable.mergeWith(Observable.just(eventType.cast(event)))
                // Removed at build time, not subscription, so only the first caller gets the
                // replay.
                mStickyEventMap.remove(eventType)
                merged
            } else {
                observable
            }
        }
    }
}
