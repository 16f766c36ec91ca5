// Stand-in for a Compose runtime type under a project name (tracking.Tracker), held by a recompose
// scope; no member of it is called.
package tracking;

public class Tracker {
}
