package callback;

import androidx.lifecycle.CoroutineLiveData;

/** Kind 2: once the model's block has finished, the model lets go of its block runner. */
public final class ModelCallback implements Runnable {
    public final CoroutineLiveData model;
    public final int kind;

    public ModelCallback(CoroutineLiveData model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        model.blockRunner = null;
    }
}
