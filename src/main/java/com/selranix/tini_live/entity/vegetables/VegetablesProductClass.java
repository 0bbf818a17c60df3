/*
 * Holds one class entry as four text fields, BgColor, ClassName, ClassUrl and Id. Each is stored
 * and returned as given, with no parsing or validation.
 */
package com.selranix.tini_live.entity.vegetables;

public class VegetablesProductClass {

    private String BgColor;
    private String ClassName;
    private String ClassUrl;
    /**
     * Id is text, so callers must compare it with equals rather than ==.
     */
    private String Id;

    public String getBgColor() {
        return BgColor;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getClassUrl() {
        return ClassUrl;
    }

    public String getId() {
        return Id;
    }

    public void setBgColor(String bgColor) {
        BgColor = bgColor;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public void setClassUrl(String classUrl) {
        ClassUrl = classUrl;
    }

    public void setId(String id) {
        Id = id;
    }
}
