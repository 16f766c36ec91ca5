package app.emoji;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class InferenceEventEncoderTest {

    @Test
    public void writesKeyCountAndStatsUnderTagsOneToThree() throws Exception {
        List<String> written = new ArrayList<>();
        db.ObjectEncoderContext context = new db.ObjectEncoderContext() {
            @Override
            public encoding.EncoderContext a(db.FieldDescriptor field, Object value) {
                written.add(field.tag + ":" + field.name + "=" + value);
                return this;
            }
        };
        LogEventKey key = new LogEventKey("k");
        InferenceEventEncoder.INSTANCE.a(new LogEvent(key, 7L, "stats"), context);
        assertEquals(List.of("1:logEventKey=" + key, "2:eventCount=7", "3:inferenceDurationStats=stats"), written);
    }
}
