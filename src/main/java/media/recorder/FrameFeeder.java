/*
 * Runs one of two jobs chosen by the constructor. The one-argument form loops on the recorder's
 * readQueue, turning each frame file into a FrameData on frameQueue for encodeLoop, and stops
 * after several empty polls. The two-argument form is what encodeLoop posts to the main thread
 * once the video file is closed; it hands outputPath to the activity held in
 * recorder.pendingEncode and then clears that field.
 */
package media.recorder;

import app.emoji.Logger2;

import app.frame.FrameCallback;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import face.liveness.LivenessCaptureActivity2;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class FrameFeeder implements Runnable {
   // 0: notify that encoding finished, 1: read stored frames into the encoder queue
   public final int mode;
   public final VideoRecorder recorder;
   /**
    * Counts consecutive null polls in the reader loop and is reset to 0 whenever a path arrives.
    */
   public int emptyPolls;

   public FrameFeeder(VideoRecorder recorder) {
      this.mode = 1;
      this.recorder = recorder;
      this.emptyPolls = 0;
   }

   public FrameFeeder(VideoRecorder recorder, int emptyPolls) {
      this.mode = 0;
      this.recorder = recorder;
      this.emptyPolls = emptyPolls;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0: {
         Logger2.log("Notify encoder finished");
         FrameCallback callback = recorder.pendingEncode;
         if (callback != null) {
            String outputPath = recorder.outputPath;
            LivenessCaptureActivity2 activity = (LivenessCaptureActivity2)callback.second;
            String key = (String)callback.third;
            Logger2.log("Encoding finished, output file: " + outputPath);
            // If the activity is not mirrored and the stored value is not the key itself (for
            // example null), the path is stored under the key; otherwise the video is uploaded at
            // once with callback.first.
            String stored = (String)activity.result.get(key);
            if (!activity.isVideoMirrored() && (stored == null || !stored.equals(key))) {
               Logger2.log("Put video to queue");
               activity.result.put(key, outputPath);
            } else {
               activity.uploadLivenessVideo(callback.first, outputPath);
            }

            recorder.pendingEncode = null;
         }

         return;
      }
      default:
         while(true) {
            String path;
            try {
               Logger2.log("Poll new frame for read");
               path = (String)recorder.readQueue.poll(200L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
               Logger2.logError();
               path = null;
            }

            Logger2.log("New frame has polled for read");
            if (path == null) {
               // stop after several polls without a new frame
               if (this.emptyPolls++ > 5) {
                  Logger2.log("Finish frameReadRunnable");
                  return;
               }

               continue;
            }

            this.emptyPolls = 0;
            // file names look like Live_<time>_<rotation>_<mirrored>.nv21
            String[] pathParts = path.split("/");
            // For example, ".../Live_12345_1_false.nv21" becomes ["12345", "1", "false"], giving
            // time 12345, rotation 1 and mirrored false.
            String[] frameName = pathParts[pathParts.length - 1].replace("Live_", "").replace(".nv21", "").split("_");
            FrameData frame = new FrameData();
            frame.rotation = Integer.parseInt(frameName[1]);
            frame.mirrored = Boolean.parseBoolean(frameName[2]);
            frame.width = recorder.frameWidth;
            frame.height = recorder.frameHeight;
            frame.colorFormat = recorder.colorFormat;
            Long duration = (Long)recorder.fileTimes.get(path);
            frame.durationMs = duration != null ? duration.longValue() : 0L;

            try {
               long frameTime = Long.parseLong(frameName[0]);
               // Frames older than the last accepted one are dropped, while equal times pass; the
               // initial -1 lets the first frame through, and a malformed time also drops the
               // frame.
               if (frameTime < recorder.lastFrameTime) {
                  Logger2.log("skip frame: " + path);
                  continue;
               }

               recorder.lastFrameTime = frameTime;
            } catch (NumberFormatException e) {
               continue;
            }

            Logger2.log("read stored frame: ".concat(path));
            frame.data = s4_2.K0(new File(path));
            (new File(path)).delete();

            boolean queued = false;
            // put blocks while frameQueue holds 15 frames; an interrupt is logged and the put is
            // retried, so a frame that has been read is not lost.
            while (!queued) {
               try {
                  recorder.frameQueue.put(frame);
                  queued = true;
               } catch (InterruptedException e) {
                  Logger2.logError();
               }
            }

            recorder.readCount++;
            Logger2.log("read stored frame: added to queue, count = " + recorder.readCount);
         }
      }
   }
}
