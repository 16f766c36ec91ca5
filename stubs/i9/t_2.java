// Stand-in for the obfuscated library type i9.t_2 that PointListener's callback receives as the
// target of a point; the callers use none of its members.
package i9;

public class t_2 {
}
