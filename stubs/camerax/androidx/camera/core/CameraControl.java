// Stand-in for CameraX's CameraControl: the controls the app drives on the bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

    ListenableFuture<Void> setZoomRatio(float ratio);
}
