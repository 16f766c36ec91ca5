package errors;

import app.capture.StringUtils2;

/** InitException's codes (1 in progress, 2 no context, 3 core missing, 4 internal) by ordinal. */
public final class InitErrorSwitchMap {
    public static final int[] values = new int[StringUtils2.values(4).length];

    static {
        for (int code : StringUtils2.values(4)) {
            values[StringUtils2.ordinal(code)] = code;
        }
    }

    private InitErrorSwitchMap() {
    }
}
