/*
 * Checked exception that PaceSession throws when given an unknown authentication data type.
 */
package pace;

public final class PaceException
  extends Exception
{
  public PaceException(String message)
  {
    super(message);
  }
}
