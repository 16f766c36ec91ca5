// Stand-in for a library state root (renamed); DEFAULT is the starting root.
package state;

public class StateRoot {
    public static final StateRoot DEFAULT = new StateRoot();
}
