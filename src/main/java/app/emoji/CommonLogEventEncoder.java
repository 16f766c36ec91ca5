/*
 * Declares the object encoder for a record of three fields, inferenceCommonLogEvent, imageInfo and
 * detectorOptions, numbered 1, 2 and 3. The static block builds them as a chain: each tag gets its
 * number in b first, then EncoderSupport.nextField takes that tag, the previous builder and the
 * next name, and finishFields takes the last pair. The encode method a starts by passing the event
 * to EncoderSupport.checkEncodable.
 */
package app.emoji;

public final class CommonLogEventEncoder implements db.ObjectEncoder {
    /**
     * Single shared instance; the class has no instance fields.
     */
    public static final CommonLogEventEncoder INSTANCE = new CommonLogEventEncoder();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder inferenceCommonLogEventField = db.FieldDescriptor.a("inferenceCommonLogEvent");
        f.j_2 inferenceCommonLogEventTag = new f.j_2(6);
        inferenceCommonLogEventTag.b = 1;
        y.FieldDescriptorBuilder imageInfoField = EncoderSupport.nextField(inferenceCommonLogEventTag, inferenceCommonLogEventField, "imageInfo");
        f.j_2 imageInfoTag = new f.j_2(6);
        imageInfoTag.b = 2;
        y.FieldDescriptorBuilder detectorOptionsField = EncoderSupport.nextField(imageInfoTag, imageInfoField, "detectorOptions");
        f.j_2 detectorOptionsTag = new f.j_2(6);
        detectorOptionsTag.b = 3;
        EncoderSupport.finishFields(detectorOptionsTag, detectorOptionsField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
