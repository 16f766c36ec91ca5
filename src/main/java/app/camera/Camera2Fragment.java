/*
 * Camera2 implementation of the camera fragment: it opens a device, builds its preview and frame
 * outputs, and edits one repeating preview request for flash and focus. startPreview starts two
 * background handler threads, then opens the camera at once if the TextureView already has a
 * surface, or installs surfaceListener. openCameraDevice picks the camera, chooses the preview
 * size, creates a YUV ImageReader whose frames are delivered on cameraHandler, reads limits such
 * as zoom and field of view, and hands the device to cameraStateCallback. Flash and focus changes
 * set keys on previewRequestBuilder and resubmit it through updatePreview, and closeCamera
 * releases everything and stops both threads.
 */
package app.camera;

import androidx.core.content.ContextCompat;
import app.emoji.Logger2;
import app.listener.SurfaceListener;
import app.tasks.ControlTask;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.solrero.midni.R;

import java.util.ArrayList;

public class Camera2Fragment extends BaseCameraFragment {
   public Size previewSize;
   public View previewView;
   public int previewViewWidth;
   public int previewViewHeight;
   public int lightMode;
   public Handler cameraHandler;
   public Handler frameHandler;
   public HandlerThread cameraThread;
   public HandlerThread frameThread;
   public CameraManager cameraManager;
   public TextureView textureView;
   public CameraDevice cameraDevice;
   public CameraCaptureSession captureSession;
   public CaptureRequest.Builder previewRequestBuilder;
   public CameraCharacteristics cameraCharacteristics;
   public int recordingState;
   public int frameCount;
   public Surface previewSurface;
   public ImageReader imageReader;
   public int sensorOrientationCache;
   public long lastFrameTime;
   public static final int DEFAULT_FLAG = 0;
   public int afTriggerState;
   public boolean previewEnabled = true;
   public final ControlTask autoFocusTask = new ControlTask(this, 0);
   public Float focusDistance;
   public Float minFocusDistance;
   public Float maxFocusDistance;
   public Integer exposureCompensation;
   /**
    * Index into zoomSteps; closeCamera resets it to 0, which is the 100 (no zoom) entry.
    */
   public int zoomIndex = 0;
   public boolean isCapturing = false;
   public final SurfaceListener surfaceListener = new SurfaceListener(this, 2);
   public final CameraStateCallback cameraStateCallback = new CameraStateCallback(this);
   public final ImageAvailableHandler imageListener = new ImageAvailableHandler(this);
   public final CaptureResultHandler captureCallback = new CaptureResultHandler(this);

