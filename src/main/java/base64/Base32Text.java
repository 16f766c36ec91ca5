/*
 * Wraps a string as Base64Text and adds no behaviour of its own.
 */
package base64;

public final class Base32Text
  extends Base64Text
{
  public Base32Text(String text)
  {
    super(text);
  }
}
