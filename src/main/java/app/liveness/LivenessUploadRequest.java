/*
 * Performs one liveness upload. It optionally decodes a base64 preview image, then posts the raw
 * body to the v2 liveness endpoint with the transaction id and client key. The HTTP outcome
 * becomes a LivenessResult: a successful call parses the response JSON, and a failed call maps the
 * ApiError type to a CaptureStatus. The status, error, transaction id and decoded image are packed
 * into a LivenessResponse, which is posted to the handler as a RunnableCallback together with the
 * callback.
 */
package app.liveness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import androidx.recyclerview.widget.h0_2;

import app.service.ResultCallback;
import capture.HttpResult;
import app.emoji.CompactHashMap;
import app.emoji.Logger2;

import com.ralnevio.facesdk.model.results.LivenessResponse;

import dispatch.RunnableCallback;

import face.error.CaptureException;
import face.error.ErrorCodeException;

import face.capture.CaptureStatus;
import face.model.LivenessStatus;

import results.LivenessResult;

import java.util.AbstractMap;

import org.json.JSONObject;

public final class LivenessUploadRequest implements Runnable {
    public final ResultCallback callback;
    public final LivenessResponseParser api;
    public final Handler handler;
    public final byte[] body;
    public final String transactionId;
    public final String clientKey;
    public final String imageBase64;

    public LivenessUploadRequest(ResultCallback callback, String imageBase64, LivenessResponseParser api, Context context, String transactionId, byte[] body, String clientKey, String deviceId, Handler handler) {
        this.callback = callback;
        this.imageBase64 = imageBase64;
        this.api = api;
        this.transactionId = transactionId;
        this.body = body;
        this.clientKey = clientKey;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap[] obj = null;

        Bitmap img = null;
        if (imageBase64 != null) {
            // Malformed base64 throws IllegalArgumentException out of run before any request is
            // sent. Bytes that do not form an image make decodeByteArray return null, which leaves
            // img null.
            byte bytes[] = Base64.decode(imageBase64, Base64.NO_PADDING | Base64.NO_WRAP);
            img = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        // For a base URL B and id t1 this gives B/api/v2/liveness?transactionId=t1; the id is
        // inserted without URL encoding.
        String apiUrl = String.format("%s%s?transactionId=%s", this.api.baseUrl, "/api/v2/liveness", this.transactionId);

        AbstractMap headers = new CompactHashMap();
        headers.put("X-CLIENT-KEY", this.clientKey);
        headers.put("Content-Type", "application/octet-stream");

        HttpResult httpResult = this.api.post(apiUrl, headers, this.body);
        LivenessResult result = null;
        if (httpResult.error == null) {
            String apiString = (String) httpResult.body;
            // This fallback result stays in use when the body is empty or parsing throws; in those
            // cases it only gains an error.
            LivenessResult resultObj = new LivenessResult(19);
            if (apiString != null && !apiString.isEmpty()) {
                try {
                    resultObj = LivenessResult.fromJson(new JSONObject(apiString));
                } catch (Exception apiError) {
                    String errorMsg = apiError.getMessage();
                    // The caught exception's message is kept, so the parse failure reason reaches
                    // the callback.
                    resultObj.error = new CaptureException(CaptureStatus.API_CALL_FAILED, errorMsg);
                    Logger2.error();
                    
                }
            } else {
                resultObj.error = new CaptureException(CaptureStatus.API_CALL_FAILED);
            }
            result = resultObj;
        } else {
            CaptureException exception = null;
            ApiError requestError = (ApiError) httpResult.error;

            // Types start at 1, so subtracting 1 gives the case index. Type 2 lands on case 1, and
            // a type above 7 matches no case and leaves exception null.
            int detailsOrdinal = requestError.type;
            // an unset error type is not expected here
            if (detailsOrdinal == 0) {
                throw null;
            }
            int detailsIndex = detailsOrdinal - 1;

            switch(detailsIndex) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    String errorMsg = requestError.getMessage();
                    exception = new CaptureException(CaptureStatus.API_CALL_FAILED, errorMsg);
                    break;
                case 1:
                    // Type 2 expects an ErrorCodeException in details. Code 2 becomes NO_LICENSE
                    // and any other code becomes PROCESSING_FAILED; the code exception stays
                    // attached to the CaptureException.
                    ErrorCodeException details = (ErrorCodeException) requestError.details;
                    CaptureStatus errorCode = CaptureStatus.PROCESSING_FAILED;
                    if (details.code == 2) {
                        errorCode = CaptureStatus.NO_LICENSE;
                    }
                    String apiError = requestError.getMessage();
                    exception = new CaptureException(errorCode, apiError);
                    exception.errorCodeException = details;
                    break;
            }

            result = new LivenessResult(exception);
        }

        // The image is wrapped in a one-element array only when it decoded; otherwise response.images
        // is null.
        if (img != null) {
            obj = new Bitmap[]{img};
        }

        h0_2 holder = new h0_2();
        LivenessStatus status = (LivenessStatus) result.status;
        CaptureException details = (CaptureException) result.error;
        LivenessResponse response = new LivenessResponse();
        response.transactionId = this.transactionId;
        response.images = obj;
        response.status = status;
        response.details = details;
        holder.a = response;

        // The success and failure paths both reach this single post, so each run hands over
        // exactly one result unless an earlier step threw.
        this.handler.post(new RunnableCallback(6, callback, holder));
    }
}
