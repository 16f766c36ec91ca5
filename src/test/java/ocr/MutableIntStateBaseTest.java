package ocr;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import snapshot.Frame;

public class MutableIntStateBaseTest {

    @Test
    public void onlyAChangedValueIsWrittenAndReported() {
        MutableIntStateBase state = new MutableIntStateBase() {
        };
        state.state = new IntRecord(1);
        List<Object> written = new ArrayList<>();
        Frame.GLOBAL.writeObserver = changed -> written.add(changed);
        try {
            state.setValue(1);
            state.newSnapshotSource().invoke(5);
            assertEquals(5, state.getValue());
            assertEquals(List.of(state), written);
            assertEquals(null, state.mergeRecords(null, new IntRecord(5), new IntRecord(6)));
        } finally {
            Frame.GLOBAL.writeObserver = null;
        }
    }
}
