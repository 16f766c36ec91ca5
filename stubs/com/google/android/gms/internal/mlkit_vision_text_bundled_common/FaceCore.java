// Stand-in for the face SDK's native detection core (reached as s4_2.a, an engine no served package
// offers). It is plain: the start command (2) answers two ovals centred in the portrait frame and a
// sector count; each frame command (1) keeps the frame (NV21 of the start's frameWidth x frameHeight),
// counts frames and moves the target sector on every FRAMES_PER_SECTOR frames; after the last sector it
// answers "done" with the last frame as JPEG: the capture bytes the service is sent, and, Base64, the
// hint the SDK hands its client as the live image. The abort command (3) answers "aborted" the same
// way. It does no face detection: any frame counts.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import androidx.recyclerview.widget.h0_2;

import app.core.CoreResponse;

import android.util.Base64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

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
    private int frameWidth;
    private int frameHeight;
    private ByteBuffer lastFrame;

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
        frameWidth = settings.optInt("frameWidth", 1280);
        frameHeight = settings.optInt("frameHeight", 720);
        lastFrame = null;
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
        lastFrame = frame;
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
        byte[] data = jpeg(lastFrame);
        JSONObject body = new JSONObject();
        body.put("event", event);
        body.put("sector", sector);
        body.put("status", PUBLIC_KEY);
        JSONArray hints = new JSONArray();
        if (data.length > 0) {
            hints.put(Base64.encodeToString(data, Base64.NO_WRAP));
        }
        body.put("hints", hints);
        return new CoreResponse(0, body.toString(), data);
    }

    /** The NV21 frame as a JPEG image; no bytes when there is no frame or it can't be written. */
    private byte[] jpeg(ByteBuffer frame) {
        int w = frameWidth, h = frameHeight;
        if (frame == null || frame.capacity() < w * h * 3 / 2) {
            return new byte[0];
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int luma = frame.get(y * w + x) & 0xff;
                int vu = w * h + (y / 2) * w + (x / 2) * 2;
                int v = (frame.get(vu) & 0xff) - 128;
                int u = (frame.get(vu + 1) & 0xff) - 128;
                int r = clamp(luma + 1.402 * v);
                int g = clamp(luma - 0.344 * u - 0.714 * v);
                int b = clamp(luma + 1.772 * u);
                image.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpeg", out);
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
