package app.cert.handlers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsSaveCallbackTest {

    @Test
    public void scriptResultsAreStoredWithoutTheirQuotes() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("datos", Context.MODE_PRIVATE);
        new PrefsSaveCallback(prefs, 0).onReceiveValue("\"12345678Z\"");
        new PrefsSaveCallback(prefs, 1).onReceiveValue("\"GARCIA \"LOPEZ\"\"");
        assertEquals("12345678Z", prefs.getString("dni_cap", null));
        assertEquals("GARCIA \"LOPEZ", prefs.getString("apellido_cap", null));
    }
}
