/*
 * Consumer for RxJava errors that ignores every throwable; VeldeNixCameraFragment passes its
 * shared INSTANCE for the newest-image load after a non-camera permission result.
 */
package com.dorritor.circle.ui.veldenix.camera;

import io.reactivex.functions.Consumer;

final class SilentErrorHandlerForPermissionCheck<T> implements Consumer<Throwable> {
    public static final SilentErrorHandlerForPermissionCheck INSTANCE = new SilentErrorHandlerForPermissionCheck<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
