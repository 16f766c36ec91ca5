// Stand-in for a Compose lambda class under a project name (ocr.VideoIdCallback); kind 4, the only
// one built, is an int state's setter: it writes its argument into the state.
package ocr;

import functions.UnaryCallback;

public final class VideoIdCallback implements UnaryCallback {
    public final Object target;
    public final int kind;

    public VideoIdCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ((MutableIntStateBase) target).setValue((Integer) value);
        return null;
    }
}
