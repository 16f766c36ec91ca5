/*
 * Builds a lookup table once, at class initialisation, from an error-code index to a category
 * number from 1 to 21; ErrorCodeException indexes it with StringUtils2.ordinal(code) and switches
 * on the result.
 */
package face.error;

import app.capture.StringUtils2;

// Maps error code ordinals to the cases used in ErrorCodeException.getMessage().
public abstract class ErrorCategoryMap {

   /**
    * Length comes from StringUtils2.values(21); indexes 0 to 20 are all written below, so the
    * array needs at least 21 slots, and any extra slots stay 0.
    */
   public static final int[] codeToCategory;
   static {
      int[] map = new int[StringUtils2.values(21).length];

      try {
         // Each store has its own handler, so a NoSuchFieldError at one entry leaves that slot at
         // 0 and the next store still runs; here index 2 gets category 1, read as "Environment
         // error".
         map[2] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[3] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[4] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[6] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[7] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[8] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[9] = 7;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[10] = 8;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[11] = 9;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[12] = 10;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[13] = 11;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[14] = 12;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         // Index 5 is filled out of sequence with 13, the last category read as "Subject error".
         map[5] = 13;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[15] = 14;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[16] = 15;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[17] = 16;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[18] = 17;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[19] = 18;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[20] = 19;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         // Indexes 1 and 0 take the last two categories: 20 reads as "No license" and 21 as
         // "Undefined".
         map[1] = 20;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[0] = 21;
      } catch (NoSuchFieldError e) {
         ;
      }

      codeToCategory = map;
   }
}
