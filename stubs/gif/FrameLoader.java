// Stand-in for Glide's GIF frame loader (renamed gif.FrameLoader): the state the app's GIF resource
// reads and releases: the first frame and its size, the current, next and pending frame targets,
// the drawables listening for frames, the decoder, the pools and request manager.
package gif;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import pool.BitmapPool;

public class FrameLoader {
    public final List callbacks = new ArrayList();
    public Bitmap firstFrame;
    public int firstFrameSize;
    public BitmapPool bitmapPool;
    public RequestManager requestManager;
    public Object decoder;
    public boolean isRunning;
    public boolean isCleared;
    public FrameTarget current;
    public FrameTarget next;
    public FrameTarget pendingTarget;
}
