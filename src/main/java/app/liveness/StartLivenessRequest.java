/*
 * Opens a liveness session. run posts a JSON body with the tag and session metadata to the v2
 * start endpoint, then turns the reply into a result object. That object carries either the
 * transaction id, tag and raw response, or a CaptureException. Every path ends in a single post of
 * that object to the handler, wrapped with the callback.
 */
package app.liveness;

import android.os.Handler;

import app.service.ResultCallback;
import capture.HttpResult;
import app.emoji.Logger2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import dispatch.RunnableCallback;

import face.error.CaptureException;

import face.capture.CaptureStatus;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartLivenessRequest implements Runnable {
    public final ResultCallback callback;
    public final LivenessResponseParser api;
    public final String tag;
    public final int sessionMode;
    public final int sessionOptions;
    public final Handler handler;

    public StartLivenessRequest(ResultCallback callback, LivenessResponseParser api, String tag, int sessionMode, int sessionOptions, Handler handler) {
        this.callback = callback;
        this.api = api;
        this.tag = tag;
        this.sessionMode = sessionMode;
        this.sessionOptions = sessionOptions;
        this.handler = handler;
    }

    @Override
    public void run() {
        String apiUrl = String.format("%s%s", this.api.baseUrl, "/api/v2/liveness/start");
        JSONObject metadata = z3_2.j(this.sessionMode, this.sessionOptions, null);

        String tag = this.tag;
        JSONObject body = new JSONObject();
        try {
            // A null tag is sent as an empty string, so the key is always present in the body.
            if (tag == null) {
                tag = "";
            }
            body.put("tag", tag);
            body.put("metadata", metadata);
        } catch (JSONException e) {
            Logger2.warn();
        }
        String bodyString = body.toString();

        // getBytes uses the platform default charset, which is UTF-8 on Android.
        HttpResult obj = this.api.post(apiUrl, Collections.singletonMap("Content-Type", "application/json"), bodyString.getBytes());
        com.google.firebase.messaging.q_2 result;
        if (obj.error == null) {
            String responseJson = (String) obj.body;
            result = new com.google.firebase.messaging.q_2(21);
            // An empty reply counts as a failure: the error is set, and a message text takes the
            // place of the raw response.
            if (responseJson == null || responseJson.isEmpty()) {
                result.d = new CaptureException(CaptureStatus.API_CALL_FAILED);
                result.c = "Response json is null or empty";
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // optString gives an empty string when a key is missing, so a reply without
                    // transactionId still counts as success, with an empty id.
                    result.a = jsonObject.optString("transactionId");
                    result.b = jsonObject.optString("tag");
                    result.c = responseJson;
                } catch (JSONException e2) {
                    // Malformed JSON sets only the error; no raw text or id is kept.
                    Logger2.warn();
                    result.d = new CaptureException(CaptureStatus.API_CALL_FAILED);
                }
            }
        } else {
            result = new com.google.firebase.messaging.q_2(21);
            // The transport error's message is kept in the CaptureException.
            String apiString = ((ApiError) obj.error).getMessage();
            result.d = new CaptureException(CaptureStatus.API_CALL_FAILED, apiString);
        }
        this.handler.post(new RunnableCallback(4, callback, result));
    }
}
