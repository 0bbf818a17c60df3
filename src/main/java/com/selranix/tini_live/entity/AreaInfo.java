/*
 * Name and code pair with an error code, each a String; unlike several sibling entities it is not
 * Serializable.
 */
package com.selranix.tini_live.entity;

public class AreaInfo {

    /**
     * The explicit null matches the default value the field gets anyway.
     */
    private String ErrorCode = null;
    private String Name;
    private String Code;

    public String getCode() {
        return Code;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setName(String name) {
        Name = name;
    }
}
