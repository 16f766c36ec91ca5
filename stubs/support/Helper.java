// Stand-in for a library helper object (renamed).
package support;

public class Helper {
}
