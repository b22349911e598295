/*
 * Pairs an image url with an upload type, passed between Android components as a Parcelable and
 * copyable through clone.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoLists implements Parcelable, Cloneable {

    public PhotoLists(String url, String image_upload_type) {
        this.url = url;
        this.image_upload_type = image_upload_type;
    }

    public String url;
    public String image_upload_type;

    /**
     * Reads in the same order writeToParcel writes, url first and then image_upload_type; changing
     * one order without the other swaps the two fields.
     */
    protected PhotoLists(Parcel in) {
        url = in.readString();
        image_upload_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(image_upload_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoLists> CREATOR = new Creator<PhotoLists>() {
        @Override
        public PhotoLists createFromParcel(Parcel in) {
            return new PhotoLists(in);
        }

        @Override
        public PhotoLists[] newArray(int size) {
            return new PhotoLists[size];
        }
    };


    /**
     * Shallow copy from Object.clone; both fields are immutable strings, so the copy is
     * independent. The catch cannot run, because the class implements Cloneable.
     */
    @Override
    public PhotoLists clone() {

        PhotoLists o = null;
        try {
            o = (PhotoLists) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
