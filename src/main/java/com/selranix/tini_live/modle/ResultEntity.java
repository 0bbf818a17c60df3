/*
 * Generic response envelope holding a numeric code, a message, an encryption flag and a payload of
 * type T. Fields are only stored and returned, so the meaning of a code or of the flag is decided
 * by whoever reads them.
 */
package com.selranix.tini_live.modle;

public class ResultEntity<T> {
    /**
     * 请求返回码
     */
    private int Code;
    /**
     * 请求提示信息
     */
    private String Message;
    /**
     * 是否需要加密
     */
    private boolean Encrypt;
    /**
     * data
     */
    private T Result;

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }

    public boolean isEncrypt() {
        return Encrypt;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setEncrypt(boolean encrypt) {
        Encrypt = encrypt;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setResult(T result) {
        Result = result;
    }


    /**
     * Only Message is wrapped in single quotes, so a null message prints as 'null' while a null
     * Result prints as null.
     */
    @Override
    public String toString() {
        return "ResultEntity{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Encrypt=" + Encrypt +
                ", Result=" + Result +
                '}';
    }

}
