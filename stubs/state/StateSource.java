// Stand-in for a renamed UI-state holder (state.StateSource): its state flow and current state.
package state;

import kotlinx.coroutines.flow.h_2;

public interface StateSource {
    h_2 getStateFlow();

    Object getState();
}
