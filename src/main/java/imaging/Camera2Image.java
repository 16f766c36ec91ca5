package imaging;

import java.nio.ByteBuffer;

/**
 * A camera frame copied out of a YUV_420_888 image: the Y plane and the V plane (whose pixel stride
 * of 2 interleaves V and U, as NV21 does), with their strides. toNv21 packs it as width x height
 * NV21.
 */
public final class Camera2Image {
    public final int width;
    public final int height;
    public final int ySize;
    public final int uvSize;
    public final int yRowStride;
    public final int vRowStride;
    public final int vPixelStride;
    public final ByteBuffer yPlane;
    public final ByteBuffer vuPlane;

    public Camera2Image(int width, int height, int ySize, int uvSize, int yRowStride, int vRowStride, int vPixelStride,
            ByteBuffer yPlane, ByteBuffer vuPlane) {
        this.width = width;
        this.height = height;
        this.ySize = ySize;
        this.uvSize = uvSize;
        this.yRowStride = yRowStride;
        this.vRowStride = vRowStride;
        this.vPixelStride = vPixelStride;
        this.yPlane = yPlane;
        this.vuPlane = vuPlane;
    }

    public static ByteBuffer copyBuffer(ByteBuffer source) {
        ByteBuffer copy = ByteBuffer.allocate(source.remaining());
        copy.put(source.duplicate());
        copy.flip();
        return copy;
    }

    public byte[] toNv21() {
        byte[] out = new byte[ySize + 2 * uvSize];
        for (int row = 0; row < height; row++) {
            int from = row * yRowStride;
            int n = Math.min(width, yPlane.limit() - from);
            if (n > 0) {
                yPlane.position(from);
                yPlane.get(out, row * width, n);
            }
        }
        int o = ySize;
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int v = row * vRowStride + col * vPixelStride;
                out[o++] = v < vuPlane.limit() ? vuPlane.get(v) : 0;
                out[o++] = v + 1 < vuPlane.limit() ? vuPlane.get(v + 1) : 0;
            }
        }
        yPlane.rewind();
        return out;
    }
}
