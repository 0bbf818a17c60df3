package com.selranix.tini_live.entity.express;

/**
 * The reply of showapi 64-19 (parcel tracking); code 0 is success.
 */
public class ExpJournalResult {
    /**
     * Any code other than 0 is a failure; check it before reading the body.
     */
    private int showapi_res_code;
    private ExpJournalBody showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public ExpJournalBody getShowapi_res_body() {
        return showapi_res_body;
    }
}
