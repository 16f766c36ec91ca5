// Stand-in for the renamed iText core's id of an accessible (tagged PDF) element; callers only
// declare it.
package common;

public class ElementId {
}
