package app.liveness;

import android.os.Handler;

import app.emoji.Logger2;

import callback.MatchFacesCallback;

import capture.HttpResult;

import com.ralnevio.facesdk.enums.ImageType;
import com.ralnevio.facesdk.model.results.matchfaces.MatchFacesResponse;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends two face images (Base64) to the service's match-faces request, the document photo as
 * PRINTED and the camera's capture as LIVE, and delivers through the handler a MatchFacesResponse
 * whose matches hold the similarity (0 to 1) of each compared pair. api must be in mode 1 (the
 * answer needs "code" and "results"); a failed call gives no pairs.
 */
public final class MatchFacesRequest implements Runnable {
    public final MatchFacesCallback callback;
    public final LivenessResponseParser api;
    public final String documentImage;
    public final String liveImage;
    public final Handler handler;

    public MatchFacesRequest(MatchFacesCallback callback, LivenessResponseParser api, String documentImage, String liveImage, Handler handler) {
        this.callback = callback;
        this.api = api;
        this.documentImage = documentImage;
        this.liveImage = liveImage;
        this.handler = handler;
    }

    @Override
    public void run() {
        String apiUrl = String.format("%s%s", this.api.baseUrl, "/api/match");
        JSONObject body = new JSONObject();
        try {
            JSONArray images = new JSONArray();
            images.put(new JSONObject().put("type", ImageType.PRINTED.value).put("data", documentImage));
            images.put(new JSONObject().put("type", ImageType.LIVE.value).put("data", liveImage));
            body.put("images", images);
        } catch (JSONException e) {
            Logger2.warn();
        }
        HttpResult result = this.api.post(apiUrl, Collections.singletonMap("Content-Type", "application/json"), body.toString().getBytes());
        ArrayList matches = new ArrayList();
        if (result.error == null) {
            try {
                JSONArray pairs = new JSONObject((String) result.body).getJSONArray("results");
                for (int i = 0; i < pairs.length(); i++) {
                    matches.add(pairs.getJSONObject(i).getDouble("similarity"));
                }
            } catch (JSONException e) {
                Logger2.warn("Match faces answer unreadable: " + e.getMessage());
                matches.clear();
            }
        } else {
            Logger2.warn("Match faces request failed: " + ((ApiError) result.error).getMessage());
        }
        MatchFacesResponse response = new MatchFacesResponse(matches);
        // The callback runs on the handler's thread, not on this one.
        this.handler.post(() -> callback.onResult(response));
    }
}
