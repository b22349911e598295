/*
 * Carries one comment submission: a target given by acceptor_type and acceptor_id, a source_id, a
 * score, free text and a nested Params of per-aspect ratings kept as strings. Both classes
 * implement Parcelable, so an instance can be flattened into an Android Parcel and rebuilt. Each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order
 * with the same types. Params travels as a nested parcelable inside the outer one.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowComment implements Parcelable {
    /**
     * acceptor_type : community_ways
     * acceptor_id : 1
     * source_id : 1
     * score : 1
     * description : qwr123145141235
     * params : {"compatibility":"1","timesense":"1","decoration":"1","house_type":"3","daylighting":"2","wide":"2","internal_facility":"3","description":"描述123456789"}
     */

    public String acceptor_type;
    public int acceptor_id;
    public int source_id;
    public String score;
    public String description;
    public Params params;

    /**
     * Leaves reference fields null and both ids 0, so callers can fill an instance field by field.
     */
    public FollowComment() {
    }

    /**
     * Android reads this static CREATOR to rebuild instances; createFromParcel delegates to the
     * protected constructor and newArray returns an array of nulls.
     */
    public static final Creator<FollowComment> CREATOR = new Creator<FollowComment>() {
        @Override
        public FollowComment createFromParcel(Parcel in) {
            return new FollowComment(in);
        }

        @Override
        public FollowComment[] newArray(int size) {
            return new FollowComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, int, int, string, string, parcelable, mirrored by the protected
        // constructor; changing one side alone shifts every later read.
        dest.writeString(acceptor_type);
        dest.writeInt(acceptor_id);
        dest.writeInt(source_id);
        dest.writeString(score);
        dest.writeString(description);
        // writeParcelable stores the class name before the content, and a null params is written
        // as a marker that reads back as null.
        dest.writeParcelable(params, flags);
    }

    public static class Params implements Parcelable {
        /**
         * compatibility : 1
         * timesense : 1
         * decoration : 1
         * house_type : 3
         * daylighting : 2
         * wide : 2
         * internal_facility : 3
         * description : 描述123456789
         */

        public String compatibility;
        public String timesense;
        public String decoration;
        public String house_type;
        public String daylighting;
        public String wide;
        public String internal_facility;
        public String description;

        public Params() {
        }

        /**
         * Reads the eight strings in exactly the order writeToParcel writes them.
         */
        protected Params(Parcel in) {
            compatibility = in.readString();
            timesense = in.readString();
            decoration = in.readString();
            house_type = in.readString();
            daylighting = in.readString();
            wide = in.readString();
            internal_facility = in.readString();
            description = in.readString();
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(compatibility);
            dest.writeString(timesense);
            dest.writeString(decoration);
            dest.writeString(house_type);
            dest.writeString(daylighting);
            dest.writeString(wide);
            dest.writeString(internal_facility);
            dest.writeString(description);
        }
    }

    protected FollowComment(Parcel in) {
        acceptor_type = in.readString();
        acceptor_id = in.readInt();
        source_id = in.readInt();
        score = in.readString();
        description = in.readString();
        // Passing the class loader of Params lets the class name stored by writeParcelable be
        // resolved to Params.
        params = in.readParcelable(Params.class.getClassLoader());
    }
}
