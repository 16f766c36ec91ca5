// Stand-in for androidx.camera.core's ImageInfo: the rotation a camera frame needs to be upright.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
