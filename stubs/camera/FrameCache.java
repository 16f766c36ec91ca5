// Stand-in for CameraX's CameraSelector (renamed camera.FrameCache): a lens facing (1 back, 0 front).
// verify fails when no camera in the set has this facing; a camera is described by its own selector.
package camera;

import java.util.Objects;
import java.util.Set;

public class FrameCache {
    public static final FrameCache BACK = new FrameCache(1);
    public static final FrameCache FRONT = new FrameCache(0);

    private final Integer lensFacing;

    public FrameCache(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer lensFacing() {
        return lensFacing;
    }

    public void verify(Set cameras) {
        for (Object camera : cameras) {
            if (camera instanceof FrameCache && Objects.equals(((FrameCache) camera).lensFacing, lensFacing)) {
                return;
            }
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
