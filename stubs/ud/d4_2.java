// Stand-in for an obfuscated library type (ud.d4_2): the result app.emoji.TextOutput receives.
// No member of it is called.
package ud;

public class d4_2 {
}
