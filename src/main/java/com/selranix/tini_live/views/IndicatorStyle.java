/*
 * Enumerates three indicator styles, each with an int code; fromValue maps a code back to its
 * constant.
 */
package com.selranix.tini_live.views;

public enum IndicatorStyle {
    None(0),
    Triangle(1),
    Underline(2);

    public final int value;

    IndicatorStyle(int value) {
        this.value = value;
    }

    public static IndicatorStyle fromValue(int value) {
        for (IndicatorStyle style : IndicatorStyle.values()) {
            if (style.value == value)
                return style;
        }
        // Any code other than 0, 1 or 2 gives null.
        return null;
    }
}
