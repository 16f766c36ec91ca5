// Stand-in for a library state store (renamed).
package state;

import java.util.HashMap;

public class StateStore extends HashMap<Object, Object> {
}
