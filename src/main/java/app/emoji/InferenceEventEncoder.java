/*
 * Encodes a LogEvent as three fields: its key as logEventKey (1), eventCount (2) and
 * inferenceDurationStats (3). The static block finishes each descriptor on its own with
 * EncoderSupport.buildField and keeps it in a static field, and the encode method a hands each
 * value to the context with its descriptor, in field-number order.
 */
package app.emoji;

import java.io.IOException;

public final class InferenceEventEncoder implements db.ObjectEncoder {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final db.FieldDescriptor logEventKeyDescriptor;
    public static final db.FieldDescriptor eventCountDescriptor;
    public static final db.FieldDescriptor inferenceDurationDescriptor;

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder logEventKeyField = db.FieldDescriptor.a("logEventKey");
        f.j_2 logEventKeyTag = new f.j_2(6);
        logEventKeyTag.b = 1;
        logEventKeyDescriptor = EncoderSupport.buildField(logEventKeyTag, logEventKeyField);
        y.FieldDescriptorBuilder eventCountField = db.FieldDescriptor.a("eventCount");
        f.j_2 eventCountTag = new f.j_2(6);
        eventCountTag.b = 2;
        eventCountDescriptor = EncoderSupport.buildField(eventCountTag, eventCountField);
        y.FieldDescriptorBuilder inferenceDurationStatsField = db.FieldDescriptor.a("inferenceDurationStats");
        f.j_2 inferenceDurationStatsTag = new f.j_2(6);
        inferenceDurationStatsTag.b = 3;
        inferenceDurationDescriptor = EncoderSupport.buildField(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void a(Object event, Object encoder) throws IOException {
        LogEvent logEvent = (LogEvent) event;
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        LogEventKey key = logEvent.key;
        context.a(logEventKeyDescriptor, key);
        context.a(eventCountDescriptor, logEvent.eventCount);
        context.a(inferenceDurationDescriptor, logEvent.inferenceDurationStats);
    }
}
