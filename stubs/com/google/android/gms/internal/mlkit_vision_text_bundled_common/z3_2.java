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

    public static <T> Task<T> z0(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> y0(Exception e) {
        return Tasks.forException(e);
    }
}
