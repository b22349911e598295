/*
 * Reads a paged list of new-house track records. Gson puts the JSON data array into
 * newHouseTrackList, and meta carries the page counters.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNewHouseTrackListResult extends BaseEntity{

    public MetaBean meta;
    @SerializedName("data")
    public List<NewHouseTrack> newHouseTrackList;

    public static class MetaBean {

        public PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }

    public static class NewHouseTrack {

        /**
         * Each annotation repeats its field name. This pins the JSON key, so the field can be
         * renamed without changing which key is read.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("look_agent_name_full")
        public String look_agent_name_full;
        @SerializedName("client_name")
        public String client_name;
        @SerializedName("client_gender")
        public String client_gender;
        @SerializedName("status")
        public String status;
        @SerializedName("community_name")
        public String community_name;
        @SerializedName("client_agent_name_full")
        public String client_agent_name_full;
        /**
         * created_at stays as raw text, and no date parsing happens here.
         */
        @SerializedName("created_at")
        public String created_at;
    }
}
