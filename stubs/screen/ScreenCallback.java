// Stand-in for a renamed screen callback (screen.ScreenCallback) tied to its controller.
package screen;

public class ScreenCallback {
    public ScreenController controller;

    public ScreenCallback(ScreenController controller) {
        this.controller = controller;
    }
}
