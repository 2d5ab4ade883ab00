/*
 * Consumer for RxJava errors that ignores every throwable; VeldeNixCameraFragment passes its
 * shared INSTANCE as onError for the cropped-path subscription in bindViewModel.
 */
package com.dorritor.circle.ui.veldenix.camera;

import io.reactivex.functions.Consumer;

final class SilentErrorHandlerForCropPath<T> implements Consumer<Throwable> {
    public static final SilentErrorHandlerForCropPath INSTANCE = new SilentErrorHandlerForCropPath<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
