/*
 * RxJava error consumer that ignores every throwable; used by the compression-event subscription.
 */
package com.dorritor.circle.ui.base.gallery;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {

    NoOpErrorConsumer() {}

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable it) {

    }
}
