// Stand-in for Glide's standard GIF decoder (renamed gifdecoder.GifFrameDecoder): its buffers (the
// raw data, the block and pixel arrays, the scratch ints, the previous image), the current frame and
// header, and the provider whose pools its buffers come from and go back to.
package gifdecoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import listener.ConnectivityListener;

public class GifFrameDecoder {
    public ConnectivityListener bitmapProvider;
    public ByteBuffer rawData;
    public Object header;
    public Object currentFrame;
    public byte[] block;
    public byte[] mainPixels;
    public int[] mainScratch;
    public Bitmap previousImage;
}
