// Stand-in for a crash-reporting library's context (renamed): holds the reporter uncaught
// exceptions go to.
package crash;

public class CrashContext {
    public Object reporter;
}
