// Stand-in for androidx.core's FontRequest under the project name font.FontProviderRequest: the
// provider's authority and package, the certificate sets its signatures must match, and the query.
package font;

import java.util.List;

public class FontProviderRequest {
    public final String authority;
    public final String packageName;
    public final List certificates;
    public final String query;

    public FontProviderRequest(String authority, String packageName, List certificates, String query) {
        if (authority == null || packageName == null || certificates == null || query == null) {
            throw new NullPointerException();
        }
        this.authority = authority;
        this.packageName = packageName;
        this.certificates = certificates;
        this.query = query;
    }
}
