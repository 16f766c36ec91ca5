// Stand-in for Compose's Font (obfuscated y2.p_2): a font a family is made of.
package y2;

public interface p_2 {
}
