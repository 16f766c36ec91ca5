/*
 * Decodes a MaxiCode symbol from a binarized image in which the symbol is the only dark content.
 * It first finds the bounding box of all set pixels and samples a 30x33 module grid inside it. The
 * sampled bits are mapped into 144 six-bit codewords through AppConfig.bitNumbers. The corrector
 * then repairs the primary block, whose mode nibble selects the secondary block sizes. Finally the
 * data codewords are turned into text through AppConfig.getMessage, and modes 2 and 3 also prepend
 * postal code, country and service fields.
 */
package app.barcode;

import androidx.recyclerview.widget.ErrorCorrector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.util.Map;

import maxicode.AppConfig;

public final class MaxiCodeReader implements Reader {
   /**
    * Shared empty array, because the decoder reports no finder or corner points in its result.
    */
   public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
   /**
    * One corrector instance is held per reader and reused by every decode call.
    */
   public final ErrorCorrector decoder = new ErrorCorrector(3);

   @Override
   public final Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
      BitMatrix matrix = image.getBlackMatrix();
      // Bounding box of all set modules
      int left = matrix.getWidth();
      int right = -1;
      int height = matrix.getHeight();
      int bottom = -1;
      int top = height;
      for (int y = 0; y < height; y++) {
         // Each row is scanned one 32-bit word at a time, and x32 is the word index within the
         // row.
         int x32 = 0;
         while (true) {
            int rowSize = matrix.getRowSize();
            if (x32 >= rowSize) {
               break;
            }
            int theBits = matrix.getRow(y, null).getBitArray()[x32];
            if (theBits != 0) {
               if (y < top) {
                  top = y;
               }
               if (y > bottom) {
                  bottom = y;
               }
               // Converts the word index to its first pixel column, for example word 2 starts at
               // column 64.
               int wordOffset = x32 << 5;
               if (wordOffset < left) {
                  int bit;
                  // Finds the lowest set bit: the loop stops at the first position whose bits
                  // 0..bit are not all zero. For example, 0b1000 gives bit 3.
                  for (bit = 0; theBits << 31 - bit == 0; bit++) {
                  }
                  int candidate = bit + wordOffset;
                  if (candidate < left) {
                     left = candidate;
                  }
               }
               // The highest-set-bit search runs only when this word could push the right edge
               // further.
               if (wordOffset + 31 > right) {
                  int bit;
                  // Finds the highest set bit by unsigned shifting until nothing remains above it.
                  // For example, 0b1000 gives bit 3.
                  for (bit = 31; theBits >>> bit == 0; bit--) {
                  }
                  int candidate = wordOffset + bit;
                  if (candidate > right) {
                     right = candidate;
                  }
               }
            }
            x32++;
         }
      }

      int[] enclosingRectangle;
      // With no set pixel, right stays -1 and bottom stays -1, so the box is null and
      // NotFoundException is thrown.
      if (right >= left && bottom >= top) {
         enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
      } else {
         enclosingRectangle = null;
      }
      if (enclosingRectangle == null) {
         throw NotFoundException.getNotFoundInstance();
      }

      int rectLeft = enclosingRectangle[0];
      int rectTop = enclosingRectangle[1];
      int rectWidth = enclosingRectangle[2];
      int rectHeight = enclosingRectangle[3];
      // Number of 32-bit words needed for 30 columns, which is 1, so dataWords holds one int per
      // grid row.
      int dimension = (30 + 31) / 32;
      int[] dataWords = new int[dimension * 33];

      // Sample the 30x33 module grid; odd rows are shifted by half a module
      for (int y = 0; y < 33; y++) {
         // Samples the vertical centre of module row y, which is (y + 0.5) * height / 33 in
         // integer math. For example, a height of 330 gives offset 5 for row 0.
         int iy = (rectHeight / 2 + y * rectHeight) / 33 + rectTop;
         for (int x = 0; x < 30; x++) {
            int ix = rectWidth / 2 + x * rectWidth;
            // Odd rows add half a module width before dividing by 30. For example, with a width of
            // 300, column 0 samples offset 5 on even rows and offset 10 on odd rows.
            if (matrix.get(((y & 1) * rectWidth / 2 + ix) / 30 + rectLeft, iy)) {
               dataWords[x / 32 + y * dimension] |= 1 << (x & 31);
            }
         }
      }

