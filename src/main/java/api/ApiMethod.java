package api;

import app.common.NamedVersion;

/**
 * A named API method with the version it needs: a NamedVersion with no legacy version (-1).
 */
public final class ApiMethod extends NamedVersion {
    public ApiMethod(String name, long version) {
        super(name, version, -1);
    }
}