   /**
    * Does nothing while a device is open, while the fragment has no context, or when the camera
    * permission is not granted. Any exception, including a non-numeric camera id, is
    * caught and logged, and the camera stays closed.
    */
   public final void openCameraDevice() {
      if (cameraDevice == null && getContext() != null
              && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
         try {
            CameraCharacteristics characteristics;
            // With no chosen camera, ids are scanned in list order and the first back-facing one
            // is kept as cameraId, so later openings take the else branch and skip the scan.
            if (cameraId == -1) {
               String[] idList = cameraManager.getCameraIdList();
               int len = idList.length;
               characteristics = null;

               for(int i = 0; i < len; ++i) {
                  String id = idList[i];
                  characteristics = cameraManager.getCameraCharacteristics(id);
                  Integer faceDirection = characteristics.get(CameraCharacteristics.LENS_FACING);
                  if (faceDirection != null && faceDirection == CameraCharacteristics.LENS_FACING_BACK) {
                     cameraId = Integer.parseInt(id);
                     break;
                  }
               }
            } else {
               characteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            }

            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // lensFacing is 1 for a front lens and 0 for a back or external one.
            lensFacing = facing == CameraCharacteristics.LENS_FACING_FRONT ? 1 : 0;
            facing = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            Logger2.b("Hardware level (full == 1, legacy == 2, limited == 0): " + facing);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class));
            Logger2.b("Chosen size: " + previewSize.getWidth() + "*" + previewSize.getHeight());
            // The reader matches the preview size and holds at most three YUV_420_888 images at
            // once; its listener runs on cameraHandler, so startPreview creates that handler
            // before opening.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 3);
            imageReader.setOnImageAvailableListener(imageListener, cameraHandler);
            readCharacteristics(characteristics);

            // openCamera returns before the device is ready; the opened CameraDevice arrives later
            // on cameraHandler through cameraStateCallback.
            cameraManager.openCamera(String.valueOf(cameraId), cameraStateCallback, cameraHandler);
            View previewLayout = getView();
            if (previewLayout != null) {
               View maskView = previewLayout.findViewById(R.id.backgroundMaskView);
               if (maskView != null) {
                  maskView.setVisibility(View.INVISIBLE);
               }
            }
         } catch (Exception e) {
            Logger2.c();
         }
      }
   }

   /**
    * Submits the current builder as the repeating preview request, so a change to
    * previewRequestBuilder takes effect only after this call; it does nothing before both a
    * session and a builder exist.
    */
   public final void updatePreview() {
      if (captureSession != null && previewRequestBuilder != null) {
         try {
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler);
         } catch (CameraAccessException e) {
            Logger2.c();
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      cameraManager = (CameraManager)getActivity().getSystemService(Context.CAMERA_SERVICE);
   }

   /**
    * Stores flash availability (a missing value counts as false), the digital zoom steps, the
    * horizontal field of view and the focal length in base-class fields.
    */
   public final void readCharacteristics(CameraCharacteristics characteristics) {
      Boolean available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
      flashAvailable = available == null ? false : available;
      Integer maxRegionsAF = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
      if (maxRegionsAF != null) {
         maxRegionsAF.intValue();
      }

      float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
      boolean isAvailable = maxDigitalZoom > 1.0F;
      zoomSupported = isAvailable;
      if (isAvailable) {
         double maxZoom = maxDigitalZoom;

         // Get number of zoom steps
         int n_steps = (int)(Math.log(maxZoom + 1.0E-11D) * 20.0D / Math.log(2.0D));
         double zoom = 1.0D;
         // Get step scale factor
         double scale_factor = Math.pow(maxZoom, 1.0D / n_steps);
         Logger2.b("n_steps: " + n_steps);
         Logger2.b("scale_factor: " + scale_factor);
         zoomSteps = new ArrayList<>();
         zoomSteps.add(100);

         // Each step multiplies zoom by scale_factor, so for a maximum of 4 (factor 2^(1/20),
         // about 1.035) the list runs 100, 103, 107 and so on, giving 41 entries with the final
         // one and maxZoomIndex 40.
         for(int i = 0; i < n_steps - 1; ++i) {
            zoom *= scale_factor;
            zoomSteps.add((int)(zoom * 100.0D));
         }

         // The last entry comes from the reported maximum rather than the loop, so the top step is
         // exact; with a maximum below about 1.035, n_steps is 0, the loop is skipped and the list
         // is just 100 and this value.
         zoomSteps.add((int)(maxDigitalZoom * 100));
         maxZoomIndex = zoomSteps.size() - 1;
      }

      Range<Integer> minMaxExpCompensation = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
      minMaxExpCompensation.getLower().intValue();
      minMaxExpCompensation.getUpper().intValue();
      characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
      float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
      if (focalLengths != null && focalLengths.length > 0) {
         SizeF sensorSizef = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
         if (sensorSizef != null) {
            float sensorWidth = sensorSizef.getWidth();
            float sensorHeight = sensorSizef.getHeight();
            // Field of view from the first focal length is 2*atan(sensor width / (2*focal
            // length)); a 6.4 mm wide sensor behind a 4.0 mm lens gives 2*atan(0.8), about 77.3
            // degrees.
            float angleHor = (float)(Math.atan(sensorWidth / (2.0F * focalLengths[0])) * 2.0D);
            float angleVer = (float)(Math.atan(sensorHeight / (2.0F * focalLengths[0])) * 2.0D);
            horizontalFov = (float)Math.toDegrees(angleHor);
            Math.toDegrees(angleVer);
         }

         focalLength = focalLengths[0];
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      textureView = (TextureView)view.findViewById(R.id.texture);
      previewParent = view.findViewById(R.id.previewParent);
      textureView.post(new androidx.activity.h_2(this, 27));
   }

   @Override
   public final void startPreview() {
      // New threads are created on every resume and closeCamera, called from onPause, quits them,
      // so starts and closes must stay paired.
      cameraThread = new HandlerThread("camera_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
      cameraThread.start();
      cameraHandler = new Handler(cameraThread.getLooper());
      frameThread = new HandlerThread("frame_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
      frameThread.start();
      frameHandler = new Handler(frameThread.getLooper());
      // Without an available surface the camera is not opened here; surfaceListener is installed
      // on the TextureView to receive the surface.
      if (textureView.isAvailable()) {
         openCameraDevice();
      } else {
         textureView.setSurfaceTextureListener(surfaceListener);
      }

   }

   @Override
   public final void lockFocus() {
      // Does nothing before the preview request exists. A pending autoFocusRunnable is removed
      // first, so it cannot run after focus is reset.
      if (previewRequestBuilder != null) {
         Runnable runnable = autoFocusRunnable;
         if (runnable != null) {
            uiHandler.removeCallbacks(runnable);
            autoFocusRunnable = null;
         }

         // Cancels any running focus scan with one capture, then sets the trigger back to IDLE so
         // the repeating request does not resend the cancel, and finally switches to
         // continuous-picture auto-focus.
         previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
         CaptureRequest.Builder builder = previewRequestBuilder;
         if (builder != null && captureSession != null) {
            try {
               captureSession.capture(builder.build(), captureCallback, cameraHandler);
            } catch (CameraAccessException e) {
               Logger2.c();
            }
         }

         previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
         afTriggerState = CameraMetadata.CONTROL_AF_TRIGGER_IDLE;
         updatePreview();

         previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
         updatePreview();
      }
   }

   @Override
   public final void closeCamera() {
      // The session is stopped and closed before the device and reader are closed; a failure to
      // stop is printed and teardown continues.
      if (captureSession != null) {
         try {
            captureSession.stopRepeating();
         } catch (Exception e) {
            e.printStackTrace();
         }

         captureSession.close();
         captureSession = null;
      }

      if (previewRequestBuilder != null) {
         previewRequestBuilder.removeTarget(previewSurface);
         ImageReader reader = imageReader;
         if (reader != null) {
            previewRequestBuilder.removeTarget(reader.getSurface());
         }

         previewRequestBuilder = null;
         previewSurface = null;
      }

      cameraCharacteristics = null;
      CameraDevice device = cameraDevice;
      if (device != null) {
         device.close();
         cameraDevice = null;
      }

      ImageReader imageReader = this.imageReader;
      if (imageReader != null) {
         imageReader.close();
         this.imageReader = null;
      }

      Runnable flashRunnable = this.autoFocusRunnable;
      if (flashRunnable != null) {
         uiHandler.removeCallbacks(flashRunnable);
         this.autoFocusRunnable = null;
      }

      // textureView is used without a null check, so this method needs onViewCreated to have run
      // first.
      textureView.setVisibility(View.INVISIBLE);
      capturing = false;
      isCapturing = false;
      previewEnabled = true;
      // quitSafely lets messages already due finish before the looper ends; the handlers are set
      // to null so the next startPreview builds fresh ones.
      if (cameraHandler != null) {
         cameraThread.quitSafely();
         cameraThread = null;
         cameraHandler = null;
      }

      if (frameHandler != null) {
         frameThread.quitSafely();
         frameThread = null;
         frameHandler = null;
      }

      // Zoom and frame count start over for the next opening.
      zoomIndex = 0;
      frameCount = 0;
   }

   @Override
   public final void setupViews() {
   }

   @Override
   public final void setFlashEnabled(boolean enabled) {
      // Ignored unless the device has a flash, the preview is active and a session exists; TORCH
      // keeps the flash lit continuously through the repeating preview request.
      if (flashAvailable && previewActive && previewRequestBuilder != null && captureSession != null) {
         previewRequestBuilder.set(CaptureRequest.FLASH_MODE, enabled ? CaptureRequest.FLASH_MODE_TORCH :
                 CaptureRequest.FLASH_MODE_OFF);
         updatePreview();
      }

   }
}
