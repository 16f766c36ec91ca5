package base64;

import listener.DismissListener;

/**
 * Adds nothing beyond handing the text to its superclass constructor.
 */
public final class Base32Text
  extends DismissListener
{
  public Base32Text(String text)
  {
    super(text);
  }
}
