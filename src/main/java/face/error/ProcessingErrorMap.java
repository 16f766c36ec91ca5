/*
 * Fills a table once, during class initialisation, that turns processing-error indexes into the
 * message slots FaceProcessingException switches on.
 */
package face.error;

import app.capture.StringUtils2;

// Maps processing error code ordinals to the cases used in FaceProcessingException.getMessage().
public abstract class ProcessingErrorMap {

   public static final int[] codeToSlot;
   static {
      // Indexes 0 to 8 except 6 each get a distinct slot from 1 to 8; index 6 is never set and
      // stays 0, so that ordinal falls to the default message.
      int[] map = new int[StringUtils2.values(9).length];

      try {
         map[5] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[7] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[8] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[4] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[3] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[1] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[0] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[2] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      codeToSlot = map;
   }
}
