/*
 * Declares the object encoder for a record of two fields, detectorOptions numbered 1 and errorCode
 * numbered 2. The static block sets each tag's number before handing it, with its builder, to
 * EncoderSupport.nextField or finishFields, and encoding begins by passing the event to
 * EncoderSupport.checkEncodable.
 */
package app.emoji;

public final class DetectorOptionsEncoder2 implements db.ObjectEncoder {
    public static final DetectorOptionsEncoder2 INSTANCE = new DetectorOptionsEncoder2();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder detectorOptionsField = db.FieldDescriptor.a("detectorOptions");
        f.j_2 detectorOptionsTag = new f.j_2(6);
        detectorOptionsTag.b = 1;
        y.FieldDescriptorBuilder errorCodeField = EncoderSupport.nextField(detectorOptionsTag, detectorOptionsField, "errorCode");
        f.j_2 errorCodeTag = new f.j_2(6);
        errorCodeTag.b = 2;
        EncoderSupport.finishFields(errorCodeTag, errorCodeField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
