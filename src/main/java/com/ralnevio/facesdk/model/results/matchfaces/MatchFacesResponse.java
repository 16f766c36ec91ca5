/*
 * Wraps a raw list of matches; the no-argument constructor starts it empty, and the other keeps
 * the given list reference itself.
 */
package com.ralnevio.facesdk.model.results.matchfaces;

import java.util.ArrayList;

public final class MatchFacesResponse {

    public final ArrayList matches;

    public MatchFacesResponse() {
        this(new ArrayList());
    }

    public MatchFacesResponse(ArrayList matches) {
        this.matches = matches;
    }
}
