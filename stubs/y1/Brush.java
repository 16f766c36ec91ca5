// Stand-in for Compose graphics' Brush (renamed package y1): what text or shapes are painted with.
package y1;

public abstract class Brush {
}
