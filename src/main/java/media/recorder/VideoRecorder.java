/*
 * Encodes NV21 frames into an H.264 MP4 file with MediaCodec and MediaMuxer. The constructor
 * prepares the output and frame directories, names the output file and picks the first AVC encoder
 * and a YUV420 color format for it. FrameFeeder turns frame file paths from readQueue into
 * FrameData on frameQueue, and encodeLoop, run through encodeRunnable, passes each one to
 * addFrame, which rotates, converts and queues the bytes and drains output through drainEncoder.
 * finishEncode moves frameIndex to finishing, after which encodeLoop ends the stream, closes codec
 * and muxer and posts a FrameFeeder to the main thread.
 */
package media.recorder;

import app.emoji.Logger2;

import android.graphics.ImageFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.h_2;

import app.frame.FrameCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import face.liveness.LivenessCaptureActivity2;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoRecorder {
   /**
    * Counts output buffers taken from the codec; addFrame drains until this catches up with
    * queuedFrames.
    */
   public int encodedCount;
   public MediaMuxer muxer;
   public MediaCodec codec;
   public int trackIndex;
   public Thread thread;
   public int sourceWidth;
   public int sourceHeight;
   public int frameWidth;
   public int frameHeight;
   public FrameCallback pendingEncode;
   public MediaCodec.BufferInfo bufferInfo;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public String outputPath;
   public int status;
   public long startTime;
   /**
    * Counts input buffers queued with frame data and is compared with encodedCount to tell how
    * much output is still due.
    */
   public int queuedFrames;
   public int skipCount;
   public int readCount;
   /**
    * Holds the time parsed from the last accepted frame file name and starts at -1; FrameFeeder
    * drops older frames.
    */
   public long lastFrameTime;
   /**
    * While this is not empty, encodeLoop keeps waiting for frames even after finishing was asked.
    */
   public final CopyOnWriteArrayList listeners;
   /**
    * Holds file paths of stored frames for FrameFeeder; it is bounded to 15 with fair ordering.
    */
   public final ArrayBlockingQueue readQueue;
   /**
    * Holds frames waiting for encodeLoop; with a bound of 15, FrameFeeder blocks when the encoder
    * falls behind.
    */
   public final ArrayBlockingQueue frameQueue;
   /**
    * Maps a frame file path to its duration in milliseconds.
    */
   public final HashMap fileTimes;
   public int segmentIndex;
   public int sampleCount;
   public final h_2 finishTask;
   public final String tempDir;
   public final List pendingPaths;
   public final boolean keepFrames;
   public boolean muxerStarted;
   public boolean started;
   public int formatChangeCount;
   public boolean flushing;
   public long presentationTimeUs;
   public final MediaCodecInfo encoderInfo;
   /**
    * FrameFeeder copies this into each FrameData, so addFrame converts to the format chosen here.
    */
   public final int colorFormat;
   public int videoWidth;
   public int videoHeight;
   public boolean swapDimensions;
   /**
    * Lifecycle value: 0 before encodeLoop, 1 running, 3 finishing, 4 done; it is volatile so that
    * finishEncode and encodeLoop see each other's writes.
    */
   public volatile int frameIndex;
   public final String outputDir;
   public volatile boolean stopped;
   public final Runnable encodeRunnable = new Runnable() {
      @Override
      public void run() {
         encodeLoop();
      }
   };

   /**
    * Only counters, queues, directories and the encoder and color-format choice are set here;
    * codec, muxer and bufferInfo stay null.
    */
   public VideoRecorder(LivenessCaptureActivity2 activity, String directory, boolean keepFrames) {
      MediaCodecInfo info = null;
      this.outputPath = null;
      int selectedFormat = 0;
      this.status = 0;
      this.startTime = 0L;
      this.queuedFrames = 0;
      this.skipCount = 0;
      this.readCount = 0;
      this.lastFrameTime = -1L;
      this.listeners = new CopyOnWriteArrayList<>();
      this.readQueue = new ArrayBlockingQueue<>(15, true);
      this.frameQueue = new ArrayBlockingQueue<>(15, true);
      this.fileTimes = new HashMap<>();
      this.segmentIndex = 0;
      this.sampleCount = 0;
      this.finishTask = new h_2(this, 29);
      this.outputDir = directory;
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SSS", Locale.getDefault());
      File outputDir = new File(directory);
      outputDir.mkdirs();
      // Frame files go under the app's files directory in <output dir
      // name>/TEMP/VideoFrames_<current millis>, giving each recorder its own folder.
      File frameDir = new File(activity.getFilesDir(), outputDir.getName() + "/TEMP/VideoFrames_" + System.currentTimeMillis());
      if (!frameDir.exists()) {
         frameDir.mkdirs();
      }

      this.tempDir = frameDir.getPath();
      this.pendingPaths = Collections.synchronizedList(new CopyOnWriteArrayList<>());
      this.keepFrames = keepFrames;
      this.outputPath = new File(outputDir, "recording_" + format.format(new Date(System.currentTimeMillis())) + ".mp4").getPath();
      this.muxerStarted = false;
      this.started = false;
      this.formatChangeCount = 0;
      this.flushing = false;
      this.presentationTimeUs = 0L;

      // pick the first encoder that supports H.264
      int codecCount = MediaCodecList.getCodecCount();
      search:
      for(int codecIndex = 0; codecIndex < codecCount; codecIndex++) {
         MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(codecIndex);
         if (codecInfo.isEncoder()) {
            String[] supportedTypes = codecInfo.getSupportedTypes();
            for(String type : supportedTypes) {
               if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                  info = codecInfo;
                  break search;
               }
            }
         }
      }

      // With no H.264 encoder, encoderInfo stays null and colorFormat falls back to
      // COLOR_FormatYUV420SemiPlanar.
      this.encoderInfo = info;
      if (this.encoderInfo != null) {
         MediaCodecInfo.CodecCapabilities capabilities = this.encoderInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
         int formatIndex = 0;

         while(true) {
            int[] colorFormats = capabilities.colorFormats;
            if (formatIndex >= colorFormats.length) {
               break;
            }

            int candidate = colorFormats[formatIndex];
            // Only formats numbered from COLOR_FormatYUV420Planar to
            // COLOR_FormatYUV420PackedSemiPlanar are accepted, and the first such entry in the
            // encoder's list wins; if none is found, selectedFormat stays 0.
            if (candidate < CodecCapabilities.COLOR_FormatYUV420Planar
                  || candidate > CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar || candidate < 0) {
               formatIndex++;
               continue;
            }

            if (candidate != CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar) {
               if (candidate != CodecCapabilities.COLOR_FormatYUV420Flexible) {
                  switch(candidate) {
                  case CodecCapabilities.COLOR_FormatYUV420Planar:
                     Logger2.log("COLOR_FormatYUV420Planar");
                     break;
                  case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                     Logger2.log("COLOR_FormatYUV420PackedPlanar");
                     break;
                  case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                     Logger2.log("COLOR_FormatYUV420SemiPlanar");
                     break;
                  default:
                     break;
                  }
               } else {
                  Logger2.log("COLOR_FormatYUV420Flexible");
               }
            } else {
               Logger2.log("COLOR_FormatYUV420PackedSemiPlanar");
            }

            selectedFormat = candidate;
            break;
         }
      } else {
         selectedFormat = CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
      }

      this.colorFormat = selectedFormat;
   }

   /**
    * Handles at most one output event per call, waiting up to 10 ms: a format change adds the
    * track and starts the muxer the first time, a data buffer is written (once the muxer has
    * started), released and counted, and a timeout does nothing.
    */
   public final void drainEncoder() {
      int encoderStatus = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000L);
      Logger2.log(new StringBuilder("Video encoderStatus = ").append(encoderStatus).append(", presentationTimeUs = ")
            .append(this.bufferInfo.presentationTimeUs).toString());
      if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
         MediaFormat outputFormat = this.codec.getOutputFormat();
         Logger2.log(String.format("output format changed. video format: %s", outputFormat.toString()));
         this.trackIndex = this.muxer.addTrack(outputFormat);
         if (++this.formatChangeCount == 1) {
            Logger2.log("started media muxer.");
            this.muxer.start();
            this.muxerStarted = true;
         }
      } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
         Logger2.log("no output from video encoder available");
      } else {
         ByteBuffer outputBuffer = this.codec.getOutputBuffer(encoderStatus);
         if (outputBuffer != null) {
            // Position and limit trim the buffer to the bytes that bufferInfo marks as valid.
            outputBuffer.position(this.bufferInfo.offset);
            outputBuffer.limit(this.bufferInfo.offset + this.bufferInfo.size);
            // Output that arrives before the muxer starts is still released and counted, but it is
            // not written.
            if (this.muxerStarted) {
               this.muxer.writeSampleData(this.trackIndex, outputBuffer, this.bufferInfo);
            }

            this.codec.releaseOutputBuffer(encoderStatus, false);
            this.encodedCount++;
         } else {
            Logger2.log("encoderOutputBuffer " + encoderStatus + " was null");
         }
      }
   }

   /**
    * The divisor is chosen from sourceWidth + sourceHeight: 1920 + 1080 = 3000 gives 1, 2560 +
    * 1440 = 4000 gives 2, and 4000 + 3000 = 7000 gives 4.
    */
   public final int getScaleDivisor() {
      int size = this.sourceWidth + this.sourceHeight;
      return size <= 3000 ? 1 : size <= 5000 ? 2 : 4;
   }

   /**
    * Rotates the frame, converts it to colorFormat, queues it at the current presentation time,
    * then drains output. If no input buffer frees up within 10 ms, the frame is dropped but
    * draining still runs.
    */
   public final void addFrame(FrameData frame) {
      if (!this.started) {
         Logger2.log("already finished. can't add Frame");
      } else {
         int inputIndex = this.codec.dequeueInputBuffer(10000L);
         if (inputIndex >= 0) {
            byte[] data = frame.data;
            int rotation = frame.rotation;
            int uvIndex = 0;
            // Rotation 0 picks one of the two 90-degree branches by the mirrored flag, rotation 1
            // turns the frame by 180 degrees, and any other value leaves the bytes unchanged.
            if (rotation != 0) {
               if (rotation == 1) {
                  // rotate by 180 degrees
                  int pixelCount = frame.width * frame.height;
                  int total = pixelCount * 3 / 2;
                  byte[] rotated = new byte[total];
                  int out = 0;
                  for(int index = pixelCount - 1; index >= 0; index--) {
                     rotated[out] = data[index];
                     out++;
                  }

                  // Chroma pairs are taken from the end, but each pair keeps its byte order, so V
                  // stays before U; for a 4x2 frame, pixelCount is 8, total is 12, and pairs
                  // (10,11) then (8,9) are copied.
                  for(int index = total - 1; index >= pixelCount; index -= 2) {
                     int next = out + 1;
                     rotated[out] = data[index - 1];
                     out += 2;
                     rotated[next] = data[index];
                  }

                  data = rotated;
               }
            } else if (frame.mirrored) {
               // rotate by 90 degrees counterclockwise
               int width = frame.width;
               int height = frame.height;
               int pixelCount = width * height;
               byte[] rotated = new byte[pixelCount * 3 / 2];
               int column = width - 1;
               int out = 0;
               // Luma is read column by column from the right edge, top to bottom, so for width 4
               // and height 2 the first bytes are data[3] then data[7].
               for(int x = column; x >= 0; x--) {
                  int rowOffset = 0;
                  for(int y = 0; y < height; y++) {
                     rotated[out] = data[rowOffset + x];
                     out++;
                     rowOffset += width;
                  }
               }

               int uvOut = pixelCount;
               for(; column > 0; column -= 2) {
                  int rowOffset = pixelCount;
                  for(int y = 0; y < height / 2; y++) {
                     rotated[uvOut] = data[column - 1 + rowOffset];
                     rotated[uvOut + 1] = data[rowOffset + column];
                     uvOut += 2;
                     rowOffset += width;
                  }
               }

               data = rotated;
            } else {
               // rotate by 90 degrees clockwise
               int width = frame.width;
               int height = frame.height;
               int pixelCount = width * height;
               int total = pixelCount * 3 / 2;
               byte[] rotated = new byte[total];
               int out = 0;
               // Each source column, read bottom to top, becomes an output row; for a 4x2 frame
               // the first bytes are data[4] then data[0].
               for(int x = 0; x < width; x++) {
                  for(int y = height - 1; y >= 0; y--) {
                     rotated[out] = data[y * width + x];
                     out++;
                  }
               }

               // Chroma fills the buffer backwards from the rightmost pair, and each pair still
               // lands as V then U.
               int uvOut = total - 1;
               for(int x = width - 1; x > 0; x -= 2) {
                  for(int y = 0; y < height / 2; y++) {
                     int rowStart = y * width + pixelCount;
                     rotated[uvOut] = data[rowStart + x];
                     rotated[uvOut - 1] = data[x - 1 + rowStart];
                     uvOut -= 2;
                  }
               }

               data = rotated;
            }

            // Rotation keeps width times height unchanged, so the sizes below hold in both
            // orientations.
            int pixelCount = frame.width * frame.height;
            // NV21 uses 12 bits per pixel, so a 640x480 frame needs 460800 bytes.
            byte[] converted = new byte[ImageFormat.getBitsPerPixel(ImageFormat.NV21) * pixelCount / 8];
            int targetFormat = frame.colorFormat;
            if (targetFormat == CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
               z3_2.d(data, frame.width, frame.height, converted);
               data = converted;
            } else if (targetFormat == CodecCapabilities.COLOR_FormatYUV420Planar
                  || targetFormat == CodecCapabilities.COLOR_FormatYUV420PackedPlanar) {
               // NV21 to planar: copy luma, then split interleaved VU into U and V planes
               int lumaSize = frame.width * frame.height;
               System.arraycopy(data, 0, converted, 0, lumaSize);
               while(true) {
                  // For a 4x4 frame, lumaSize is 16 and planeSize is 4; uvIndex 0 reads V at
                  // data[16] and U at data[17], putting U at converted[16] and V at converted[20].
                  int planeSize = lumaSize / 4;
                  if (uvIndex >= planeSize) {
                     break;
                  }

                  int source = uvIndex * 2 + lumaSize;
                  converted[lumaSize + uvIndex] = data[source + 1];
                  converted[planeSize + lumaSize + uvIndex] = data[source];
                  uvIndex++;
               }

               data = converted;
            } else if (targetFormat == CodecCapabilities.COLOR_FormatYUV420Flexible) {
               data = converted;
            }

            if (data == null) {
               return;
            }

            ByteBuffer inputBuffer;
            try {
               inputBuffer = this.codec.getInputBuffer(inputIndex);
            } catch (IllegalStateException e) {
               Logger2.logError();
               inputBuffer = null;
            }

            if (inputBuffer != null) {
               inputBuffer.clear();
               inputBuffer.put(data);
               this.codec.queueInputBuffer(inputIndex, 0, data.length, this.presentationTimeUs, 0);
               this.queuedFrames++;
               // A 40 ms duration adds 40000 µs to the timestamp.
               long currentTime = this.presentationTimeUs;
               long durationMs = frame.durationMs;
               // default to about 30 fps when no duration is known
               this.presentationTimeUs = currentTime + (durationMs == 0L ? 33333L : durationMs * 1000L);
            }
         }

         // Blocks until each queued frame has produced an output buffer; format-change and timeout
         // results do not count, so polling goes on in 10 ms steps.
         while(this.queuedFrames > this.encodedCount) {
            this.drainEncoder();
         }
      }
   }

   /**
    * The encode thread: marks the recording as running (frameIndex 1), encodes every frame the
    * feeder queues, and once finishing is asked (frameIndex 3) and no frame is left, ends the
    * stream, closes codec and muxer (frameIndex 4) and reports the file on the main thread.
    */
   public final void encodeLoop() {
      // Marks the loop as running so that finishEncode can move it to 3.
      frameIndex = 1;
      int idlePolls = 0;
      while (true) {
         FrameData frame;
         try {
            // The 100 ms timeout lets the loop recheck its end condition while no frames arrive.
            frame = (FrameData) frameQueue.poll(100L, java.util.concurrent.TimeUnit.MILLISECONDS);
         } catch (InterruptedException e) {
            break;
         }
         if (frame != null) {
            // Without a codec, frames are taken off the queue and dropped.
            if (codec != null) {
               addFrame(frame);
            }
            continue;
         }
         // Frames still being written or read are waited for only while their threads run.
         if (frameIndex >= 3 && listeners.isEmpty() && (readQueue.isEmpty() || ++idlePolls > 20)) {
            break;
         }
      }
      started = false;
      if (codec != null) {
         try {
            // End of stream is signalled with an empty buffer; if no input buffer is free within
            // 10 ms, the codec is stopped without it.
            int inputIndex = codec.dequeueInputBuffer(10000L);
            if (inputIndex >= 0) {
               codec.queueInputBuffer(inputIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            // Ten drain calls at most bound the final wait to about 100 ms.
            for (int i = 0; i < 10 && queuedFrames > encodedCount; i++) {
               drainEncoder();
            }
            // Nested finally blocks release the codec and muxer even when stop throws, and a
            // RuntimeException is only logged, so the notification below still runs.
            try {
               codec.stop();
            } finally {
               codec.release();
               try {
                  if (muxerStarted) {
                     muxer.stop();
                  }
               } finally {
                  if (muxer != null) {
                     muxer.release();
                  }
               }
            }
         } catch (RuntimeException e) {
            Logger2.error("Video encoder finish failed: " + e);
         }
      }
      // The done state and status 3 are set before the main-thread FrameFeeder hands over
      // outputPath.
      frameIndex = 4;
      status = 3;
      handler.post(new FrameFeeder(this, 0));
   }

   /** Asks the encode thread to finish once the frames already stored are encoded. */
   public final void finishEncode() {
      // Only a running loop moves to finishing; a call made before encodeLoop starts, or after it
      // ends, does nothing.
      if (frameIndex == 1) {
         frameIndex = 3;
      }
   }
}
