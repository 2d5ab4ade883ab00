/*
 * Rx error callback that discards every Throwable it receives, so failures end silently.
 */
package com.dorritor.circle.ui.upload.tagitems;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
    }
}
