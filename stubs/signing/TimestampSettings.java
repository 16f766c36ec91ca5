// Stand-in for iText 5's TSAClientBouncyCastle settings (renamed signing.TimestampSettings): the time-stamp
// server and the digest its request uses.
package signing;

public class TimestampSettings {
    public String url;
    public String username;
    public String password;
    public String digestAlgorithm;
}
