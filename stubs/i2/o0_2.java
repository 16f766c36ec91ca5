// Stand-in for a Compose lambda class (obfuscated i2.o0_2) built with a density; kind 8 writes one
// font variation setting (y2.a0_2) as "'axis' value", the form Paint.setFontVariationSettings reads.
package i2;

import java.util.function.Function;

public final class o0_2 implements Function<Object, CharSequence> {
    public final Object a;
    public final int b;

    public o0_2(Object density, int kind) {
        this.a = density;
        this.b = kind;
    }

    @Override
    public CharSequence apply(Object setting) {
        y2.a0_2 s = (y2.a0_2) setting;
        return "'" + s.axisName + "' " + s.value;
    }
}
