// Stand-in for Firebase Realtime Database's PriorityIndex (renamed): children by priority.
package database;

public final class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();

    private PriorityIndex() {
    }
}
