package com.selranix.tini_live.entity.express;

import java.io.Serializable;
import java.util.List;

/**
 * The body of showapi 64-19: whether the parcel was found, its number and its tracking entries, newest first.
 */
public class ExpJournalBody implements Serializable {
    private boolean flag;
    private String mailNo;
    /**
     * Newest first, so index 0 is the latest entry.
     */
    private List<ExpJournal> data;

    public boolean isFlag() {
        return flag;
    }

    public String getMailNo() {
        return mailNo;
    }

    public List<ExpJournal> getData() {
        return data;
    }
}
