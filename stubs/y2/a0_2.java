// Stand-in for Compose's FontVariation.Setting (obfuscated y2.a0_2): one axis of a variable font and
// its value, the elements of a y2.b0_2.
package y2;

public final class a0_2 {
    public final String axisName;
    public final float value;

    public a0_2(String axisName, float value) {
        this.axisName = axisName;
        this.value = value;
    }
}
