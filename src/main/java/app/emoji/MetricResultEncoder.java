/*
 * Declares the object encoder for a metric and its result, numbered 1 and 2. Each tag's number is
 * set before EncoderSupport.nextField or finishFields receives it with its builder, and encoding
 * begins with EncoderSupport.checkEncodable on the event.
 */
package app.emoji;

public final class MetricResultEncoder implements db.ObjectEncoder {
    public static final MetricResultEncoder INSTANCE = new MetricResultEncoder();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder metricField = db.FieldDescriptor.a("metric");
        f.j_2 metricTag = new f.j_2(6);
        metricTag.b = 1;
        y.FieldDescriptorBuilder resultField = EncoderSupport.nextField(metricTag, metricField, "result");
        f.j_2 resultTag = new f.j_2(6);
        resultTag.b = 2;
        EncoderSupport.finishFields(resultTag, resultField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
