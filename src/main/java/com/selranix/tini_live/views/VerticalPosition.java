/*
 * Two vertical positions, each with an int code: Bottom is 0 and Top is 1.
 */
package com.selranix.tini_live.views;

public enum VerticalPosition {
    Bottom(0),
    Top(1);

    public final int value;

    private VerticalPosition(int newVal) {
        value = newVal;
    }

    /**
     * Searches the values in order. A code that matches none, such as 2, returns null.
     */
    public static VerticalPosition fromValue(int index) {
        for(VerticalPosition val : VerticalPosition.values()) {
            if(val.value == index){
                return val;
            }
        }
        return null;
    }
}
