/*
 * Holds a non-null Base64 string and decodes it back to bytes or an unsigned BigInteger. Decoding
 * takes '+' or '-' as 62 and '/' or '_' as 63, skips characters outside the alphabet, and gathers
 * up to four sextets per output group. Equality and hashing rest on the string alone.
 */
package base64;

import app.emoji.Base64Alphabet;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;

public class Base64Text
  implements Serializable
{
  public final String value;
  
  public Base64Text(String text)
  {
    if (text == null) {
      throw new IllegalArgumentException("The Base64 value must not be null");
    }
    this.value = text;
  }
  
  public final byte[] decode()
  {
    String str = value;
    if ((str != null) && (!str.isEmpty()))
    {
      byte[] encoded = str.getBytes(TextCharsets.UTF8);
      int length = encoded.length;
      // Each input character carries at most six bits, so length*6/8 bounds the output; for
      // example, 6 characters leave room for 4 bytes.
      long l = length * 6L >> 3;
      int i = (int)l;
      if (i != l) {
        throw new IllegalArgumentException(l + " cannot be cast to int without changing its value.");
      }
      byte[] decoded = new byte[i];
      int k = 0;
      i = 0;
      while (k < encoded.length)
      {
        int m = 0;
        int bits = 0;
        // Constant-time lookup of each character's 6-bit value; characters outside the alphabet give -1 and are skipped
        while ((m < 4) && (k < length))
        {
          byte ch = encoded[k];
          k++;
          int upper = Base64Alphabet.greaterMask(ch, 64) & Base64Alphabet.lessMask(ch, 91);
          int lower = Base64Alphabet.greaterMask(ch, 96) & Base64Alphabet.lessMask(ch, 123);
          int digit = Base64Alphabet.greaterMask(ch, 47) & Base64Alphabet.lessMask(ch, 58);
          int plus = Base64Alphabet.equalMask(ch, 43) | Base64Alphabet.equalMask(ch, 45);
          int slash = Base64Alphabet.equalMask(ch, 47) | Base64Alphabet.equalMask(ch, 95);
          // The offsets map 'A' to 0, 'a' to 26 (97 - 71) and '0' to 52 (48 + 4). A character in
          // no class gets -1.
          int sextet = Base64Alphabet.select(upper, ch - 65, 0)
            | Base64Alphabet.select(lower, ch - 71, 0)
            | Base64Alphabet.select(digit, ch + 4, 0)
            | Base64Alphabet.select(plus, 62, 0)
            | Base64Alphabet.select(slash, 63, 0)
            | Base64Alphabet.select(upper | lower | digit | plus | slash, 0, -1);
          if (sextet >= 0)
          {
            bits |= sextet << 18 - m * 6;
            m++;
          }
        }
        // Two sextets give one byte, three give two and four give three. A lone trailing sextet
        // adds nothing.
        if (m >= 2)
        {
          decoded[i++] = ((byte)(bits >> 16));
          if (m >= 3)
          {
            decoded[i++] = ((byte)(bits >> 8));
            if (m >= 4) {
              decoded[i++] = ((byte)bits);
            }
          }
        }
      }
      // Trims the buffer to the bytes actually written, since skipped characters leave it short.
      return Arrays.copyOf(decoded, i);
    }
    return new byte[0];
  }
  
  public final BigInteger decodeBigInteger()
  {
    // Signum 1 reads the bytes as an unsigned big-endian magnitude, so empty text gives zero.
    return new BigInteger(1, decode());
  }
  
  public boolean equals(Object other)
  {
    // Compares against the other object's toString, which for any Base64Text is its value, so
    // equality agrees with hashCode.
    if ((other instanceof Base64Text) && (value.equals(other.toString()))) {
      return true;
    }
    return false;
  }
  
  public final int hashCode()
  {
    return value.hashCode();
  }
  
  public final String toString()
  {
    return value;
  }
}
