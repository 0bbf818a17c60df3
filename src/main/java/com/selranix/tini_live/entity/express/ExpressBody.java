/*
 * Holds the body of an express query result: a flag, an int return code and a list of ExpressInfo
 * entries, each with a getter and setter, plus a toString.
 */
package com.selranix.tini_live.entity.express;

import java.util.List;

public class ExpressBody {
    private boolean           flag;
    private int               ret_code;
    private List<ExpressInfo> expressList;

    public List<ExpressInfo> getExpressList() {
        return expressList;
    }

    public int getRet_code() {
        return ret_code;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setExpressList(List<ExpressInfo> expressList) {
        this.expressList = expressList;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    @Override
    public String toString() {
        // Calls expressList.toString() directly, so expressList must be set first; a null list
        // makes this throw NullPointerException.
        return "ExpressBody{" +
               "flag=" + flag +
               ", ret_code=" + ret_code +
               ", expressList=" + expressList.toString() +
               '}';
    }
}
