// Stand-in for the DNIe library's HTTPBase (es.gob.fnmt.dniedroid.net.http): only its trace switch.
package es.gob.fnmt.dniedroid.net.http;

public class HTTPBase {
    /** Whether connections are traced to the log. */
    public static boolean ShowConnectionTrace;
}
