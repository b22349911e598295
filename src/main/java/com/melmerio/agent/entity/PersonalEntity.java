/*
 * Response for a personal statistics view. One Data object holds the agent's profile, per-status
 * and per-level counts for sale and lease sources and clients, commission and order figures, and
 * the selectable time types. Every nested type implements Serializable, so the whole tree can be
 * serialized as one object. Numbers arrive as strings and need parsing before arithmetic.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class PersonalEntity extends BaseEntity implements Serializable {
    /**
     * Single payload object; Gson leaves it null when the response omits it, so nested reads need
     * a null check.
     */
    public Data data;

    public static class Agent implements Serializable {
        public String name;
        public String avatar;
        public String mobile;
        public String org_name;
        public String work_day;
    }

    /**
     * Status and Level are each reused for both the sale and the lease source lists; CStatus and
     * CLevel do the same for the client lists.
     */
    public static class Status implements Serializable {
        public String count;
        public String source_status;
    }

    public static class CStatus implements Serializable {
        public String count;
        public String client_status;
    }

    public static class Level implements Serializable {
        public String count;
        public String source_level;
    }

    public static class CLevel implements Serializable {
        public String count;
        public String client_level;
    }

    public static class Role implements Serializable {
        public String category;
        public String count;
    }

    public static class MyCommision implements Serializable {
        public String bargainCount;
        public String ys_comm;
        public String ys_percent;
        public String ss_comm;
        public String my_rank;
    }

    public static class OrderInfo implements Serializable {
        public String agent_id;
        public String full_org_name;
        public String ys_comm;
        public String ss_comm;
        public String bargainCount;
    }

    public static class MySource implements Serializable {
        public String open_count;
        public String sale_open_count;
        public String lease_open_count;
        public String verify_count;
        public String sale_open_percent;
        public String lease_open_percent;
    }

    public static class MyClient implements Serializable {
        public String client_count;
        public String sale_client_count;
        public String lease_client_count;
        public String sale_client_percent;
        public String lease_client_percent;
    }

    /**
     * Key/value pair used as the element type of timeTypes.
     */
    public static class Time implements Serializable {
        public String key;
        public String value;
    }

    public static class Data implements Serializable {
        public boolean ss_commDisplay;
        public boolean ys_commDisplay;
        public String timeType;
        public String org_tag_id;
        public Agent agent;
        public List<Status> lease_source_status;
        public List<Status> sale_source_status;
        public List<CStatus> lease_client_status;
        public List<CStatus> sale_client_status;
        public List<Level> lease_source_level;
        public List<Level> sale_source_level;
        public List<CLevel> sale_client_level;
        public List<CLevel> lease_client_level;
        public List<Role> my_source_role;
        public List<Role> my_client_role;
        /**
         * The type is spelled MyCommision while the field is my_commission; only the field name
         * has to match the JSON key.
         */
        public MyCommision my_commission;
        public String shareCount;
        public String scheduleCount;
        public String customerCount;
        /**
         * org_tag_ids is a list of Org id/name pairs, while org_tag_id above is a single string.
         */
        public List<Org> org_tag_ids;
        public List<OrderInfo> order_info;
        public MySource my_source;
        public MyClient my_client;
        public boolean bargainCountDisplay;
        public List<Time> timeTypes;
    }
    public static class Org implements Serializable {
        public String id;
        public String name;
    }
}
