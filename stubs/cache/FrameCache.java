// Stand-in for the Play services Task (renamed) that a messenger request's completion hands back.
package cache;

public class FrameCache {
}
