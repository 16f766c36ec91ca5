// Stand-in for a Compose runtime collection under a project name (util.ObserverSet), held by a
// recompose scope; no member of it is called.
package util;

public class ObserverSet {
}
