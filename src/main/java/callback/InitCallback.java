package callback;

import com.ralnevio.facesdk.exception.InitException;

/** Receives the outcome of the SDK's initialization: success, or the reason it failed. */
public interface InitCallback {
    void onResult(boolean success, InitException error);
}
