// Stand-in for CameraX's UseCase: what is bound to the camera (preview, capture); it knows the camera once bound.
package androidx.camera.core;

public abstract class UseCase {

    Camera camera;

    void bindTo(Camera camera) {
        this.camera = camera;
    }
}
