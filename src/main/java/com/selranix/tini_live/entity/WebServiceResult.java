package com.selranix.tini_live.entity;

/**
 * The reply of an appapi/salesapi call (task.SoapTask). The field names are the JSON keys. JsonSet
 * holds the payload as JSON text, SmallIndex the paging cursor for the next page, ServerUrl the
 * base that image paths in the payload are relative to.
 */
public class WebServiceResult {

    private boolean Success;
    private String Message;
    private String JsonSet;
    private String SmallIndex;
    private String ServerUrl;

    /**
     * Leaves Success false and every text field null.
     */
    public WebServiceResult() {
    }

    /**
     * Builds a failed reply on the client; JsonSet, SmallIndex and ServerUrl stay null.
     */
    public WebServiceResult(boolean success, String message) {
        Success = success;
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public String getJsonSet() {
        return JsonSet;
    }

    public String getSmallIndex() {
        return SmallIndex;
    }

    public String getServerUrl() {
        return ServerUrl;
    }
}
