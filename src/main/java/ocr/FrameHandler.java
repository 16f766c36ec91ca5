/*
 * Pairs a frame callback with a coroutine continuation, both fixed at construction, keeping the
 * continuation as the resumable scope.
 */
package ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import coroutine.Resumable;
import functions.UnaryCallback;

public final class FrameHandler {
    public final UnaryCallback onFrame;
    public final Resumable scope;

    public FrameHandler(UnaryCallback onFrame, kotlinx.coroutines.l_2 continuation) {
        s4_2.o(onFrame, "onFrame");
        this.onFrame = onFrame;
        this.scope = continuation;
    }
}
