/*
 * Abstract contract for an object that applies content to compositions, attaches, detaches and
 * removes them, and dispatches value sets. It also reports its composition kind, size, emptiness
 * and values. getDefaultOwner returns one shared static owner, and the onChanged, onReset and
 * onDispose hooks are empty by default.
 */
package ocr;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import composition.ComposableBody;
import coroutine.ExecutionContext;

import java.util.Set;

public abstract class SlotSource {
    public abstract void apply(SlotComposition composition, ComposableBody content);

    public abstract void attach(SlotComposition composition);

    public abstract void dispatch(Set values);

    public abstract void detach(SlotComposition composition);

    public abstract void removeChild(SlotComposition composition);

    public CompositionOwner getDefaultOwner() {
        return KeygenChallengeCallback.defaultOwner;
    }

    public abstract CompositionKind getCompositionType();

    public abstract boolean isEmpty();

    public abstract int getSize();

    public abstract ExecutionContext getValues();

    public void onCompose(SlotComposer composer) {
        s4_2.o(composer, "composer");
    }

    public void onChanged(SyncWorker index) {
    }

    public void onReset() {
    }

    public void onDispose() {
    }
}
