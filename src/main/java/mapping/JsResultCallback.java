package mapping;

import function.Mapper;

import ocr.ComposeState;

/** Kind 6 maps a value through the mapper currently held by state. */
public final class JsResultCallback implements Mapper {
    public final ComposeState state;
    public final int kind;

    public JsResultCallback(ComposeState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object map(Object value) {
        return ((Mapper) state.getValue()).map(value);
    }
}
