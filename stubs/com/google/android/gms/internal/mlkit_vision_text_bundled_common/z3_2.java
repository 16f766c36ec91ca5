// Stand-in for an obfuscated kitchen-sink helper class of the ML Kit text bundle
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2): H2 = Strings.isNullOrEmpty,
// y2 = the bounding box of a text block's corner points, d = NV21 to NV12 (semi-planar UV) conversion,
// y1 = a new random key id (positive, non-zero), z0/y0 = Tasks.forResult/forException. Only the members whose callers' types are known
// here are written; see the README for the rest.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;

public final class z3_2 {

    private z3_2() {
    }

    public static boolean H2(String s) {
        return s == null || s.isEmpty();
    }

    public static Rect y2(List<Point> corners) {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point p : corners) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }

    /** Converts an NV21 frame (Y plane, then interleaved V/U) into NV12 (Y plane, then interleaved U/V). */
    public static void d(byte[] nv21, int width, int height, byte[] out) {
        int lumaSize = width * height;
        System.arraycopy(nv21, 0, out, 0, lumaSize);
        int chromaSize = lumaSize / 2;
        for (int i = 0; i + 1 < chromaSize; i += 2) {
            out[lumaSize + i] = nv21[lumaSize + i + 1];
            out[lumaSize + i + 1] = nv21[lumaSize + i];
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public static int y1() {
        int id = 0;
        while (id == 0) {
            id = RANDOM.nextInt() & 0x7FFFFFFF;
        }
        return id;
    }

    // The face SDK's helpers: j, the device metadata sent with a liveness start (into the given object,
    // or a new one); m, the core's init config for a context; h, the camera id in use; e, a
    // face-match answer's code as an ErrorCodeException code; g, the detection state in a core answer's body
    // (null when the body holds none).
    public static String h;

    public static org.json.JSONObject j(int brightness, int batteryLevel, org.json.JSONObject metadata) {
        org.json.JSONObject out = metadata != null ? metadata : new org.json.JSONObject();
        try {
            out.put("screenBrightness", brightness);
            out.put("batteryLevel", batteryLevel);
            out.put("device", android.os.Build.MODEL);
            out.put("osVersion", android.os.Build.VERSION.RELEASE);
            out.putOpt("app", DeviceInfo.packageName);
            out.putOpt("appVersion", DeviceInfo.appVersion);
            out.putOpt("userId", DeviceInfo.userId);
            out.putOpt("cameras", DeviceInfo.cameras);
            out.putOpt("cameraId", h);
            if (DeviceInfo.location != null) {
                out.put("latitude", DeviceInfo.location.getLatitude());
                out.put("longitude", DeviceInfo.location.getLongitude());
            }
        } catch (org.json.JSONException ignored) {
        }
        return out;
    }

    public static String m(android.content.Context context) {
        org.json.JSONObject config = new org.json.JSONObject();
        try {
            config.put("dataDir", context.getFilesDir().getPath());
        } catch (org.json.JSONException ignored) {
        }
        return config.toString();
    }

    public static int e(int code) {
        // ErrorCodeException's codes run 1..21; a code outside them is 21, "Undefined".
        return code >= 1 && code <= 21 ? code : 21;
    }

    public static app.liveness.DetectionState g(String body) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            org.json.JSONObject json = new org.json.JSONObject(body);
            if (!json.has("event")) {
                return null;
            }
            app.liveness.DetectionState state = new app.liveness.DetectionState();
            state.statusText = json.optString("status", null);
            state.sectorCount = json.optInt("sector");
            org.json.JSONArray hints = json.optJSONArray("hints");
            int n = hints == null ? 0 : hints.length();
            state.hints = new String[Math.max(n, 1)];
            for (int i = 0; i < n; i++) {
                state.hints[i] = hints.optString(i, null);
            }
            return state;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public static <T> Task<T> z0(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> y0(Exception e) {
        return Tasks.forException(e);
    }

    /** A scope over the given coroutine context (CoroutineScope(context)). */
    public static kotlinx.coroutines.internal.ContextScope a(Object context) {
        return new kotlinx.coroutines.internal.ContextScope(context);
    }

    /** The flow without consecutive repeats (distinctUntilChanged). */
    public static kotlinx.coroutines.flow.h_2 f0(kotlinx.coroutines.flow.Flow flow) {
        return (collector, continuation) -> {
            Object[] last = {ocr.ComposerDefaults.EMPTY};
            return flow.collect((value, cont) -> {
                if (java.util.Objects.equals(last[0], value)) {
                    return core.UnitValue.INSTANCE;
                }
                last[0] = value;
                return collector.emit(value, cont);
            }, continuation);
        };
    }
}
