// Part of the CameraX stand-in: lets ProcessCameraProvider (another package) bind a use case to a camera.
package androidx.camera.core;

public final class UseCaseBinder {

    private UseCaseBinder() {
    }

    public static void bind(UseCase useCase, Camera camera) {
        useCase.bindTo(camera);
    }
}
