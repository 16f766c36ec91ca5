/*
 * Declares the object encoder for a record with the single field errorCode, numbered 1; the tag
 * and builder go straight to EncoderSupport.finishFields with no nextField step, and encoding
 * begins with EncoderSupport.checkEncodable.
 */
package app.emoji;

public final class ErrorCodeEncoder2 implements db.ObjectEncoder {
    public static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder errorCodeField = db.FieldDescriptor.a("errorCode");
        f.j_2 errorCodeTag = new f.j_2(6);
        errorCodeTag.b = 1;
        EncoderSupport.finishFields(errorCodeTag, errorCodeField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
