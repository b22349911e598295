/*
 * Describes one room or image group of a source: title, summary, dimensions as strings, and a list
 * of Pic entries holding urls, flags and uploader details. Both classes deserialize from JSON
 * through Gson, travel through Android parcels, and are Java-serializable. Only part of each
 * class's fields goes into a parcel, so the rest come back with default values after unparceling.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourceImage implements Parcelable, Serializable {
    public String title;
    public String summary;

    /**
     * Gson reads this field from either leng or length in the JSON and writes it under leng. If
     * both keys appear, the last one read wins.
     */
    @SerializedName(value = "leng", alternate = {"length"})
    public String length;
    public String width;
    public String height;
    public String name;
    public String photo_link;
    public String status;
    public String square;
    public String is_cover;
    public int id;
    public String shpp;
    public String title1;


    public List<Pic> pics;

    /**
     * A second Pic list, filled from the JSON key data rather than pics, and not written to the
     * parcel.
     */
    public List<Pic> data;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.length);
        // Parcel order is title, summary, width, height, length, pics, and the Parcel constructor
        // must read in exactly this order. name, status, id and data are not carried.
        dest.writeList(this.pics);
    }

    public SourceImage() {
    }

    protected SourceImage(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.length = in.readString();
        // The list is created first because readList adds into an existing list; the class loader
        // lets each Pic be rebuilt from its Parcelable form.
        this.pics = new ArrayList<Pic>();
        in.readList(this.pics, Pic.class.getClassLoader());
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

    public static class Pic implements Parcelable, Serializable {
        public int id;

        public String url;
        public String list_url;
        public String finished_url;
        public boolean is_sk;

        public boolean can_source_pic_single_download;


        @SerializedName("is_cover")
        public boolean isCover;

        public String status;
        public String agent_name;
        public String created_at;
        public boolean can_delete;
        /**
         * Starts as an empty string, so a Pic built in code, or by Gson from JSON without this
         * key, has a non-null upload type.
         */
        public String image_upload_type = "";
        public String file_width;
        public String file_height;

        public String name;
        public String photo_link;
        public boolean can_source_pic_download;

        public Pic() {
        }

        protected Pic(Parcel in) {
            this.id = in.readInt();
            this.url = in.readString();
            this.list_url = in.readString();
            this.finished_url = in.readString();
            this.image_upload_type = in.readString();
            // Booleans travel as single bytes, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            this.can_source_pic_single_download = in.readByte() != 0;
            this.isCover = in.readByte() != 0;
            this.can_delete = in.readByte() != 0;
            this.status = in.readString();
            this.created_at = in.readString();
            this.file_width = in.readString();
            this.file_height = in.readString();
            this.agent_name = in.readString();

        }

        public static final Parcelable.Creator<Pic> CREATOR = new Parcelable.Creator<Pic>() {
            @Override
            public Pic createFromParcel(Parcel source) {
                return new Pic(source);
            }

            @Override
            public Pic[] newArray(int size) {
                return new Pic[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Writes id, four strings, three flag bytes and five more strings, in the order the
            // Parcel constructor reads them. is_sk, name, photo_link and can_source_pic_download
            // are not carried.
            dest.writeInt(this.id);

            dest.writeString(this.url);
            dest.writeString(this.list_url);
            dest.writeString(this.finished_url);
            dest.writeString(this.image_upload_type);
            dest.writeByte(this.can_source_pic_single_download ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
            dest.writeString(this.status);
            dest.writeString(this.created_at);
            dest.writeString(this.file_width);
            dest.writeString(this.file_height);
            dest.writeString(this.agent_name);
        }
    }
}
