/*
 * Describes a titled group of pictures with size fields and a summary, and lets it cross Android
 * component boundaries as a Parcelable. TpImage.writeToParcel writes its strings and then the pics
 * list through writeTypedList, which hands each Image to Image.writeToParcel. The Parcel
 * constructor reverses this with createTypedArrayList(Image.CREATOR). Each side must keep its read
 * order identical to the write order, and isChecked is not part of the parcel.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TpImage implements Parcelable, Cloneable {

    public String title;
    public String leng;
    public String length;
    public String width;
    public String square;
    public String height;
    public String summary;
    public List<Image> pics;
    /**
     * Not written to the Parcel, so a TpImage rebuilt through CREATOR always has isChecked false.
     */
    public boolean isChecked;


    public static class Image implements Parcelable, Cloneable {
        public int id;
        public String name;
        public String url;
        public String list_url;
        public String finished_url;
        public boolean is_cover;
        public boolean can_delete;

        public boolean is_sk;

        public String file_width;
        public String file_height;
        public String agent_name;
        public String status;
        public String created_at;

        public String image_upload_type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.list_url);
            dest.writeString(this.finished_url);
            // Booleans travel as one byte, 1 for true and 0 for false; the constructor turns any
            // nonzero byte back into true.
            dest.writeByte(this.is_cover ? (byte) 1 : (byte) 0);
            // Parcel order is is_cover, is_sk, can_delete, which differs from the field
            // declaration order. The Parcel constructor follows the parcel order, so both sides
            // must change together.
            dest.writeByte(this.is_sk ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
            dest.writeString(this.file_width);
            dest.writeString(this.file_height);
            dest.writeString(this.agent_name);
            dest.writeString(this.status);
            dest.writeString(this.created_at);
            dest.writeString(this.image_upload_type);
        }

        public Image() {
        }

        public Image(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.url = in.readString();
            this.list_url = in.readString();
            this.finished_url = in.readString();
            this.is_cover = in.readByte() != 0;
            this.is_sk = in.readByte() != 0;
            this.can_delete = in.readByte() != 0;
            this.file_width = in.readString();
            this.file_height = in.readString();
            this.agent_name = in.readString();
            this.status = in.readString();
            this.created_at = in.readString();
            this.image_upload_type = in.readString();
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.leng);
        dest.writeString(this.length);
        dest.writeString(this.width);
        dest.writeString(this.square);
        dest.writeString(this.height);
        dest.writeString(this.summary);
        // writeTypedList records the size first; a null pics list is written as size -1 and read
        // back as null rather than an empty list.
        dest.writeTypedList(this.pics);
    }

    public TpImage() {
    }

    public TpImage(Parcel in) {
        this.title = in.readString();
        this.leng = in.readString();
        this.length = in.readString();
        this.width = in.readString();
        this.square = in.readString();
        this.height = in.readString();
        this.summary = in.readString();
        // Must come after the seven strings, matching the write order; Image.CREATOR builds each
        // element.
        this.pics = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Parcelable.Creator<TpImage> CREATOR = new Parcelable.Creator<TpImage>() {
        @Override
        public TpImage createFromParcel(Parcel source) {
            return new TpImage(source);
        }

        @Override
        public TpImage[] newArray(int size) {
            return new TpImage[size];
        }
    };

    /**
     * super.clone() here is Object's shallow copy, so the clone shares the same pics list and
     * Image objects with the original. Adding or editing pictures through one shows up in the
     * other. Since TpImage implements Cloneable, the catch branch and its null return are not
     * reached.
     */
    @Override
    public TpImage clone() {
        TpImage tpImage = null;
        try {
            tpImage = (TpImage) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return tpImage;
    }
}
