// Stand-in for CameraX's CameraInfo: what the bound camera reports (its zoom state, observed as LiveData).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {

    LiveData<ZoomState> getZoomState();
}
