/*
 * Moves upstream work onto the io scheduler and delivers results on the Android main thread. Each
 * property read builds a new chain, and singleIoToMain is the function form of the Single variant.
 */
package app.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

val <T : Any> Observable<T>.observeIoToMain: Observable<T> get() = this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

val <T : Any> Single<T>.subscribeIoObserveMain: Single<T> get() = this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.singleIoToMain(): Single<T> = subscribeIoObserveMain
