// Stand-in for CameraX's ZoomState: the zoom ratio and its range.
package androidx.camera.core;

public interface ZoomState {

    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
