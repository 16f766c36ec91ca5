/*
 * Wraps a drawable with a type code that chooses how it is prepared, measured and released.
 * recycle() and getSize() treat type 0 as a plain drawable and any other value as a GifDrawable,
 * whose frame loader and decoder hold pooled bitmaps and arrays. initialize() readies the first
 * bitmap for drawing. getSize() estimates the bytes held. recycle() stops the animation and hands
 * every buffer back to its pool.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import listener.ConnectivityListener;

import gif.FrameLoader;
import gif.FrameTarget;
import gif.GifDrawable;

import gifdecoder.GifFrameDecoder;

import com.bumptech.glide.RequestManager;

import pool.ArrayPool;
import pool.BitmapPool;

public final class TypedDrawableWrapper extends DrawableWrapper {
    public final int type;

    public TypedDrawableWrapper(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    @Override
    public final void initialize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        // Type 1 is cast straight to GifDrawable. Every other type, including 0, checks the
        // runtime class: it prepares a BitmapDrawable's bitmap or a GifDrawable's first frame, and
        // does nothing for any other drawable.
        switch (type) {
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                break;
            default:
                if (!(drawable instanceof BitmapDrawable)) {
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                        break;
                    }
                } else {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    break;
                }
                break;
        }
    }

    @Override
    public final void recycle() {
        // A type 0 drawable owns no pooled loader or decoder state, so there is nothing to
        // release.
        switch (this.type) {
            case 0:
                return;
            default:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                // The animation is stopped and marked recycled before its loader state is torn
                // down.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                FrameLoader state = gifDrawable.state.frameLoader;
                state.callbacks.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // second recycle finds null and cannot put the same bitmap twice.
                    state.bitmapPool.put(bitmap);
                    state.firstFrame = null;
                }
                state.isRunning = false;
                FrameTarget currentTarget = state.current;
                RequestManager requestManager = state.requestManager;
                // The current, next and pending frame targets are each cleared through the request
                // manager and then nulled; any that is already null is skipped.
                if (currentTarget != null) {
                    requestManager.clear(currentTarget);
                    state.current = null;
                }
                FrameTarget nextTarget = state.next;
                if (nextTarget != null) {
                    requestManager.clear(nextTarget);
                    state.next = null;
                }
                FrameTarget pendingTarget = state.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    state.pendingTarget = null;
                }
                GifFrameDecoder decoder = (GifFrameDecoder) state.decoder;
                decoder.currentFrame = null;
                byte[] block = decoder.block;
                ConnectivityListener provider = decoder.bitmapProvider;
                // The decoder's arrays go back to the array pool taken from its bitmap provider.
                // When that pool is null the arrays are just dropped.
                if (block != null) {
                    ArrayPool blockPool = (ArrayPool) provider.arrayPool;
                    if (blockPool != null) {
                        blockPool.put(block);
                    }
                }
                int[] scratch = decoder.mainScratch;
                if (scratch != null) {
                    ArrayPool scratchPool = (ArrayPool) provider.arrayPool;
                    if (scratchPool != null) {
                        scratchPool.put(scratch);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) provider.bitmapPool).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.header = null;
                byte[] mainPixels = decoder.mainPixels;
                if (mainPixels != null) {
                    ArrayPool pixelPool = (ArrayPool) provider.arrayPool;
                    if (pixelPool != null) {
                        pixelPool.put(mainPixels);
                    }
                }
                // isCleared is set only after every buffer has been returned.
                state.isCleared = true;
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch (type) {
            case 0:
                // Assumes 4 bytes per pixel, with 1 as the floor. For example, 100x50 gives 20000.
                // A drawable reporting -1 for one dimension and 100 for the other gives -400,
                // which becomes 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                FrameLoader state = ((GifDrawable) drawable).state.frameLoader;
                GifFrameDecoder decoder = (GifFrameDecoder) state.decoder;
                int length = state.firstFrameSize;
                int length2 = decoder.block.length;
                int limit = length2 + decoder.rawData.limit();
                int[] scratch = decoder.mainScratch;
                // Sums the first frame size, block length, raw data limit and 4 bytes per scratch
                // int. For example, 40000 + 256 + 10000 + 10000*4 = 90256.
                return (scratch.length * 4) + limit + length;
        }
    }
}
