/*
 * Object encoder declaring descriptors for "inferenceCommonLogEvent", "options" and "imageInfo"
 * fields. encode checks the value before casting the context.
 */
package app.emoji;

import app.common.FaceOvalResult;

import descriptor.DescriptorBuilder;

import encoding.Descriptors;
import encoding.EncoderContext;
import encoding.ObjectEncoder;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    static {
        // The chain hands each returned builder to the next call, pairing tags 1, 2 and 3 with the
        // fields in the order they are named; lastField closes the chain.
        DescriptorBuilder root = Descriptors.builder("inferenceCommonLogEvent");
        FaceOvalResult faceOvalResult = new FaceOvalResult(6);
        faceOvalResult.tag = 1;
        DescriptorBuilder options = Preconditions.nextField(faceOvalResult, root, "options");
        FaceOvalResult faceOvalResult2 = new FaceOvalResult(6);
        faceOvalResult2.tag = 2;
        DescriptorBuilder imageInfo = Preconditions.nextField(faceOvalResult2, options, "imageInfo");
        FaceOvalResult faceOvalResult3 = new FaceOvalResult(6);
        faceOvalResult3.tag = 3;
        Preconditions.lastField(faceOvalResult3, imageInfo);
    }

    @Override
    public final void encode(Object unused, Object dataEncoderContext) {
        Preconditions.checkValue(unused);
        EncoderContext context = (EncoderContext) dataEncoderContext;
        throw null;
    }
}
