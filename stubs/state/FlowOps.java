// Stand-in for a renamed state helper (state.FlowOps): the source's current state through a mapper.
package state;

import function.Mapper;

public final class FlowOps {
    private FlowOps() {
    }

    public static Object mapState(StateSource source, Mapper mapper) {
        return mapper.map(source.getState());
    }
}
