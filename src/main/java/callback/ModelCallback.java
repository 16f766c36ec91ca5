package callback;

import androidx.lifecycle.k_2;

/** Kind 2: once the model's block has finished, the model lets go of its block runner. */
public final class ModelCallback implements Runnable {
    public final k_2 model;
    public final int kind;

    public ModelCallback(k_2 model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        model.b = null;
    }
}
