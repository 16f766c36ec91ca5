package camera;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A camera position marker and controller handle: the code a box edge stands for (ClientKeys:
 * 4 short, 5 long), and the executor controller work runs on.
 */
public class CameraController {
    public static final char[] chars = "0123456789ABCDEF".toCharArray();
    public final int code;
    // Image row of the point this marker stands for (a box edge's start or end).
    public float y;
    public final Executor executor = Executors.newSingleThreadExecutor();

    public CameraController(int code) {
        this.code = code;
    }
}
