package app.common;

import java.util.Set;

/** The cameras a camera repository knows, by id. */
public interface CameraInfoSource {
    Set cameraIds();
}
