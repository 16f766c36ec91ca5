/*
 * Object encoder for a single-field "errorCode" record, declared with tag 1. encode checks the
 * value before casting the context.
 */
package app.emoji;

import app.common.FaceOvalResult;

import descriptor.DescriptorBuilder;

import encoding.Descriptors;
import encoding.EncoderContext;
import encoding.ObjectEncoder;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        DescriptorBuilder root = Descriptors.builder("errorCode");
        // With only one field, the root builder goes straight to lastField and no nextField step
        // is needed.
        FaceOvalResult faceOvalResult = new FaceOvalResult(6);
        faceOvalResult.tag = 1;
        Preconditions.lastField(faceOvalResult, root);
    }

    @Override
    public final void encode(Object value, Object dataEncoderContext) {
        Preconditions.checkValue(value);
        EncoderContext context = (EncoderContext) dataEncoderContext;
        throw null;
    }
}
