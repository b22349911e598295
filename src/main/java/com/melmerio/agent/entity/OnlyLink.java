/*
 * Image link record that can travel both through Java serialization and through an Android Parcel.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class OnlyLink implements Serializable, Parcelable {
    public String id;
    public String source_only_id;
    public String img_url;
    public String img_name;
    public String source_uuid;
    public String uploaded_at;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the Parcel constructor must read them back in
        // the same order; swapping two writes would, for example, put img_url's value into
        // img_name on the receiving side.
        dest.writeString(this.id);
        dest.writeString(this.source_only_id);
        dest.writeString(this.img_url);
        dest.writeString(this.img_name);
        dest.writeString(this.source_uuid);
        dest.writeString(this.uploaded_at);
        dest.writeString(this.type);
    }

    /**
     * Declaring the protected Parcel constructor removes the implicit default one, so this empty
     * public constructor is what keeps new OnlyLink() working.
     */
    public OnlyLink() {
    }

    protected OnlyLink(Parcel in) {
        this.id = in.readString();
        this.source_only_id = in.readString();
        this.img_url = in.readString();
        this.img_name = in.readString();
        this.source_uuid = in.readString();
        this.uploaded_at = in.readString();
        this.type = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel; newArray supplies typed
     * arrays when several are read at once.
     */
    public static final Parcelable.Creator<OnlyLink> CREATOR = new Parcelable.Creator<OnlyLink>() {
        @Override
        public OnlyLink createFromParcel(Parcel source) {
            return new OnlyLink(source);
        }

        @Override
        public OnlyLink[] newArray(int size) {
            return new OnlyLink[size];
        }
    };
}
