/*
 * Parses the "data" array of an upload response into Image records that can move between Android
 * components by Java serialization or as a Parcel. Writing and reading the Parcel both use the
 * order id, source_only_id, img_url, img_name, source_uuid, uploaded_at, type. That order differs
 * from the declaration order; only the match between the two methods matters.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadIntrustImageResult extends BaseEntity {

    @SerializedName("data")
    public List<Image> images;

    public static class Image implements Serializable,Parcelable {
        public String id;
        public String source_only_id;
        public String img_url;
        public String img_name;
        public String uploaded_at;
        public String type;
        public String source_uuid;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.source_only_id);
            dest.writeString(this.img_url);
            dest.writeString(this.img_name);
            dest.writeString(this.source_uuid);
            dest.writeString(this.uploaded_at);
            dest.writeString(this.type);
        }

        public Image() {
        }

        /**
         * Must read in the same order writeToParcel writes. Moving a single read shifts every
         * later string into the wrong field.
         */
        protected Image(Parcel in) {
            this.id = in.readString();
            this.source_only_id = in.readString();
            this.img_url = in.readString();
            this.img_name = in.readString();
            this.source_uuid = in.readString();
            this.uploaded_at = in.readString();
            this.type = in.readString();
        }

        /**
         * Static CREATOR that Android uses to rebuild Image instances from a Parcel and to size
         * arrays of them.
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
