// Stand-in for CameraX's DeviceQuirks (renamed): the quirks of this device (none under test).
package quirks;

public final class QuirkRegistry {
    public static final QuirkSet quirks = new QuirkSet();

    public static final class QuirkSet {
        private final java.util.Map<Class<?>, Object> entries = new java.util.HashMap<>();

        public Object get(Class<?> type) {
            return entries.get(type);
        }

        public void put(Class<?> type, Object quirk) {
            entries.put(type, quirk);
        }
    }
}
