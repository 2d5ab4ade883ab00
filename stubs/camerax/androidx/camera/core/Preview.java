// Stand-in for CameraX's Preview: the preview use case; its surface provider (a PreviewView) is told when the
// camera it is bound to starts and stops.
package androidx.camera.core;

public final class Preview extends UseCase {

    /** Where the preview frames go: here told which camera feeds it, or null when none does. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Camera camera);
    }

    private final int targetAspectRatio;
    private SurfaceProvider surfaceProvider;

    private Preview(Builder builder) {
        targetAspectRatio = builder.targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && camera != null) {
            surfaceProvider.onSurfaceRequested(camera);
        }
    }

    @Override
    void bindTo(Camera camera) {
        super.bindTo(camera);
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera);
        }
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview(this);
        }
    }
}
