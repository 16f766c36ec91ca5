/*
 * Exception thrown by the capture flow, holding a CaptureStatus reason whose ordinal picks a fixed
 * readable message, with the optional caller message used for service-call failures and unlisted
 * reasons.
 */
package face.error;

import face.capture.CaptureStatus;

public final class CaptureException extends Exception {

   public ErrorCodeException errorCodeException;
   public final CaptureStatus reason;


   public CaptureException(CaptureStatus captureStatus) {
      this.reason = captureStatus;
   }

   public CaptureException(CaptureStatus captureStatus, String message) {
      super(message);
      this.reason = captureStatus;
   }

   /**
    * Text is chosen by the status ordinal, so reordering CaptureStatus constants changes each
    * reason's message; ordinal 6 appends the constructor message, giving "Face API Service call
    * failed: null" with the one-argument constructor.
    */
   public String getMessage() {
      switch(this.reason.ordinal()) {
      case 0:
         return "Context is null.";
      case 1:
         return "In process already.";
      case 2:
         return "Zoom is not supported by camera.";
      case 3:
         return "Service is missing a valid licence.";
      case 4:
         return "Cancelled by user.";
      case 5:
         return "Face capture processing timeout.";
      case 6:
         return "Face API Service call failed: " + super.getMessage();
      case 7:
         return "Liveness check failed.";
      case 8:
         return "FaceSDK Core is not initialized";
      case 9:
         return "Application does not have camera permission.";
      case 10:
         return "Device has no available camera.";
      default:
         return super.getMessage();
      }
   }
}
