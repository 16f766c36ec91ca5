// Stand-in for a renamed Compose drawing argument (graphics.FrameRequest); no member of it is called.
package graphics;

public class FrameRequest {
}
