/*
 * Holds the UTF-8 charset that the Base64 text types use for conversion.
 */
package base64;

import java.nio.charset.Charset;

public abstract class TextCharsets
{
  public static final Charset UTF8 = Charset.forName("UTF-8");
}
