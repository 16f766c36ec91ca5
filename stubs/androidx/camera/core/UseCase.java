// Stand-in for androidx.camera.core's UseCase: what a camera provider binds to a lifecycle (a preview,
// an image analysis).
package androidx.camera.core;

public abstract class UseCase {
}
