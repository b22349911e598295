/*
 * Parcelable pair of a source id and an optional scheduled time, so both can be passed between
 * Android components in a Bundle or Intent. The write and read run in the same order: the id
 * first, then the nested ScheduledAt, which is itself Parcelable and carries one date string.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceIds implements Parcelable {

    public int source_id;
    public ScheduledAt scheduled_at;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.source_id);
        // writeParcelable records the nested object's class as well as its contents, and a null
        // scheduled_at is written as a null marker and read back as null.
        dest.writeParcelable(this.scheduled_at, flags);
    }

    public SourceIds() {
    }

    protected SourceIds(Parcel in) {
        this.source_id = in.readInt();
        // Must read in the same order as writeToParcel; the class loader lets the nested class be
        // found when the parcel is unpacked.
        this.scheduled_at = in.readParcelable(ScheduledAt.class.getClassLoader());
    }

    public static final Parcelable.Creator<SourceIds> CREATOR = new Parcelable.Creator<SourceIds>() {
        @Override
        public SourceIds createFromParcel(Parcel source) {
            return new SourceIds(source);
        }

        @Override
        public SourceIds[] newArray(int size) {
            return new SourceIds[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ScheduledAt implements Parcelable {
        /**
         * date : 2021-07-09T15:58:42+08:00
         */

        public String date;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.date);
        }

        public ScheduledAt() {
        }

        protected ScheduledAt(Parcel in) {
            this.date = in.readString();
        }

        public static final Creator<ScheduledAt> CREATOR = new Creator<ScheduledAt>() {
            @Override
            public ScheduledAt createFromParcel(Parcel source) {
                return new ScheduledAt(source);
            }

            @Override
            public ScheduledAt[] newArray(int size) {
                return new ScheduledAt[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
