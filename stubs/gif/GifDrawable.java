// Stand-in for Glide's GifDrawable (renamed gif.GifDrawable): a drawable fed by a frame loader (in
// state); stop ends its animation and takes it off the loader's listeners; draw shows the first frame.
package gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable {
    public final GifState state;
    public boolean isRunning;
    public boolean isRecycled;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(FrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    public void stop() {
        isRunning = false;
        state.frameLoader.callbacks.remove(this);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isRecycled && state.frameLoader.firstFrame != null) {
            canvas.drawBitmap(state.frameLoader.firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /** The drawable's shared state: its frame loader. */
    public static final class GifState {
        public final FrameLoader frameLoader;

        public GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
