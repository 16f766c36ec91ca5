/*
 * Declares the object encoder for model metadata with nine fields numbered 1 to 9: name, version,
 * source, uri, hash, modelType, size, hasLabelMap and isManifestModel. The static block chains
 * them: each EncoderSupport.nextField call takes the previous tag, after its number is set, with
 * the previous builder and the next name, and finishFields takes the last pair. Encoding begins
 * with EncoderSupport.checkEncodable on the event.
 */
package app.emoji;

public final class ModelInfoEncoder implements db.ObjectEncoder {
    /**
     * Single shared instance; the class holds no instance state.
     */
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // Builds the descriptor of each encoded field with its tag.
    static {
        y.FieldDescriptorBuilder nameField = db.FieldDescriptor.a("name");
        f.j_2 nameTag = new f.j_2(6);
        nameTag.b = 1;
        y.FieldDescriptorBuilder versionField = EncoderSupport.nextField(nameTag, nameField, "version");
        f.j_2 versionTag = new f.j_2(6);
        versionTag.b = 2;
        y.FieldDescriptorBuilder sourceField = EncoderSupport.nextField(versionTag, versionField, "source");
        f.j_2 sourceTag = new f.j_2(6);
        sourceTag.b = 3;
        y.FieldDescriptorBuilder uriField = EncoderSupport.nextField(sourceTag, sourceField, "uri");
        f.j_2 uriTag = new f.j_2(6);
        uriTag.b = 4;
        y.FieldDescriptorBuilder hashField = EncoderSupport.nextField(uriTag, uriField, "hash");
        f.j_2 hashTag = new f.j_2(6);
        hashTag.b = 5;
        y.FieldDescriptorBuilder modelTypeField = EncoderSupport.nextField(hashTag, hashField, "modelType");
        f.j_2 modelTypeTag = new f.j_2(6);
        modelTypeTag.b = 6;
        y.FieldDescriptorBuilder sizeField = EncoderSupport.nextField(modelTypeTag, modelTypeField, "size");
        f.j_2 sizeTag = new f.j_2(6);
        sizeTag.b = 7;
        y.FieldDescriptorBuilder hasLabelMapField = EncoderSupport.nextField(sizeTag, sizeField, "hasLabelMap");
        f.j_2 hasLabelMapTag = new f.j_2(6);
        hasLabelMapTag.b = 8;
        y.FieldDescriptorBuilder isManifestModelField = EncoderSupport.nextField(hasLabelMapTag, hasLabelMapField, "isManifestModel");
        f.j_2 isManifestModelTag = new f.j_2(6);
        isManifestModelTag.b = 9;
        // The chain ends here; a tenth field would chain from isManifestModelTag and move this
        // finishFields call after it.
        EncoderSupport.finishFields(isManifestModelTag, isManifestModelField);
    }

    @Override
    public final void a(Object event, Object encoder) {
        EncoderSupport.checkEncodable(event);
        db.ObjectEncoderContext context = (db.ObjectEncoderContext) encoder;
        throw null;
    }
}
