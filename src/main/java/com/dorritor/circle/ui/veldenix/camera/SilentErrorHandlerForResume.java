/*
 * Consumer for RxJava errors that ignores every throwable; VeldeNixCameraFragment passes its
 * shared INSTANCE for the newest-image reload on every onResume.
 */
package com.dorritor.circle.ui.veldenix.camera;

import io.reactivex.functions.Consumer;

final class SilentErrorHandlerForResume<T> implements Consumer<Throwable> {
    public static final SilentErrorHandlerForResume INSTANCE = new SilentErrorHandlerForResume<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
