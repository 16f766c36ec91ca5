/*
 * Parses liveness API replies in one of two modes chosen by the constructor: mode 0 for the int
 * and builder-only overloads, mode 1 for the Object and Utils overloads. parseResult reports an
 * ApiError of type 7 carrying the raw JSON when the expected keys are absent. parseError turns a
 * nonzero "code" into an ErrorCodeException. The URL and handlers always come from a
 * RequestBuilder.
 */
package app.liveness;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import api.ApiRequest;

import app.capture.StringUtils2;

import app.common.Utils;

import face.error.ErrorCodeException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LivenessResponseParser extends ApiRequest {
    public int mode;

    public LivenessResponseParser(RequestBuilder builder, int modeSelector) {
        this(builder);
        mode = 0;
    }

    public LivenessResponseParser(RequestBuilder builder, Object marker) {
        this(builder, (Utils) null);
        mode = 1;
    }

    public LivenessResponseParser(RequestBuilder builder) {
        super(builder.url, builder.responseParser, builder.errorHandler);
        mode = 0;
    }

    public LivenessResponseParser(RequestBuilder RequestBuilder, Utils utils) {
        super(RequestBuilder.url, RequestBuilder.responseParser, RequestBuilder.errorHandler);
        mode = 1;
    }

    @Override
    public final ApiError parseResult(JSONObject jSONObject) {
        ApiError modeResult;
        switch (mode) {
            case 0:
                // Mode 0 accepts a reply holding "config" or "code". For example, {"config":{}}
                // yields null, while {"x":1} yields type 7 with its text.
                modeResult = (jSONObject.has("config") || jSONObject.has("code")) ? null : new ApiError(7, jSONObject.toString());
                break;
            default:
                // Mode 1 needs "code" alone, so a reply holding only "config" counts as unexpected
                // here.
                modeResult = !jSONObject.has("code") ? new ApiError(7, jSONObject.toString()) : null;
                break;
        }
        return modeResult;
    }

    @Override
    public final Exception parseError(JSONObject json) {
        Exception modeError;
        switch (mode) {
            case 0:
                // optInt gives 0 for a missing or non-numeric code, and 0 means no error, so null
                // is returned.
                int errorCode = json.optInt("code");
                modeError = null;
                // unmatched response codes fall back to the first error value
                int mappedCode = 1;
                if (errorCode != 0) {
                    // Linear scan that stops at the first value whose key code equals the reply's
                    // code.
                    for(int statusCode : StringUtils2.values(21)) {
                        if(Utils.keyCodeFor(statusCode) == errorCode) {
                            mappedCode = statusCode;
                            break;
                        }
                    }
                    modeError = new ErrorCodeException(mappedCode);
                }
                break;
            default:
                ErrorCodeException verErrorCode = null;
                JSONArray resultsArray = json.optJSONArray("results");
                // A missing results array gives code 11, but a nonzero code checked next replaces
                // it. So {"code":5} yields the exception built from that code even when there are
                // no results.
                if (resultsArray == null) {
                     verErrorCode = new ErrorCodeException(11);
                }
                int statusCode = json.optInt("code");
                if (statusCode != 0) {
                    verErrorCode = new ErrorCodeException(z3_2.e(statusCode));
                }

                modeError = verErrorCode;
                break;
        }
        return modeError;
    }
}
