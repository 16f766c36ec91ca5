/*
 * Base for a camera fragment that keeps camera settings and state in public fields for a subclass,
 * picks a capture size close to a target resolution, and maps the fragment lifecycle onto abstract
 * camera hooks. onCreateView calls setupViews before inflating the layout, and onResume calls
 * startPreview. onPause drops pending main-thread work, clears the preview flag, turns flash off,
 * closes the camera and removes any scheduled auto-focus runnable. The hosting activity must
 * implement CameraListener, since onAttach casts it; that reference is assigned under lock and
 * cleared in onDestroy.
 */
package app.camera;

import app.emoji.Logger2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solrero.midni.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseCameraFragment extends Fragment {
   public boolean capturing;
   public boolean flashAvailable;
   public androidx.activity.h_2 autoFocusRunnable;
   public float horizontalFov;
   public float focalLength;
   public boolean zoomSupported;
   public boolean previewActive;
   public View previewParent;
   public final float defaultScale = 1.0F;
   /**
    * Zoom ratios in percent, so 100 means no zoom; it stays empty until a subclass fills it.
    */
   public ArrayList zoomSteps = new ArrayList<>();
   public int lensFacing;
   public int targetWidth;
   public int targetHeight;
   public int maxZoomIndex;
   public int sizeMode;
   public int sensorOrientation;
   public int frameWidth;
   public int frameHeight;
   /**
    * Guards listener, which onAttach assigns while holding this lock.
    */
   public final Object lock;
   public CameraListener listener;
   public final Handler mainHandler;
   /**
    * -1 means no camera chosen yet, which leaves the subclass to pick one itself.
    */
   public int cameraId;
   public final Handler uiHandler;

   public BaseCameraFragment() {
      targetWidth = 1920;
      targetHeight = 1080;
      maxZoomIndex = 0;
      lock = new Object();
      mainHandler = new Handler(Looper.getMainLooper());
      cameraId = -1;
      sizeMode = 1;
      uiHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Keeps only sizes whose width/height ratio equals the target ratio exactly as floats, and
    * returns an exact target match at once; otherwise it narrows that list by sizeMode. For a
    * 1920*1080 target, 1280*720 gives the same float ratio and is kept, while 1440*1080 is
    * dropped.
    */
   public final Size chooseOptimalSize(Size[] choices) {
      Logger2.b("Getting best suitable size for video frames");
      float targetAspectRatio = (float)targetWidth / (float)targetHeight;
      ArrayList sizesWithCorrectAspect = new ArrayList();
      Logger2.b("List of available sizes: ");
      int length = choices.length;

      Size s;
      for(int i = 0; i < length; ++i) {
         s = choices[i];
         Logger2.b(s.getWidth() + "*" + s.getHeight());
         float sizeAspectRatio = (float)s.getWidth() / (float)s.getHeight();
         if (targetAspectRatio == sizeAspectRatio) {
            sizesWithCorrectAspect.add(s);
            if (s.getWidth() == targetWidth && s.getHeight() == targetHeight) {
               return s;
            }
         }
      }

      Iterator iterator = sizesWithCorrectAspect.iterator();

      s = null;

      // sizeMode 1 keeps the largest size, 2 the smallest, 3 stops before the first size below the
      // target, 4 returns the first size within the target; other modes keep the first size
      while(iterator.hasNext()) {
         Size size = (Size)iterator.next();
         // The first kept size seeds the choice; in mode 4 it is returned straight away when it
         // fits inside the target in both dimensions.
         if (s == null) {
            s = size;
            if (sizeMode == 4 && size.getWidth() <= targetWidth && size.getHeight() <= targetHeight) {
               return size;
            }
            continue;
         }

         int mode = sizeMode;
         if (mode == 1) {
            // Replaces the choice only when the new size is at least as large in both dimensions,
            // so a size that is wider but shorter leaves the choice unchanged.
            if (size.getHeight() >= s.getHeight() && size.getWidth() >= s.getWidth()) {
               s = size;
            }
         } else if (mode == 2) {
            if (size.getHeight() <= s.getHeight() && size.getWidth() <= s.getWidth()) {
               s = size;
            }
         } else if (mode == 3) {
            if (size.getWidth() < targetWidth || size.getHeight() < targetHeight) {
               return s;
            }

            s = size;
         } else if (mode == 4) {
            if (size.getWidth() <= targetWidth && size.getHeight() <= targetHeight) {
               return size;
            }

            s = size;
         }
      }

      // No size had the target ratio, so the first offered size is used; an empty array throws
      // here.
      if (s == null) {
         s = choices[0];
      }

      return s;
   }

   public abstract void lockFocus();

   public abstract void setFlashEnabled(boolean enabled);

   public abstract void setupViews();

   public abstract void startPreview();

   public abstract void closeCamera();

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      synchronized(lock){
         listener = (CameraListener)getActivity();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The fragment instance is retained across configuration changes, so fields such as cameraId
      // and zoomSteps outlive activity recreation.
      setRetainInstance(true);
      if (getArguments() != null) {
         // When there are arguments but no "cameraID" key, cameraId stays -1 for
         // auto-selection.
         cameraId = getArguments().getInt("cameraID", -1);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      setupViews();
      return inflater.inflate(R.layout.reg_fragment_camera2, container, false);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      listener = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Clears only what was queued on mainHandler; the auto-focus runnable sits on uiHandler, so
      // it is removed separately below.
      mainHandler.removeCallbacksAndMessages(null);
      previewActive = false;
      setFlashEnabled(false);
      closeCamera();
      Runnable flashRunnable = autoFocusRunnable;
      if (flashRunnable != null) {
         uiHandler.removeCallbacks(flashRunnable);
         autoFocusRunnable = null;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      startPreview();
   }
}
