/*
 * Request whose URL, parser and error handler come from the builder's fields. It also keeps a
 * completion listener that VideoUploadTask reads after an upload. Both JSON hooks return null for
 * any input.
 */
package app.liveness;

import api.ApiRequest;

import handling.ErrorHandler;

import org.json.JSONObject;

import parsing.ResponseParser;

import video.VideoEncoderCompletion;

public final class CaptureRequest2 extends ApiRequest {
    public final VideoEncoderCompletion listener;

    public CaptureRequest2(com.google.firebase.messaging.q_2 builder) {
        super((String) builder.a, (ResponseParser) builder.b, (ErrorHandler) builder.d);
        this.listener = (VideoEncoderCompletion) builder.c;
    }

    @Override
    public final Exception parseError(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final ApiError parseResult(JSONObject jSONObject) {
        return null;
    }
}
