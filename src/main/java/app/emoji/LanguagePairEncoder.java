/*
 * Declares the object encoder for a language pair, sourceLanguage numbered 1 and targetLanguage
 * numbered 2. Each tag's number is set before EncoderSupport.nextField or finishFields receives it
 * with its builder, and encoding begins by passing the event to EncoderSupport.checkEncodable.
 */
package app.emoji;

public final class LanguagePairEncoder implements db.ObjectEncoder {
    public static final LanguagePairEncoder INSTANCE = new LanguagePairEncoder();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder sourceLanguageField = db.FieldDescriptor.a("sourceLanguage");
        f.j_2 sourceLanguageTag = new f.j_2(6);
        sourceLanguageTag.b = 1;
        y.FieldDescriptorBuilder targetLanguageField = EncoderSupport.nextField(sourceLanguageTag, sourceLanguageField, "targetLanguage");
        f.j_2 targetLanguageTag = new f.j_2(6);
        targetLanguageTag.b = 2;
        EncoderSupport.finishFields(targetLanguageTag, targetLanguageField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
