// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera until unbindAll or until the lifecycle
// owner is destroyed. The camera is a device that is not rebuilt here: the one handed out is a plain stand-in (Camera)
// whose frames are solid images.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseBinder;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle");
        }
        Camera camera = new Camera(cameraSelector);
        final List<UseCase> owned = new ArrayList<>();
        for (UseCase useCase : useCases) {
            if (useCase != null) {
                UseCaseBinder.bind(useCase, camera);
                owned.add(useCase);
            }
        }
        bound.addAll(owned);
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                for (UseCase useCase : owned) {
                    if (bound.remove(useCase)) {
                        UseCaseBinder.bind(useCase, null);
                    }
                }
            }
        });
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            UseCaseBinder.bind(useCase, null);
        }
        bound.clear();
    }
}
