/*
 * Carries an image name and URL between Android components as a Parcelable. writeToParcel writes
 * name then url, and CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in that order.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SurveyTableImage implements Parcelable {

    public String name;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    public SurveyTableImage() {

    }

    /**
     * Must read in exactly the order writeToParcel wrote; reading url first would swap the two
     * values.
     */
    protected SurveyTableImage(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SurveyTableImage> CREATOR = new Parcelable.Creator<SurveyTableImage>() {
        @Override
        public SurveyTableImage createFromParcel(Parcel source) {
            return new SurveyTableImage(source);
        }

        @Override
        public SurveyTableImage[] newArray(int size) {
            return new SurveyTableImage[size];
        }
    };
}
