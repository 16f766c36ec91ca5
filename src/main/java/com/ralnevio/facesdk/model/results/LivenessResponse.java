/*
 * Carries the outcome of a liveness check in public mutable fields; status starts as UNKNOWN and
 * the other fields stay null until assigned.
 */
package com.ralnevio.facesdk.model.results;

import android.graphics.Bitmap;

import face.error.CaptureException;

import face.model.LivenessStatus;

public final class LivenessResponse {
    public Bitmap[] images;
    public String message;
    public String transactionId;
    public CaptureException details;

    public LivenessStatus status = LivenessStatus.UNKNOWN;
}
