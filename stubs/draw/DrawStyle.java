// Stand-in for Compose's DrawStyle (renamed); no member of it is called.
package draw;

public class DrawStyle {
}
