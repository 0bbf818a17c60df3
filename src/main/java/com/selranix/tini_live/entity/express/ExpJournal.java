package com.selranix.tini_live.entity.express;

import java.io.Serializable;

/**
 * One tracking entry of a parcel: when and what happened.
 */
public class ExpJournal implements Serializable {
    /**
     * The time is kept as the service sends it, as text.
     */
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
