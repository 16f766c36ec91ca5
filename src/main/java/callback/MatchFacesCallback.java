package callback;

import com.ralnevio.facesdk.model.results.matchfaces.MatchFacesResponse;

/** Receives the answer of a match-faces request: the similarity of each compared pair of faces. */
public interface MatchFacesCallback {
    void onResult(MatchFacesResponse response);
}
