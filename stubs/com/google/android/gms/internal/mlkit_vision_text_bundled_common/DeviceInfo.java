// Stand-in for the device description an ML Kit/face SDK sends with its requests
// (com.google.android.gms.internal.mlkit_vision_text_bundled_common.DeviceInfo): app, user, location and
// cameras as callers set them; addCamera appends one camera's description to a JSON array.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.location.Location;
import android.util.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public static String packageName;
    public static String appVersion;
    public static String userId;
    public static Location location;
    public static JSONArray cameras;

    private DeviceInfo() {
    }

    public static void addCamera(JSONArray cameras, String cameraId, String facing, int sensorOrientation,
            int hardwareLevel, Size[] outputSizes, float focalLength, float horizontalFov, float verticalFov,
            int minSensitivity, int maxSensitivity) throws JSONException {
        JSONObject camera = new JSONObject();
        camera.put("id", cameraId);
        camera.put("facing", facing);
        camera.put("sensorOrientation", sensorOrientation);
        camera.put("hardwareLevel", hardwareLevel);
        JSONArray sizes = new JSONArray();
        if (outputSizes != null) {
            for (Size size : outputSizes) {
                sizes.put(size.getWidth() + "x" + size.getHeight());
            }
        }
        camera.put("outputSizes", sizes);
        camera.put("focalLength", focalLength);
        camera.put("horizontalFov", horizontalFov);
        camera.put("verticalFov", verticalFov);
        camera.put("minSensitivity", minSensitivity);
        camera.put("maxSensitivity", maxSensitivity);
        cameras.put(camera);
    }
}
