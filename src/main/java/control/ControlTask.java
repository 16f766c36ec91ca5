package control;

import androidx.lifecycle.MutableLiveData;

import com.ralnevio.facesdk.configuration.UiConfiguration;

import java.util.HashMap;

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
        // Until a client customizes the screens they show the default look: no overrides.
        UiConfiguration defaults = new UiConfiguration();
        defaults.resourceIds = new HashMap<>();
        defaults.drawables = new HashMap<>();
        defaults.imageResourceIds = new HashMap<>();
        defaults.imageDrawables = new HashMap<>();
        defaults.fontResourceIds = new HashMap<>();
        defaults.typefaces = new HashMap<>();
        uiConfiguration.setValue(defaults);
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
