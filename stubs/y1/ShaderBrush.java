// Stand-in for Compose graphics' ShaderBrush (renamed package y1): a brush painted through a shader.
package y1;

public abstract class ShaderBrush extends Brush {
}
