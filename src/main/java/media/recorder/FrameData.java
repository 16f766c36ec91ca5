/*
 * Holds one frame's bytes, orientation, size, color format and duration.
 */
package media.recorder;

public final class FrameData {
   public byte[] data;
   public int rotation;
   public boolean mirrored;
   public int width;
   public int height;
   public int colorFormat;
   public long durationMs;
}
