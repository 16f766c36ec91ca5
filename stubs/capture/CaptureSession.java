// Stand-in for CameraX's SynchronizedCaptureSession (renamed): finish() closes it; repository is
// the set of sessions it belongs to.
package capture;

import androidx.appcompat.widget.v_2;

public class CaptureSession {
    public final v_2 repository;
    public boolean finished;

    public CaptureSession(v_2 repository) {
        this.repository = repository;
    }

    public void finish() {
        finished = true;
    }
}
