/*
 * Gson fills images from the response's "data" array. Image carries only its url through a Parcel:
 * writeToParcel writes it and the Parcel constructor reads it back. Any field added later must be
 * written and read in the same order in both places.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the common image upload: the stored images. An Image also travels to the picture
 * viewer as a Parcelable.
 */
public class UploadCommonImageResult extends BaseEntity {

    @SerializedName("data")
    public List<Image> images;

    public static class Image implements Parcelable {
        public String url;

        protected Image(Parcel in) {
            this.url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * CREATOR is the static field Android looks up to rebuild an Image, or an array of them,
         * from a Parcel.
         */
        public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }
}
