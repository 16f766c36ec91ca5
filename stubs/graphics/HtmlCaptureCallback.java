// Stand-in for Compose's DrawScope transform (renamed graphics.HtmlCaptureCallback): moves the origin.
package graphics;

public interface HtmlCaptureCallback {
    void translate(float dx, float dy);
}
