// Stand-in for the face SDK's native detection core (reached as s4_2.a, an engine no served package
// offers). It is plain: the start command (2) answers two ovals centred in the portrait frame and a
// sector count; each frame command (1) counts frames and moves the target sector on every
// FRAMES_PER_SECTOR frames; after the last sector it answers "done" with the capture bytes the service
// is sent; the abort command (3) answers "aborted" with the bytes gathered so far. It does no face
// detection: any frame counts.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import androidx.recyclerview.widget.h0_2;

import app.core.CoreResponse;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FaceCore extends h0_2 {
    public static final int NUM_SECTORS = 4;
    public static final int FRAMES_PER_SECTOR = 3;
    /** The key the core names for the service (sent as X-CLIENT-KEY with its capture bytes). */
    public static final String PUBLIC_KEY = "core-public-key";

    public final String config;
    private boolean started;
    private int frames;
    private int sector;
    private boolean finished;

    public FaceCore(String config) {
        this.config = config;
    }

    public synchronized CoreResponse f(String request, int command, ByteBuffer frame) {
        try {
            switch (command) {
                case 2:
                    return start(request);
                case 1:
                    return frame(frame);
                case 3:
                    return abort();
                default:
                    return new CoreResponse(1, "{\"error\":\"unknown command " + command + "\"}", null);
            }
        } catch (JSONException e) {
            return new CoreResponse(1, "{\"error\":" + JSONObject.quote(e.getMessage()) + "}", null);
        }
    }

    private CoreResponse start(String request) throws JSONException {
        JSONObject settings = new JSONObject(request == null || request.isEmpty() ? "{}" : request).optJSONObject("config");
        if (settings == null) {
            settings = new JSONObject();
        }
        int frameWidth = settings.optInt("frameWidth", 1280);
        int frameHeight = settings.optInt("frameHeight", 720);
        // The frame is landscape and the screen portrait: x runs across the frame's height.
        int cx = frameHeight / 2;
        int cy = frameWidth / 2;
        JSONArray ovals = new JSONArray();
        ovals.put(oval(frameHeight * 25 / 100, frameWidth * 20 / 100, cx, cy));
        ovals.put(oval(frameHeight * 35 / 100, frameWidth * 28 / 100, cx, cy));
        JSONObject body = new JSONObject();
        body.put("ovals", ovals);
        body.put("numSectors", NUM_SECTORS);
        body.put("numSteps", 1);
        started = true;
        frames = 0;
        sector = 0;
        finished = false;
        return new CoreResponse(0, body.toString(), null);
    }

    private static JSONObject oval(int axisX, int axisY, int cx, int cy) throws JSONException {
        JSONObject center = new JSONObject();
        center.put("x", cx);
        center.put("y", cy);
        JSONObject oval = new JSONObject();
        oval.put("axisX", axisX);
        oval.put("axisY", axisY);
        oval.put("center", center);
        return oval;
    }

    private CoreResponse frame(ByteBuffer frame) throws JSONException {
        JSONObject body = new JSONObject();
        if (!started || finished) {
            body.put("event", "idle");
            return new CoreResponse(0, body.toString(), null);
        }
        frames++;
        if (frames % FRAMES_PER_SECTOR != 0) {
            body.put("event", "frame");
            body.put("sector", sector);
            return new CoreResponse(0, body.toString(), null);
        }
        sector++;
        if (sector < NUM_SECTORS) {
            body.put("event", "sector");
            body.put("sector", sector);
            return new CoreResponse(0, body.toString(), null);
        }
        finished = true;
        return result("done");
    }

    private CoreResponse abort() throws JSONException {
        finished = true;
        return result("aborted");
    }

    private CoreResponse result(String event) throws JSONException {
        JSONObject capture = new JSONObject();
        capture.put("frames", frames);
        capture.put("sectors", sector);
        capture.put("event", event);
        byte[] data = capture.toString().getBytes(StandardCharsets.UTF_8);
        JSONObject body = new JSONObject();
        body.put("event", event);
        body.put("sector", sector);
        body.put("status", PUBLIC_KEY);
        // The core names no best frame image of its own: the hint carries none.
        body.put("hints", new JSONArray());
        return new CoreResponse(0, body.toString(), data);
    }
}
