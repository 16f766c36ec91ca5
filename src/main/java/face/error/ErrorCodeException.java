/*
 * Exception holding a numeric error code whose message is a broad category name, found through
 * StringUtils2.ordinal and the ErrorCategoryMap table.
 */
package face.error;

import app.capture.StringUtils2;

public final class ErrorCodeException extends Exception {

   public final int code;

   public ErrorCodeException(int code) {
      this.code = code;
   }

   public String getMessage() {
      // For example, table index 3 holds 2, giving "Environment error"; category 0 falls to the
      // default, which returns null because no message is passed to super.
      switch(ErrorCategoryMap.codeToCategory[StringUtils2.ordinal(this.code)]) {
      case 1:
      case 2:
         return "Environment error";
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
         return "Subject error";
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
         return "Unknown error";
      case 20:
         return "No license";
      case 21:
         return "Undefined";
      default:
         return super.getMessage();
      }
   }
}
