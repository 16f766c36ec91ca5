// Stand-in for Compose's ComposerImpl: a plain slot list read in call order. Each composition walks
// the slots from the start; closing the outermost group ends the pass.
package ocr;

import java.util.ArrayList;
import java.util.Objects;

public class ComposerImpl implements Composer {
    private final ArrayList<Object> slots = new ArrayList<>();
    private int cursor;
    private int depth;

    public void startGroup(int key) {
        depth++;
    }

    public void endGroup(boolean unused) {
        if (--depth == 0) {
            cursor = 0;
        }
    }

    private Object next() {
        if (cursor == slots.size()) {
            slots.add(ComposerDefaults.EMPTY);
        }
        return slots.get(cursor++);
    }

    /** Stores value in the next slot; true when it differs from what the slot held. */
    public boolean changed(Object value) {
        Object old = next();
        slots.set(cursor - 1, value);
        return !Objects.equals(old, value);
    }

    public Object rememberedValue() {
        return next();
    }

    /** Replaces the slot just read by rememberedValue. */
    public void updateRememberedValue(Object value) {
        slots.set(cursor - 1, value);
    }
}
