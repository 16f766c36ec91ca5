// Stand-in for Compose's State/MutableState under a project name: one observable value.
package ocr;

public class ComposeState {
    public Object value;

    public ComposeState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
