// Stand-in for a CameraX quirk carrying a value (renamed).
package quirk;

public class QuirkEntry {
    public Object value;
}
