/*
 * Wraps an express query response in three parts: an int result code, an error string, and a
 * nested ExpressBody that carries its own flag, ret_code and list. The outer and inner codes are
 * separate fields, and setting one does not change the other.
 */
package com.selranix.tini_live.entity.express;

/**
 * Describe:快递查询结果
 */
public class ExpressResult {
    /**
     * An int defaults to 0, so a result whose code was never set cannot be told apart from one
     * that reports 0.
     */
    private int         showapi_res_code;
    private String      showapi_res_error;
    private ExpressBody showapi_res_body;

    public ExpressBody getShowapi_res_body() {
        return showapi_res_body;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_body(ExpressBody showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    /**
     * Prints "null" when showapi_res_body is null, for example on an error response
     * with no body.
     */
    @Override
    public String toString() {
        return "ExpressResult{" +
               "showapi_res_code=" + showapi_res_code +
               ", showapi_res_error='" + showapi_res_error + '\'' +
               ", showapi_res_body=" + showapi_res_body +
               '}';
    }
}
