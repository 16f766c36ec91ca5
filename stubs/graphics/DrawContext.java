// Stand-in for a renamed Compose drawing argument (graphics.DrawContext); no member of it is called.
package graphics;

public class DrawContext {
}
