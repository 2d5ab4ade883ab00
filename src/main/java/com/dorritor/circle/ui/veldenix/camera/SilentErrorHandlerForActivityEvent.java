/*
 * Consumer for RxJava errors that ignores every throwable; VeldeNixCameraFragment passes its
 * shared INSTANCE when reloading the newest image in onReturnFromFragment.
 */
package com.dorritor.circle.ui.veldenix.camera;

import io.reactivex.functions.Consumer;

final class SilentErrorHandlerForActivityEvent<T> implements Consumer<Throwable> {
    public static final SilentErrorHandlerForActivityEvent INSTANCE = new SilentErrorHandlerForActivityEvent<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