      ErrorCorrector corrector = decoder;
      byte[] codewords = new byte[144];

      for (int y = 0; y < 33; y++) {
         // bitNumbers gives, for each grid cell, the codeword bit it carries, and a negative entry
         // marks a cell with no data.
         int[] bitNrs = AppConfig.bitNumbers[y];

         for (int i = 0; i < 30; i++) {
            int bit = bitNrs[i];
            if (bit >= 0 && ((dataWords[i / 32 + y * dimension] >>> (i & 31)) & 1) != 0) {
               // bit / 6 picks the codeword and bits fill most significant first. For example, bit
               // 7 sets value 1 << 4 in codeword 1.
               codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
            }
         }
      }

      // The primary block is corrected before the mode is read, because the mode comes from
      // codeword 0.
      corrector.correctErrors(0, 10, 10, 0, codewords);
      // The mode is the low four bits of codeword 0, and only modes 2 through 5 are accepted.
      int mode = codewords[0] & 15;
      byte[] datawords;
      switch (mode) {
         case 2:
         case 3:
         case 4:
            // The secondary block, starting at codeword 20, is corrected twice, with a final
            // argument of 1 and then 2.
            corrector.correctErrors(20, 84, 40, 1, codewords);
            corrector.correctErrors(20, 84, 40, 2, codewords);
            // The array holds 10 primary data codewords plus 84 secondary ones.
            datawords = new byte[94];
            break;
         case 5:
            corrector.correctErrors(20, 68, 56, 1, codewords);
            corrector.correctErrors(20, 68, 56, 2, codewords);
            // The array holds 10 primary data codewords plus 68 secondary ones.
            datawords = new byte[78];
            break;
         default:
            throw FormatException.getFormatInstance();
      }

      System.arraycopy(codewords, 0, datawords, 0, 10);
      // Codewords 10 to 19 of the primary block are skipped, so the secondary data follows
      // directly after the first ten.
      System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);
      StringBuilder result = new StringBuilder(144);
      switch (mode) {
         case 2:
         case 3:{
            String s;
            if (mode == 2) {
               // The postcode number is assembled from the listed bit positions of the data
               // codewords.
               int postcode = AppConfig.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
               // A second bit field gives the postcode length, used as a zero pattern so
               // DecimalFormat pads with leading zeros. For example, length 5 and value 1234 give
               // "01234".
               s = "0000000000".substring(0, AppConfig.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
               s = new DecimalFormat(s).format(postcode);
            } else {
               // In mode 3 the postcode is six characters, each looked up in characterSets[0] from
               // its own group of bits.
               s = new String(new char[]{
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})),
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26})),
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20})),
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14})),
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8})),
                  AppConfig.characterSets[0].charAt(AppConfig.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}))
               });
            }

            DecimalFormat decimalFormat = new DecimalFormat("000");
            // Country and service are padded to three digits, for example 5 becomes "005".
            String country = decimalFormat.format(AppConfig.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            String service = decimalFormat.format(AppConfig.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            result.append(AppConfig.getMessage(10, 84, datawords));
            // When the message starts with this 7-character header, the fields are inserted at
            // offset 9, two characters past the header. Otherwise they go at the front.
            if (result.toString().startsWith("[)>\u001e01\u001d")) {
               result.insert(9, s + '\u001d' + country + '\u001d' + service + '\u001d');
            } else {
               result.insert(0, s + '\u001d' + country + '\u001d' + service + '\u001d');
            }
            break;}
         case 4:
            // The message is read from codeword 1 onward, because codeword 0 carries the mode.
            result.append(AppConfig.getMessage(1, 93, datawords));
            break;
         case 5:
            result.append(AppConfig.getMessage(1, 77, datawords));
      }

      String text = result.toString();
      // The mode number is reported as the error correction level metadata.
      String ecLevel = String.valueOf(mode);
      // The corrected data codewords are returned as the raw bytes.
      Result decoded = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
      if (ecLevel != null) {
         decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }
      return decoded;
   }

   @Override
   public final Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
      // Hints are never read by the two-argument decode, so passing null changes nothing.
      return this.decode(image, null);
   }

   @Override
   public final void reset() {
   }
}
