// Stand-in for Compose's unit constructors (renamed package z): n.sp as a packed text unit.
package z;

import g3.TextUnitUtils;
import g3.UnitType;

public final class Units {
    public static long sp(int value) {
        return TextUnitUtils.pack(UnitType.SP, value);
    }
}
