/*
 * Plain text holder for one entry in HomeDataInfo's Advices list, carrying an Images string, a
 * title, a URL, a link type, a type id and a target id. Nothing here reads LinkType or chooses
 * between AdvUrl and AdvTargetId; that decision belongs to the code that consumes the entry.
 */
package com.selranix.tini_live.modle.system;

public class ActivityInfo {
    private String AdvTargetId;
    private String AdvUrl;
    /**
     * A single String despite the plural name; nothing here splits it into several images.
     */
    private String Images;
    private String LinkType;
    private String Title;
    private String TypeId;

    public String getAdvTargetId() {
        return AdvTargetId;
    }

    public String getAdvUrl() {
        return AdvUrl;
    }

    public String getImages() {
        return Images;
    }

    public String getLinkType() {
        return LinkType;
    }

    public String getTitle() {
        return Title;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setAdvTargetId(String advTargetId) {
        AdvTargetId = advTargetId;
    }

    public void setAdvUrl(String advUrl) {
        AdvUrl = advUrl;
    }

    public void setImages(String images) {
        Images = images;
    }

    public void setLinkType(String linkType) {
        LinkType = linkType;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

}
