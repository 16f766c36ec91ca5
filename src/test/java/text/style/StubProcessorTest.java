package text.style;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;

import u7.VersionResolver;
import u7.VersionResult;

public class StubProcessorTest {

    private static VersionResult select(int kind, int local, int remote) {
        return new StubProcessor(kind).selectVersion(null, "module", new VersionResolver() {
            public int getLocalVersion(Context context, String moduleId) {
                return local;
            }

            public int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
                return remote;
            }
        });
    }

    @Test
    public void kind22PrefersTheLocalModuleAndOthersTheNewerOne() {
        VersionResult localFirst = select(22, 3, 9);
        assertEquals(-1, localFirst.selection);
        assertEquals(0, localFirst.remoteVersion); // remote never asked
        assertEquals(1, select(22, 0, 9).selection);
        assertEquals(1, select(0, 2, 2).selection); // remote wins ties
        assertEquals(-1, select(0, 5, 3).selection);
    }
}
