/*
 * Callback the hosting activity implements; BaseCameraFragment casts its activity to it in
 * onAttach.
 */
package app.camera;

public interface CameraListener {
   void onFlashToggled(boolean enabled);
}
