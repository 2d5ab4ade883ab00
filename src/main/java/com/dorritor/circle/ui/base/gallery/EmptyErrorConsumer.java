/*
 * RxJava error consumer that silently ignores every throwable, shared through one static instance.
 */
package com.dorritor.circle.ui.base.gallery;

import io.reactivex.functions.Consumer;

final class EmptyErrorConsumer<T> implements Consumer<Throwable> {

    EmptyErrorConsumer() {}

    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    @Override
    public final void accept(Throwable it) {

    }
}
