/*
 * Groups two lists, ActivityInfo entries and DynamicButtonInfo buttons. Each setter keeps the list
 * object it receives and the getter returns that same object, and both lists stay null until set.
 */
package com.selranix.tini_live.modle.system;

import java.util.List;

public class HomeDataInfo {
    private List<ActivityInfo> Advices;
    private List<DynamicButtonInfo> Buttons;

    public List<ActivityInfo> getAdvices() {
        return Advices;
    }

    public List<DynamicButtonInfo> getButtons() {
        return Buttons;
    }

    public void setAdvices(List<ActivityInfo> advices) {
        Advices = advices;
    }

    public void setButtons(List<DynamicButtonInfo> buttons) {
        Buttons = buttons;
    }


}
