/*
 * Reads one schedule's detail: Gson maps the data object to scheduleDetail. That object holds
 * nested client and owner objects next to if_ and show_ flags, some of which have matching message
 * strings.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduleDetailResult extends BaseEntity{

    @SerializedName("data")
    public ScheduleDetail scheduleDetail;

    public static class ScheduleDetail {

        public Client client;

        public Owner owner;
        public int id;
        public String description;
        public String type;
        public String type_name;
        public String status;
        public boolean if_show_button;
        public boolean if_show_change;
        public boolean if_call_owner;
        public boolean if_call_client;
        public boolean if_view_client_name;
        public String created_at;
        public String agent;
        public String creator;
        public String due_at;
        public String client_id;
        public String client_mobile;
        public boolean show_complete_button;
        public boolean show_invalid_button;
        public String photographer_org;
        public String survey_message;
        public String if_call_owner_message;
        public String if_call_client_message;
        /**
         * These private fields are read from top-level keys such as owner_score and client_name in
         * the schedule object, separately from the same names inside owner and client. No accessor
         * for them appears in this class.
         */
        private float owner_score;
        private String owner_mobile;
        private String owner_name;
        private String client_name;
        private float client_score;
        private String client_uuid;
        /**
         * source_ids holds SourceIds entries and stays null when the key is absent.
         */
        public List<SourceIds> source_ids;

        public class Client {
            public String client_name;
            public String category;
            public String client_gender;
            /**
             * client_id is an int here, while ScheduleDetail.client_id is a String, so the two
             * values are read independently.
             */
            public int client_id;
            public String client_status;
            public String client_uuid;
            public List<Mobile> mobiles;

        }

        public class Owner {
            public float owner_score;
            public String owner_mobile;
            public String owner_name;
            public String owner_status;
        }
    }

}
