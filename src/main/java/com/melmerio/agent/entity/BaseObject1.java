/*
 * Holds an id, a name and an alias that travel between screens as a Parcelable, written and read
 * in the order int, name, alias.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A BaseObject (id, shown name, value sent as alias) that travels between screens as a Parcelable.
 */
public class BaseObject1 implements Parcelable {
    public int id;
    public String name;
    public String alias;

    public BaseObject1(int id, String name, String alias) {
        this.id = id;
        this.name = name;
        this.alias = alias;
    }

    /**
     * Called only through CREATOR. It must read the int first and then the two strings, mirroring
     * writeToParcel, or id and name are misread.
     */
    protected BaseObject1(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.alias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.alias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseObject1> CREATOR = new Parcelable.Creator<BaseObject1>() {
        @Override
        public BaseObject1 createFromParcel(Parcel source) {
            return new BaseObject1(source);
        }

        @Override
        public BaseObject1[] newArray(int size) {
            return new BaseObject1[size];
        }
    };
}
