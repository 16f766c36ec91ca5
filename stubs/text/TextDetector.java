// Stand-in for ML Kit's text recognizer delegate interface (renamed text.TextDetector).
package text;

import errors.RecognitionException;

import image.ImageInput;

import result.RecognizedText;

public interface TextDetector {
    void release();

    RecognizedText recognize(ImageInput image);

    void loadRecognizer() throws RecognitionException;
}
