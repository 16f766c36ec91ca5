package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.RequestManager;

import gif.FrameLoader;
import gif.FrameTarget;
import gif.GifDrawable;

import gifdecoder.GifFrameDecoder;

import java.nio.ByteBuffer;
import java.util.List;

import listener.ConnectivityListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pool.ArrayPool;
import pool.BitmapPool;

@RunWith(RobolectricTestRunner.class)
public class TypedDrawableWrapperTest {

    @Test
    public void aRecycledGifHandsItsFramesAndBuffersBackToThePools() {
        ConnectivityListener provider = new ConnectivityListener();
        provider.arrayPool = new ArrayPool();
        provider.bitmapPool = new BitmapPool();
        GifFrameDecoder decoder = new GifFrameDecoder();
        decoder.bitmapProvider = provider;
        decoder.block = new byte[256];
        decoder.mainPixels = new byte[16];
        decoder.mainScratch = new int[400];
        decoder.rawData = ByteBuffer.allocate(4096);
        decoder.previousImage = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        FrameLoader loader = new FrameLoader();
        loader.decoder = decoder;
        loader.firstFrame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        loader.firstFrameSize = 1000;
        loader.bitmapPool = new BitmapPool();
        loader.requestManager = new RequestManager();
        loader.current = new FrameTarget();
        loader.current.resource = loader.firstFrame;
        GifDrawable gif = new GifDrawable(loader);
        loader.callbacks.add(gif);
        TypedDrawableWrapper resource = new TypedDrawableWrapper(gif, 1);

        assertEquals(1000 + 256 + 4096 + 400 * 4, resource.getSize());
        FrameTarget current = loader.current;
        Bitmap first = loader.firstFrame;
        resource.recycle();

        assertTrue(gif.isRecycled && loader.isCleared && loader.callbacks.isEmpty());
        assertEquals(List.of(first), loader.bitmapPool.bitmaps);
        assertNull(current.resource);
        assertNull(loader.current);
        assertEquals(List.of(decoder.block, decoder.mainScratch, decoder.mainPixels), provider.arrayPool.arrays);
        assertEquals(1, provider.bitmapPool.bitmaps.size());
        assertNull(decoder.rawData);
    }
}
