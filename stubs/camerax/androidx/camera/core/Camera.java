// Stand-in for CameraX's Camera: a bound camera (here a plain stand-in device, see ProcessCameraProvider), with its
// info and controls. Zoom is kept within the device's range and reported through the zoom state.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class Camera implements CameraInfo, CameraControl {

    /**
     * Fixed zoom range for either lens here; CameraX takes the range from the device.
     */
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 4f;

    private final CameraSelector selector;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(MIN_ZOOM));

    public Camera(CameraSelector selector) {
        this.selector = selector;
    }

    public CameraInfo getCameraInfo() {
        return this;
    }

    public CameraControl getCameraControl() {
        return this;
    }

    boolean isFrontFacing() {
        return selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Requested zoomRatio " + ratio
                    + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
        }
        zoomState.postValue(zoom(ratio));
        // Succeeds at once here; CameraX completes the future only once the camera has applied the
        // ratio.
        return Futures.immediateFuture(null);
    }

    private static ZoomState zoom(final float ratio) {
        return new ZoomState() {
            @Override
            public float getZoomRatio() {
                return ratio;
            }

            @Override
            public float getMaxZoomRatio() {
                return MAX_ZOOM;
            }

            @Override
            public float getMinZoomRatio() {
                return MIN_ZOOM;
            }
        };
    }
}
