/*
 * Main-thread runnable that passes a CoreResponse's data and a DetectionState's status to the
 * worker's callback, choosing the method by mode.
 */
package app.liveness;

import app.core.CoreResponse;

public final class SendTask implements Runnable {

    public final CoreResponse response;
    public final DetectionState request;
    public final DetectionWorker worker;

    public final int mode;

    public SendTask(final CoreResponse result, DetectionState task, DetectionWorker dw) {
        // The three-argument form always reports through sendResult.
        mode = 2;
        worker = dw;
        request = task;
        response = result;
    }

    public SendTask(DetectionWorker dw, final CoreResponse res, DetectionState task, int mode) {
        this.mode = mode;
        worker = dw;
        response = res;
        request = task;
    }

    @Override
    public final void run() {
        switch (mode) {

            // Mode 0 is the one AbortTask posts after an abort.
            case 0: {
                byte[] data = response.data;
                String status = request.statusText;
                worker.callback.uploadImage(status, data);
                break;
            }

            case 1: {
                byte[] data = response.data;
                String status = request.statusText;
                worker.callback.uploadFrame(status, data);
                break;
            }

            default: {
                // hints must hold at least one entry; the first is passed on as the quality
                // status.
                String qualityStatus = request.hints[0];
                byte[] data = response.data;
                String status = request.statusText;
                worker.callback.sendResult(data, qualityStatus, status);
                break;
            }

        }

        return;
    }
}
