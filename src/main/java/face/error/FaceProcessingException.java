/*
 * Exception for face-processing failures, holding an integer code mapped through
 * StringUtils2.ordinal and ProcessingErrorMap to one of eight fixed messages.
 */
package face.error;

import app.capture.StringUtils2;

public final class FaceProcessingException extends Exception {

   public final int code;

   public FaceProcessingException(int code) {
      this.code = code;
   }

   public FaceProcessingException(int code, String message) {
      super(message);
      this.code = code;
   }

   public String getMessage() {
      // For example, index 5 holds slot 1, "Invalid license."; slot 0 returns the constructor
      // message, or null with the one-argument constructor.
      switch(ProcessingErrorMap.codeToSlot[StringUtils2.ordinal(this.code)]) {
      case 1:
         return "Invalid license.";
      case 2:
         return "Face API Service call failed.";
      case 3:
         return "MatchFaces check failed.";
      case 4:
         return "Failed to extract descriptor.";
      case 5:
         return "Aligner failed.";
      case 6:
         return "Face not detected on image.";
      case 7:
         return "Image is empty.";
      case 8:
         return "Failed to detect landmarks.";
      default:
         return super.getMessage();
      }
   }
}
