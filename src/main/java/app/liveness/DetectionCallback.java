/*
 * Receiver of a DetectionWorker's output, called on the main-looper handler by NotifyTask and
 * SendTask.
 */
package app.liveness;

public interface DetectionCallback {

    void onPaused();
    void uploadFrame(String status, byte[] detectionData);
    void uploadImage(String status, byte[] data);
    void sendResult(byte[] imageData, String qualityStatus, String status);
    void sendSector(int newSector, byte[] detectionData);

}
