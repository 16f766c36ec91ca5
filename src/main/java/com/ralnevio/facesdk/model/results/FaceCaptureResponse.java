/*
 * Holds one capture result in a public mutable field, with nothing else attached.
 */
package com.ralnevio.facesdk.model.results;

import capture.CaptureResult;

public final class FaceCaptureResponse {
    public CaptureResult result;
}
