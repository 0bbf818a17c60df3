package com.selranix.tini_live.entity;

/**
 * The reply of a call made through task.ServiceRequestTask. The field names are the JSON keys.
 * Result arrives as JSON text; net.EntityCallback replaces it with the parsed T. Obj carries a
 * single extra value as text.
 */
public class WebServiceResultEntity<T> {

    private boolean Success;
    private String MsgInfo;
    /**
     * When the entity is parsed through the raw class, Result holds whatever Gson makes of the
     * JSON value, a String for JSON text, until setResult replaces it.
     */
    private T Result;
    private String Obj;

    public WebServiceResultEntity() {
    }

    /**
     * A reply built on the client, for example when nothing came back; Result and Obj stay null.
     */
    public WebServiceResultEntity(boolean success, String msgInfo) {
        Success = success;
        MsgInfo = msgInfo;
    }

    public boolean getSuccess() {
        return Success;
    }

    public String getMsgInfo() {
        return MsgInfo;
    }

    public T getResult() {
        return Result;
    }

    public void setResult(T result) {
        Result = result;
    }

    public String getObj() {
        return Obj;
    }
}
