package app.host;

/** The host app's activity, as the SDK keeps a weak reference to it; the SDK reads nothing from it. */
public interface HostActivity {
}
