/*
 * Response holding a list of image entries under the JSON key data. Each entry is a nested
 * SourceImage, distinct from the top-level SourceImage entity, that deserializes through Gson,
 * travels as a parcel and is Java-serializable along with the whole result. getTitle falls back to
 * a private type value when no title is set.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SourceImageResult extends BaseEntity implements Serializable {

    @SerializedName("data")
    public List<SourceImage> sourceImages;

    public static class SourceImage implements Parcelable,Serializable {
        /**
         * Bound to the JSON key can_delete; the Java name differs from the key, so only the
         * annotation ties them together.
         */
        @SerializedName("can_delete")
        public boolean isCanEelete;
        @SerializedName("title")
        public String title;
        @SerializedName("summary")
        public String summary;
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
        public String list_url;
        public String image_upload_type;
        public String finished_url;
        @SerializedName("agent_id")
        public int agentId;
        @SerializedName("is_cover")
        public boolean isCover;
        @SerializedName("id")
        public int id;
        public String height;
        /**
         * Accepts either leng or length from the JSON and writes leng back out.
         */
        @SerializedName(value = "leng",alternate = "length")
        public String length;
        public String width;
        /**
         * is_upload, create_at, cover and ext are not written to the parcel, so copies rebuilt
         * from one hold false and null for them.
         */
        public boolean is_upload;
        public String create_at;
        public String cover;
        public String ext;

        /**
         * Returns title when it is non-null, otherwise type. For example, a null title with type
         * "kitchen" gives "kitchen", while an empty title is returned as is.
         */
        public String getTitle() {
            return title == null? this.type : this.title;
        }

        /**
         * Has no setter: Gson fills it by reflection from the JSON key type, and it travels
         * through the parcel as the last value.
         */
        private String type;

        public SourceImage() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.list_url);
            dest.writeString(this.image_upload_type);
            dest.writeString(this.finished_url);
            dest.writeInt(this.agentId);
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isCanEelete ? (byte) 1 : (byte) 0);
            dest.writeInt(this.id);
            dest.writeString(this.height);
            dest.writeString(this.length);
            dest.writeString(this.width);
            dest.writeString(this.type);
        }

        protected SourceImage(Parcel in) {
            this.title = in.readString();
            this.summary = in.readString();
            this.name = in.readString();
            this.url = in.readString();
            this.list_url = in.readString();
            this.image_upload_type = in.readString();
            this.finished_url = in.readString();
            this.agentId = in.readInt();
            this.isCover = in.readByte() != 0;
            this.isCanEelete = in.readByte() != 0;
            this.id = in.readInt();
            this.height = in.readString();
            this.length = in.readString();
            this.width = in.readString();
            this.type = in.readString();
        }

        public static final Parcelable.Creator<SourceImage> CREATOR = new Parcelable.Creator<SourceImage>() {
            @Override
            public SourceImage createFromParcel(Parcel source) {
                return new SourceImage(source);
            }

            @Override
            public SourceImage[] newArray(int size) {
                return new SourceImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
