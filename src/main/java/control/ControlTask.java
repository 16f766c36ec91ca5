package control;

import androidx.lifecycle.MutableLiveData;

import com.ralnevio.facesdk.configuration.UiConfiguration;

/**
 * The SDK's shared live data: the UI configuration a client sets (the screens observe it under the
 * names getLiveData, getLightState, getResults and getUiConfiguration) and configData, a JSON
 * layout for the custom overlay.
 */
public final class ControlTask {
    public final int kind;
    public final MutableLiveData<UiConfiguration> uiConfiguration = new MutableLiveData<>();
    public MutableLiveData configData = new MutableLiveData();

    public ControlTask(int kind) {
        this.kind = kind;
    }

    public final MutableLiveData<UiConfiguration> getLiveData() {
        return uiConfiguration;
    }

    public final MutableLiveData<UiConfiguration> getLightState() {
        return uiConfiguration;
    }

    public final MutableLiveData<UiConfiguration> getResults() {
        return uiConfiguration;
    }

    public final MutableLiveData<UiConfiguration> getUiConfiguration() {
        return uiConfiguration;
    }
}
