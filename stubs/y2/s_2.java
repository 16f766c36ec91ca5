// Stand-in for Compose's FontFamilyResolverImpl (obfuscated y2.s_2): the platform font loader (a)
// and the interceptor applied to each request (b).
package y2;

public final class s_2 {
    public final i7.h_2 a;
    public final c_2 b;

    public s_2(i7.h_2 loader, c_2 interceptor) {
        this.a = loader;
        this.b = interceptor;
    }
}
