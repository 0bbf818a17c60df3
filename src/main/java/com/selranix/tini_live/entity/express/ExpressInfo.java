package com.selranix.tini_live.entity.express;

import org.litepal.crud.DataSupport;

/**
 * A courier company from showapi 64-20 (display name and the code 64-19 takes), cached by LitePal.
 */
public class ExpressInfo extends DataSupport {
    private String expName;
    /**
     * simpleName is the value 64-19 expects; expName is only for display.
     */
    private String simpleName;

    public String getExpName() {
        return expName;
    }

    public String getSimpleName() {
        return simpleName;
    }
}
