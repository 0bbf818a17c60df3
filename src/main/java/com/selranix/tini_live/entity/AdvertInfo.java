/*
 * Serializable holder for six String values describing an advert, with plain getters, setters and
 * a toString that prints all six.
 */
package com.selranix.tini_live.entity;

import java.io.Serializable;

/**
 * Has no serialVersionUID, so its serialized form is tied to the exact set of fields.
 */
public class AdvertInfo implements Serializable {

    /**
     * Images is a single String, not a list.
     */
    private String Images;
    private String AdvUrl;
    private String AdvTargetId;
    /**
     * LinkType and TypeId are kept as text; no set of allowed values is enforced here.
     */
    private String LinkType;
    private String Title;
    private String TypeId;

    /**
     * Output follows the field order declared above, and a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "AdvertInfo{" +
                "Images='" + Images + '\'' +
                ", AdvUrl='" + AdvUrl + '\'' +
                ", AdvTargetId='" + AdvTargetId + '\'' +
                ", LinkType='" + LinkType + '\'' +
                ", Title='" + Title + '\'' +
                ", TypeId='" + TypeId + '\'' +
                '}';
    }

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
