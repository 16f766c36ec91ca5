// Stand-in for androidx.appcompat's ActionBarDrawerToggle: only its Delegate interface, which the
// app implements.
package androidx.appcompat.app;

public class ActionBarDrawerToggle {
    public interface Delegate {
    }
}
