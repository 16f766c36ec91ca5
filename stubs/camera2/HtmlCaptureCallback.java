// Stand-in for a CameraX camera2 device quirk (renamed).
package camera2;

public class HtmlCaptureCallback {
}
