/*
 * Runnable that does one of two jobs on a DetectionWorker, chosen by action. Action 0 aborts the
 * core session. It first waits on resumeLatch while frame processing is paused, then pauses the
 * worker and sends an abort request through s4_2.a. It posts the outcome to the worker's
 * main-looper handler, either as a NotifyTask or as a SendTask. Any other action copies the
 * worker's targetSector into the capture activity and raises SECTOR_CHANGED.
 */
package app.liveness;

import enums.CaptureEvent;
import face.liveness.LivenessCaptureActivity2;
import app.emoji.Logger2;
import app.core.CoreResponse;

import androidx.recyclerview.widget.h0_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import java.util.concurrent.CountDownLatch;

public final class AbortTask implements Runnable {

    public final DetectionWorker detector;
    /**
     * 0 selects the abort path; every other value selects the sector change.
     */
    public final int action;

    public AbortTask(DetectionWorker detector, int what) {
        this.action = what;
        this.detector = detector;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0:
                DetectionWorker worker = this.detector;

                // Wait until the frame currently being processed is finished. The check and the
                // latch are made under the worker's lock, which resumeDetection also takes, so a
                // resume cannot fall between them and leave the latch uncounted.
                CountDownLatch latch = null;
                synchronized (worker) {
                    if (worker.paused) {
                        latch = worker.resumeLatch = new CountDownLatch(1);
                    }
                }
                if (latch != null) {
                    boolean fail = false;
                    try {
                        Logger2.log("Waiting when frame detection complete...");
                        latch.await();
                    } catch (InterruptedException e) {
                        fail = true;
                    }
                    if (fail) {
                        Logger2.logError();
                    }
                }

                Logger2.log("Set detector on pause before abort operation");
                // Marking the worker paused after the wait keeps detection held while the abort
                // request runs, and restarts the lastTimeMillis timer.
                worker.pauseDetection();

                Logger2.log("Run abourt operation");

                // Stays null when s4_2.a is unset, and then nothing is posted to the callback.
                CoreResponse result = null;

                Logger2.log("abort session");
                h0_2 core = s4_2.a;
                if (core != null) {

                    String request = "{\"abortSession\": true}";
                    Logger2.log(String.format("params: %s", request));

                    long start = System.currentTimeMillis();
                    result = s4_2.a.f(request, 3, null);
                    long elapsed = System.currentTimeMillis() - start;


                    Logger2.log(String.format("Core process time %s ms", elapsed));
                    String s = result.toString();
                    Object[] resultArgs = new Object[1];
                    // Results over 3000 characters are cut to their first 3000 for the log;
                    // shorter ones pass the response itself, which %s renders through toString.
                    if(s.length() > 3000) {
                        resultArgs[0] = s.substring(0, 3000);
                    }
                    else {
                        resultArgs[0] = result;
                    }

                    Logger2.log(String.format("Result abort session: %s", resultArgs));


                }

                if (result != null) {
                    // A null state means the body yields no DetectionState, so the callback only
                    // hears onPaused; otherwise the data and status go out through uploadImage,
                    // which is mode 0.
                    DetectionState state = z3_2.g(result.body);
                    if (state == null) {
                        worker.handler.post(new NotifyTask(worker.callback, 0));
                    } else {
                        worker.handler.post(new SendTask(worker, result, state, 0));
                    }
                }

                break;

            default:
                DetectionWorker detectionWorker = this.detector;

                int sector = detectionWorker.targetSector;

                // callback must be a LivenessCaptureActivity2 here, or the cast throws
                // ClassCastException.
                LivenessCaptureActivity2 activity = (LivenessCaptureActivity2) detectionWorker.callback;
                Logger2.log("Target sectore changed from " + activity.sectorIndex + " to " + sector);
                activity.sectorIndex = sector;
                activity.viewBindings.faceAreaView.setTargetSector(sector);
                // The counter is zeroed before SECTOR_CHANGED is raised, so the activity sees it
                // reset when it handles the event.
                activity.frameCounter2 = 0;


                activity.setSessionState(CaptureEvent.SECTOR_CHANGED);

                break;

        }

        return;
    }
}
