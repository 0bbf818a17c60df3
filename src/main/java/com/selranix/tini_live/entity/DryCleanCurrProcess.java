/*
 * Serializable step record: a name, a creation time and a list of image strings.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;
import java.util.List;

public class DryCleanCurrProcess implements Serializable{

    private String CreateDate;
    private String TName;
    /**
     * Starts null until set; serializing succeeds only if the list instance given is itself
     * serializable.
     */
    private List<String> Timages;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getTName() {
        return TName;
    }

    public List<String> getTimages() {
        return Timages;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    public void setTimages(List<String> timages) {
        Timages = timages;
    }
}
