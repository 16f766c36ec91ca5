// Stand-in for a library state entry (renamed).
package state;

public class StateEntry {
}
