/*
 * Holds three text fields and implements Android Parcelable so an instance can be flattened into a
 * Parcel and rebuilt. writeToParcel writes vNum, TownName and vName in that order, and the Parcel
 * constructor reads them back in the same order.
 */
package com.selranix.tini_live.entity.site;

import android.os.Parcel;
import android.os.Parcelable;

public class ESiteInfo implements Parcelable {

    private String vNum;
    private String TownName;
    private String vName;

    public ESiteInfo() {

    }

    /**
     * Reads must follow the write order in writeToParcel; swapping either sequence would put each
     * value into the wrong field without any error.
     */
    protected ESiteInfo(Parcel in) {
        vNum = in.readString();
        TownName = in.readString();
        vName = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract uses to rebuild instances; newArray only
     * allocates a null-filled array of the given size.
     */
    public static final Creator<ESiteInfo> CREATOR = new Creator<ESiteInfo>() {
        @Override
        public ESiteInfo createFromParcel(Parcel in) {
            return new ESiteInfo(in);
        }

        @Override
        public ESiteInfo[] newArray(int size) {
            return new ESiteInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTownName() {
        return TownName;
    }

    public String getVName() {
        return vName;
    }

    public String getVNum() {
        return vNum;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public void setVNum(String vNum) {
        this.vNum = vNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vNum);
        dest.writeString(TownName);
        dest.writeString(vName);
    }
}
