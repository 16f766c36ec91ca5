/*
 * Base activity for video capture that keeps the window in sticky immersive full-screen mode,
 * listens for a "finishActivity" broadcast while in the foreground, and can mark its VideoRecorder
 * as finished. registerFinishReceiver, unregisterFinishReceiver and releaseLocalization each call
 * the matching super lifecycle method, so a subclass should call them from onResume, onPause and
 * onDestroy.
 */
package app.camera;

import app.emoji.Logger2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import com.ralnevio.common.LocalizationCallbacks;

import androidx.appcompat.app.AppCompatActivity;
import app.common.EventReceiver;
import media.recorder.VideoRecorder;

import java.util.Iterator;

public abstract class BaseVideoActivity extends AppCompatActivity {
   /** Full-screen immersive mode: bars hidden, content laid out behind them. */
   private static final int IMMERSIVE_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
         | View.SYSTEM_UI_FLAG_FULLSCREEN
         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
   public long startTime;
   /**
    * Receiver registered for the finishActivity action on resume and unregistered on pause.
    */
   public final EventReceiver finishReceiver = new EventReceiver(this, 4);
   public Camera2Fragment cameraFragment;
   public int frameCounter = 0;
   public boolean encodeFinished = false;
   public VideoRecorder videoEncoder;
   public int lastCameraId = -1;
   public LocalizationCallbacks localizationCallbacks;

   public final void finishVideoEncode() {
      Logger2.b("Complete video encode");
      VideoRecorder encoder = videoEncoder;
      if (encoder != null) {
         int segmentsCount = frameCounter;
         Logger2.b("finish video encode");
         // Acts only when the encoder's frameIndex is 1: it then records frameCounter as
         // segmentIndex and moves frameIndex to 3; any other state is left alone.
         if (encoder.frameIndex == 1) {
            encoder.segmentIndex = segmentsCount;
            encoder.frameIndex = 3;
         }
      }
   }

   public final void releaseLocalization() {
      super.onDestroy();
      localizationCallbacks = null;
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      handleWindowFocus(hasFocus);
   }

   public final void unregisterFinishReceiver() {
      super.onPause();
      try {
         // unregisterReceiver throws when the receiver is not registered, so swallowing the
         // exception makes a pause without a prior registration harmless.
         unregisterReceiver(finishReceiver);
      } catch (Exception e) {
      }

   }

   public final void registerFinishReceiver() {
      super.onResume();
      View decorView = getWindow().getDecorView();
      if (decorView != null) {
         // The same flags are applied again whenever window focus returns, so the bars are hidden
         // again after the activity comes back.
         decorView.setSystemUiVisibility(IMMERSIVE_UI_FLAGS);
      }

      IntentFilter filter = new IntentFilter();
      // A set of action names feeds the filter; here it holds the single action finishActivity.
      StringSet intents = new StringSet();
      intents.add("finishActivity");
      Iterator iterator = intents.iterator();

      while(iterator.hasNext()) {
         filter.addAction((String)iterator.next());
      }

      // From API 33 the flags form is used, so other apps cannot send to this receiver.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
      } else {
         registerReceiver(finishReceiver, filter);
      }

   }

   public final void handleWindowFocus(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      if (hasFocus) {
         View decorView = getWindow().getDecorView();
         if (decorView != null) {
            decorView.setSystemUiVisibility(IMMERSIVE_UI_FLAGS);
         }
      }

   }
}
