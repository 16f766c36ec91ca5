/*
 * Turns raw bytes into unpadded Base64 text. encode packs every three input bytes into four
 * six-bit indices, mapped through Base64Alphabet.toChar. It then writes a one- or two-byte tail
 * separately. Results are wrapped as Base64Encoded, which takes its decoding and equality from
 * Base64Text.
 */
package base64;

import app.emoji.Base64Alphabet;

public final class Base64Encoded extends Base64Text
{
  public Base64Encoded(String text)
  {
    super(text);
  }
  
  /**
   * Null or empty input gives empty text, never null.
   */
  public static Base64Encoded encode(byte[] data)
  {
    int last = 0;
    int length;
    if (data != null) {
      length = data.length;
    } else {
      length = 0;
    }
    String text;
    if (length == 0)
    {
      text = "";
    }
    else
    {
      int groups = length / 3;
      int fullLength = groups * 3;
      int size;
      if (length == 0) {
        size = 0;
      } else {
        // Four characters per full group, plus one more than the leftover byte count. For example,
        // 5 bytes give 1 group of 4 characters, and the 2 leftover bytes add 3, so size is 7.
        size = groups << 2;
        int rest = length % 3;
        if (rest != 0) {
          size = size + rest + 1;
        }
      }
      byte[] encoded = new byte[size];
      int k = 0;
      int i = 0;
      while (k < fullLength)
      {
        // Packs three bytes big-endian into 24 bits, then cuts four six-bit fields from the top.
        int bits = (data[k] & 0xFF) << 16 | (data[(k + 1)] & 0xFF) << 8 | data[(k + 2)] & 0xFF;
        encoded[i] = Base64Alphabet.toChar(bits >>> 18 & 0x3F);
        encoded[(i + 1)] = Base64Alphabet.toChar(bits >>> 12 & 0x3F);
        encoded[(i + 2)] = Base64Alphabet.toChar(bits >>> 6 & 0x3F);
        encoded[(i + 3)] = Base64Alphabet.toChar(bits & 0x3F);
        i += 4;
        k += 3;
      }
      // Trailing one or two bytes are written without padding
      int remaining = length - fullLength;
      if (remaining > 0)
      {
        // The first tail byte sits at bits 10 to 17 and a second byte at bits 2 to 9. Shifts of 12
        // and 6 and a final mask then split them into six-bit fields, with zeros filling the
        // bottom.
        int bits = (data[fullLength] & 0xFF) << 10;
        if (remaining == 2) {
          last = (data[(length - 1)] & 0xFF) << 2;
        }
        bits |= last;
        if (remaining == 2)
        {
          encoded[(size - 3)] = Base64Alphabet.toChar(bits >> 12);
          encoded[(size - 2)] = Base64Alphabet.toChar(bits >>> 6 & 0x3F);
          encoded[(size - 1)] = Base64Alphabet.toChar(bits & 0x3F);
        }
        else
        {
          encoded[(size - 2)] = Base64Alphabet.toChar(bits >> 12);
          encoded[(size - 1)] = Base64Alphabet.toChar(bits >>> 6 & 0x3F);
        }
      }
      // The alphabet yields byte values, which are read back into a string as UTF-8.
      text = new String(encoded, TextCharsets.UTF8);
    }
    return new Base64Encoded(text);
  }
  
  /**
   * Unlike the constructor, null input returns null instead of throwing.
   */
  public static Base64Encoded fromString(String text)
  {
    if (text == null) {
      return null;
    }
    return new Base64Encoded(text);
  }
  
  /**
   * Matches the same objects as the base text type does, so comparison is symmetric.
   */
  public final boolean equals(Object other)
  {
    boolean bool;
    if (super.equals(other)) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }
}
