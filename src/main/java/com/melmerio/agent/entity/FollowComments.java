/*
 * Holds a rating summary: an is_comment value kept as a string, six house_ scores and two ower_
 * scores as floats, and one text comment for each group. It implements Parcelable: writeToParcel
 * and the protected Parcel constructor handle one string, eight floats and two strings in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowComments implements Parcelable {
    /**
     * is_comment : false
     * house_pingji : 1.1
     * house_zhuangxiu :
     * house_huxing :
     * house_caiguang :
     * house_shiye :
     * house_sheshi :
     * ower_pingji : 1
     * ower_peihe : 1.1
     * ower_comment :
     * house_comment :
     */

    public String is_comment;
    /**
     * Float scores default to 0.0 when never set, so an unset score and a 0 score look the same.
     */
    public float house_pingji;
    public float house_zhuangxiu;
    public float house_huxing;
    public float house_caiguang;
    public float house_shiye;
    public float house_sheshi;
    public float ower_pingji;
    public float ower_peihe;
    public String ower_comment;
    public String house_comment;

    public static final Creator<FollowComments> CREATOR = new Creator<FollowComments>() {
        @Override
        public FollowComments createFromParcel(Parcel in) {
            return new FollowComments(in);
        }

        @Override
        public FollowComments[] newArray(int size) {
            return new FollowComments[size];
        }
    };

    /**
     * Returns the same static CREATOR object, not a new one.
     */
    public static Creator<FollowComments> getCREATOR() {
        return CREATOR;
    }

    /**
     * Must read in the order writeToParcel writes; swapping two floats here would silently
     * exchange their values, since both sides use the same type.
     */
    protected FollowComments(Parcel in) {
        is_comment = in.readString();
        house_pingji = in.readFloat();
        house_zhuangxiu =  in.readFloat();
        house_huxing =  in.readFloat();
        house_caiguang =  in.readFloat();
        house_shiye =  in.readFloat();
        house_sheshi =  in.readFloat();
        ower_pingji =  in.readFloat();
        ower_peihe =  in.readFloat();
        ower_comment = in.readString();
        house_comment = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(is_comment);
        dest.writeFloat(house_pingji);
        dest.writeFloat(house_zhuangxiu);
        dest.writeFloat(house_huxing);
        dest.writeFloat(house_caiguang);
        dest.writeFloat(house_shiye);
        dest.writeFloat(house_sheshi);
        dest.writeFloat(ower_pingji);
        dest.writeFloat(ower_peihe);
        dest.writeString(ower_comment);
        dest.writeString(house_comment);
    }
}
