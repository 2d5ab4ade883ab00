/*
 * Consumer for RxJava errors that ignores every throwable; VeldeNixCameraFragment passes its
 * shared INSTANCE for the newest-image load started by observeNewestImage.
 */
package com.dorritor.circle.ui.veldenix.camera;

import io.reactivex.functions.Consumer;

final class SilentErrorHandlerForNewestImage<T> implements Consumer<Throwable> {
    public static final SilentErrorHandlerForNewestImage INSTANCE = new SilentErrorHandlerForNewestImage<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
