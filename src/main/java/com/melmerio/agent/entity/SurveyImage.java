/*
 * Parcelable and cloneable room survey entry: a title, size strings including both leng and
 * length, area, summary, a list of Image entries and a check flag. Both classes write and read
 * their fields in a fixed matching order.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SurveyImage implements Parcelable,Cloneable {
    public String title;
    public String width;
    public String leng;
    /**
     * leng and length are separate fields here, each written and read in its own slot, with no
     * mapping between them.
     */
    public String length;
    public String height;
    public String square;
    public String summary;


    public List<Image> images;
    /**
     * isChecked is not part of the parcel, so a copy rebuilt from one starts unchecked.
     */
    public boolean isChecked;

    public SurveyImage(Parcel in) {
        this.title = in.readString();
        this.leng = in.readString();
        this.length = in.readString();
        this.width = in.readString();
        this.square = in.readString();
        this.height = in.readString();
        this.summary = in.readString();
        // createTypedArrayList rebuilds each Image through Image.CREATOR; a list written as null
        // comes back as null.
        this.images = in.createTypedArrayList(Image.CREATOR);
    }

    public SurveyImage() {

    }

    public static final Creator<SurveyImage> CREATOR = new Creator<SurveyImage>() {
        @Override
        public SurveyImage createFromParcel(Parcel in) {
            return new SurveyImage(in);
        }

        @Override
        public SurveyImage[] newArray(int size) {
            return new SurveyImage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, leng, length, width, square, height, summary, images, matching the
        // Parcel constructor; changing one side alone would shift every later field.
        dest.writeString(this.title);
        dest.writeString(this.leng);
        dest.writeString(this.length);
        dest.writeString(this.width);
        dest.writeString(this.square);
        dest.writeString(this.height);
        dest.writeString(this.summary);
        dest.writeTypedList(this.images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 浅拷贝
     */
    @Override
    public SurveyImage clone() {
        // The copy shares the same images list and Image objects, so changing an image through one
        // changes it for both. Replace the list on the copy before editing it.
        try {
            return (SurveyImage) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class Image implements Parcelable,Cloneable {
        public String name;
        public String url;
        public String list_url;
        public String finished_url;
        public boolean is_cover;
        /**
         * Starts empty so an Image built in code has a non-null upload type.
         */
        public String image_upload_type = "";

        public Image() {

        }

        public Image(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
            this.list_url = in.readString();
            this.finished_url = in.readString();
            this.image_upload_type = in.readString();
            this.is_cover = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.url);
            dest.writeString(this.list_url);
            dest.writeString(this.finished_url);
            dest.writeString(this.image_upload_type);
            // is_cover travels last as a byte, 1 for true and 0 for false.
            dest.writeByte((byte) (this.is_cover ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

    }


}
