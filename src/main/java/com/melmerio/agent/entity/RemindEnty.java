/*
 * Agent name and id pair, passed between Android components as a Parcelable.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindEnty implements Parcelable {
    public String agentName;
    public String agentId;

    /**
     * The empty constructor lets callers fill both public fields directly.
     */
    public RemindEnty() {
    }

    /**
     * Reads agentName and then agentId, the order writeToParcel writes them; swapping either side
     * alone swaps the two values.
     */
    protected RemindEnty(Parcel in) {
        agentName = in.readString();
        agentId = in.readString();
    }

    public static final Creator<RemindEnty> CREATOR = new Creator<RemindEnty>() {
        @Override
        public RemindEnty createFromParcel(Parcel in) {
            return new RemindEnty(in);
        }

        @Override
        public RemindEnty[] newArray(int size) {
            return new RemindEnty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentName);
        dest.writeString(agentId);
    }
}
