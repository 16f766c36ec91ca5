/*
 * Declares the object encoder for a record of logEventKey, eventCount and inferenceDurationStats,
 * numbered 1 to 3, the same names and numbers InferenceEventEncoder uses. Here the descriptors are
 * chained through EncoderSupport.nextField and closed by finishFields rather than stored, and
 * encoding begins by passing the event to EncoderSupport.checkEncodable.
 */
package app.emoji;

public final class InferenceDurationSchema implements db.ObjectEncoder {
    public static final InferenceDurationSchema INSTANCE = new InferenceDurationSchema();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder logEventKeyField = db.FieldDescriptor.a("logEventKey");
        f.j_2 logEventKeyTag = new f.j_2(6);
        logEventKeyTag.b = 1;
        y.FieldDescriptorBuilder eventCountField = EncoderSupport.nextField(logEventKeyTag, logEventKeyField, "eventCount");
        f.j_2 eventCountTag = new f.j_2(6);
        eventCountTag.b = 2;
        y.FieldDescriptorBuilder inferenceDurationStatsField = EncoderSupport.nextField(eventCountTag, eventCountField, "inferenceDurationStats");
        f.j_2 inferenceDurationStatsTag = new f.j_2(6);
        inferenceDurationStatsTag.b = 3;
        EncoderSupport.finishFields(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
