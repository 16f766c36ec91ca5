/*
 * Object encoder whose static block declares the field descriptors for a "maxLabels",
 * "confidenceThreshold", "customLocalModelOptions" record. encode checks the value before casting
 * the context.
 */
package app.emoji;

import app.common.FaceOvalResult;

import descriptor.DescriptorBuilder;

import encoding.Descriptors;
import encoding.EncoderContext;
import encoding.ObjectEncoder;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        // Each step passes a FaceOvalResult(6) carrying the next tag (1, 2, 3), plus the builder
        // returned by the previous step. Every step except the last also passes the next field
        // name, so the tags follow the field order.
        DescriptorBuilder root = Descriptors.builder("maxLabels");
        FaceOvalResult faceOvalResult = new FaceOvalResult(6);
        faceOvalResult.tag = 1;
        DescriptorBuilder confidenceThreshold = Preconditions.nextField(faceOvalResult, root, "confidenceThreshold");
        FaceOvalResult faceOvalResult2 = new FaceOvalResult(6);
        faceOvalResult2.tag = 2;
        DescriptorBuilder customLocalModelOptions = Preconditions.nextField(faceOvalResult2, confidenceThreshold, "customLocalModelOptions");
        FaceOvalResult faceOvalResult3 = new FaceOvalResult(6);
        faceOvalResult3.tag = 3;
        Preconditions.lastField(faceOvalResult3, customLocalModelOptions);
    }

    @Override
    public final void encode(Object unused, Object dataEncoderContext) {
        Preconditions.checkValue(unused);
        EncoderContext context = (EncoderContext) dataEncoderContext;
        throw null;
    }
}
