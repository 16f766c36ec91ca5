package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.capture.ResultDispatcher;

import camerastate.CaptureResult;
import camerastate.ExposureState;
import camerastate.FocusState;
import camerastate.WhiteBalanceState;

import image.FrameInfo;
import image.ImageFrame;

import metadata.CaptureResultWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerIpcClientTest {

    @Test
    public void queueRequestGoesToTheConnectionAndAClosedOneIsReplaced() {
        MessengerIpcClient client = MessengerIpcClient.getInstance(RuntimeEnvironment.getApplication());
        assertSame(client, MessengerIpcClient.getInstance(RuntimeEnvironment.getApplication()));
        LocalizedStrings first = (LocalizedStrings) client.handler;
        TaskStep request = new TaskStep();
        assertSame(request.completion.task, client.queueRequest(request));
        assertSame(request, first.pending.peekLast());

        first.closed = true;
        TaskStep next = new TaskStep();
        client.queueRequest(next);
        LocalizedStrings second = (LocalizedStrings) client.handler;
        assertNotSame(first, second);
        assertSame(next, second.pending.peekLast());
        assertEquals(1, first.pending.size());
    }

    /** A frame whose capture result reports the given focus state, with exposure and white balance converged. */
    private static final class Frame implements ImageFrame {
        final FrameInfo info;
        boolean closed;

        Frame(FocusState focus) {
            info = new CaptureResultWrapper(new CaptureResult() {
                @Override public FocusState getFocusState() { return focus; }
                @Override public ExposureState getExposureState() { return ExposureState.CONVERGED; }
                @Override public WhiteBalanceState getWhiteBalanceState() { return WhiteBalanceState.CONVERGED; }
            });
        }

        @Override public FrameInfo getFrameInfo() { return info; }
        @Override public void close() { closed = true; }
    }

    @Test
    public void frameBufferKeepsThreeSettledFramesAndClosesTheRest() {
        MessengerIpcClient buffer = new MessengerIpcClient(new ResultDispatcher(0));
        Frame unfocused = new Frame(FocusState.UNKNOWN);
        buffer.checkAndClose(unfocused);
        assertTrue(unfocused.closed);

        Frame[] frames = new Frame[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = new Frame(i % 2 == 0 ? FocusState.LOCKED_FOCUSED : FocusState.PASSIVE_FOCUSED);
            buffer.checkAndClose(frames[i]);
        }
        // The oldest settled frame is evicted and closed; pop takes from the oldest end.
        assertTrue(frames[0].closed);
        assertSame(frames[1], buffer.pop());
        assertEquals(false, frames[3].closed);
    }
}
