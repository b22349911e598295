/*
 * Parses a response whose "data" array becomes a list of image records. Each record can move
 * between Android components either by Java serialization or as a Parcel. The Parcel path pairs
 * writeToParcel with the protected Parcel constructor, and both handle the ten string fields in
 * the same order, so each value lands back in its own field.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadBargainImageResult extends BaseEntity {

    @SerializedName("data")
    public List<Image> images;

    public static class Image implements Serializable, Parcelable {
        public String id;
        public String bargain_id;
        public String agent_id;
        public String name;
        public String link;
        public String created_at;
        public String updated_at;
        public String org_name;
        public String ext;
        public String url;


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field as a string. A null field is written as null and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.bargain_id);
            dest.writeString(this.agent_id);
            dest.writeString(this.name);
            dest.writeString(this.link);
            dest.writeString(this.created_at);
            dest.writeString(this.updated_at);
            dest.writeString(this.org_name);
            dest.writeString(this.ext);
            dest.writeString(this.url);
        }

        public Image() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Adding or reordering a field
         * on only one side would shift every later value into the wrong field.
         */
        protected Image(Parcel in) {
            this.id = in.readString();
            this.bargain_id = in.readString();
            this.agent_id = in.readString();
            this.name = in.readString();
            this.link = in.readString();
            this.created_at = in.readString();
            this.updated_at = in.readString();
            this.org_name = in.readString();
            this.ext = in.readString();
            this.url = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild Image objects;
         * newArray makes typed arrays for parcelled lists.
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
