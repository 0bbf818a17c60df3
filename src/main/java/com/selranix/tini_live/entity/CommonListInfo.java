/*
 * Display row with title, value and description text plus an image given as a resource id, a
 * Drawable or a URL; this class does not choose between the three image sources.
 */
package com.selranix.tini_live.entity;

import android.graphics.drawable.Drawable;

public class CommonListInfo {

    private String description;

    private String title;

    private String value;

    /**
     * Defaults to 0 when never set.
     */
    private int drawResource;

    private Drawable draw;

    private String drawUrl;

    /**
     * Rows start visible; within this class only setInShow can clear it.
     */
    private boolean isInShow = true;

    public String getDescription() {
        return description;
    }

    public Drawable getDraw() {
        return draw;
    }

    public int getDrawResource() {
        return drawResource;
    }

    public String getDrawUrl() {
        return drawUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isInShow() {
        return isInShow;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDraw(Drawable draw) {
        this.draw = draw;
    }

    public void setDrawResource(int drawResource) {
        this.drawResource = drawResource;
    }

    public void setDrawUrl(String drawUrl) {
        this.drawUrl = drawUrl;
    }

    /**
     * Named in the JavaBean boolean style, so the property reads as inShow.
     */
    public void setInShow(boolean inShow) {
        isInShow = inShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
