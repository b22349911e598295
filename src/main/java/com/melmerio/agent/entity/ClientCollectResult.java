/*
 * Response body whose data carries a client id, a total count and a message; data stays null when
 * the body has no data object.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class ClientCollectResult extends BaseEntity {

    public Data data;

    public static class Data {
        public int client_id;
        public int total;

        @SerializedName(value = "message")
        public String message;
    }
}
