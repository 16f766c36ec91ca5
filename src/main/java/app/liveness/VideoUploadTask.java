/*
 * Uploads a recorded liveness video once, then deletes the local file. The request URL depends on
 * whether a transaction id exists: with one it targets the v2 video endpoint, and without one it
 * targets /api/liveness keyed by tag and try id. When the session holds a completion listener and
 * a transaction id is set, the listener is told whether the server answered with a 2xx status.
 */
package app.liveness;

import capture.HttpResult;
import app.emoji.Logger2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import video.VideoEncoderCompletion;

import java.io.File;
import java.util.Collections;

public final class VideoUploadTask implements Runnable {
    public final CaptureRequest2 session;
    public final File videoFile;
    public final int recordingReason;
    public final boolean isLegacy;
    public final String transactionId;
    public final String tag;
    public final int tryId;

    public VideoUploadTask(CaptureRequest2 session, File videoFile, int recordingReason, boolean isLegacy, String transactionId, String tag, int tryId) {
        this.session = session;
        this.videoFile = videoFile;
        this.recordingReason = recordingReason;
        this.isLegacy = isLegacy;
        this.transactionId = transactionId;
        this.tag = tag;
        this.tryId = tryId;
    }

    @Override
    public void run() {
        CaptureRequest2 session = this.session;
        File file = this.videoFile;
        // A missing file means no request, no deletion and no callback.
        if (file.exists()) {

            String recordingReason;
            // Maps the reason code to the label sent to the server; codes outside 0 to 3 become
            // "unknown".
            switch(this.recordingReason) {
                case 0:
                    recordingReason = "default";
                    break;
                case 1:
                    recordingReason = "aborted";
                    break;
                case 2:
                    recordingReason = "timeout";
                    break;
                case 3:
                    recordingReason = "inactive";
                    break;
                default:
                    recordingReason = "unknown";
                    break;
            }
            
            
            String requestUrl;
            String reason = recordingReason;
            if (!this.isLegacy) {
                // For example, reason 2 with isLegacy false sends "liveness_timeout", while a
                // legacy upload sends plain "timeout".
                reason = "liveness_".concat(reason);
            }
            if (this.transactionId == null) {
                // In this form the reason travels as the tag parameter and this.tag as id; neither
                // value is URL-encoded.
                requestUrl = String.format("%s%s?tag=%s&id=%s&try_id=%s", session.baseUrl, "/api/liveness", reason, this.tag, this.tryId);
            } else {
                requestUrl = String.format("%s%s?transactionId=%s&tag=%s", session.baseUrl, "/api/v2/liveness/video", this.transactionId, reason);
            }

            byte[] data = s4_2.K0(file);
            HttpResult result = session.post(requestUrl, Collections.singletonMap("Content-Type", "video/mp4"), data);

            Throwable e = (ApiError) result.error;


            boolean b = true;
            Logger2.debug(String.format("Liveness video has been uploaded, response: %s | error: %s", (String) result.body, e == null ? "null" : e.getMessage()));
            // The file is deleted whatever the response, so a failed upload cannot be retried from
            // it.
            file.delete();
            StringBuilder append = new StringBuilder("videoEncoderCompletion is null: ");
            VideoEncoderCompletion videoEncoderCompletion = session.listener;
            Logger2.debug(append.append(videoEncoderCompletion == null).toString());
            if (!(videoEncoderCompletion == null || this.transactionId == null)) {
                Logger2.debug("send IVideoEncoderCompletion callback");
                int code =  (result).statusCode;
                // Success means a status from 200 to 299. For example, 204 reports true, while 302
                // or 500 report false.
                if (200 > code || code >= 300) {
                    b = false;
                }
                videoEncoderCompletion.onVideoRecorded(this.transactionId, b);
            }
        }
    }
}
