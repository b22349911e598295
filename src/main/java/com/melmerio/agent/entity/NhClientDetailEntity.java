/*
 * Response wrapper for one client's details: a flat set of string attributes, plus nested records
 * for contract, report, subscribe and look, range preferences and assigned agents. The wrapper and
 * every nested type declared here implement Serializable, so the detail can be written out whole
 * with Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class NhClientDetailEntity extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable {

        /**
         * id is an int, while every other id in this file is a String.
         */
        public int id;
        public String type;
        public String created_at;
        public String name;
        public String gender;
        public String mobile;
        public String come_from;
        public String agent;
        public String report_count;
        public String last_follow_time;
        public String description;
        public String city_name;
        public String client_level;
        public String client_status;
        public String client_tags_zh;
        public String purpose;
        public String uuid;
        public String description_private;
        public String dk_count;
        public String stage;
        public String community_titles;
        public String district_names;
        public String community_type;
        /**
         * contract, report, subscribe and look each hold one id and one timestamp string rather
         * than a list.
         */
        public Contract contract;
        public Report report;
        public Subscribe subscribe;
        public Look look;
        public ClientButtons permissions;
        public ClientTags client_tags;
        public List<String> district_id;
        /**
         * Area, floor and price ranges all reuse R, and Structure wraps one more R; each R holds
         * the two strings t and f.
         */
        public R archsqure_range;
        public List<String> arch_type;
        public List<String> decoration_level;
        public R floor_range;
        public R price_range;
        public List<String> direction;
        public List<String> pay_way;
        public Structure structure;
        public List<Assigner> assigner;
        /**
         * mobiles is a list kept apart from the single mobile string above.
         */
        public List<Mobile> mobiles;


        public static class Structure implements Serializable {
            public R r;
        }

        public static class Assigner implements Serializable {
            public String name;
            public String date;
            public String date_type;
            public String category;
            public String avatar;
            public String mobile;
            public String org;
            public String agent_id;
        }

        public static class R implements Serializable {
            public String t;
            public String f;
        }

        public static class Look implements Serializable {
            public String id;
            public String received_at;
        }

        public static class Chip implements Serializable {
            public String id;
            public String chip_at;
        }

        public static class Subscribe implements Serializable {
            public String id;
            public String confirmed_at;
        }

        public static class Report implements Serializable {
            public String id;
            public String created_at;
        }

        public static class Contract implements Serializable {
            public String id;
            public String created_at;
        }
    }
}
