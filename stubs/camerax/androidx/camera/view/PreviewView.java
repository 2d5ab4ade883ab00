// Stand-in for CameraX's PreviewView: shows the bound camera's preview; the stand-in camera has no frames to
// stream, so the view is painted the camera's plain colour while a camera feeds it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {

    private final Preview.SurfaceProvider surfaceProvider =
            camera -> post(() -> setBackgroundColor(camera == null ? Color.BLACK : Color.DKGRAY));

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
