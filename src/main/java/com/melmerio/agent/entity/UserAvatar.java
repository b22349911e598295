/*
 * Parses a profile summary from JSON: scalar counters plus nested tallies of clients by buy and
 * rent and of sources by sale and lease. Each tally is split into level and status lists,
 * alongside role counts and commission. MyClientCount and MySourceCount define their own Level and
 * Status classes because the JSON keys differ (client_level versus source_level). Every count is
 * held as a string, so callers must parse it before doing arithmetic.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class UserAvatar extends BaseEntity {

    public int id;
    public String name;
    public String mobile;
    public String avatar;
    public int my_client;
    public int my_source;
    public int approve;
    public int schedule;
    public MyClientCount myClientCount;
    public MySourceCount mySourceCount;
    public List<MyRoleCount> myRoleCount;
    public MyCommision myCommission;

    /**
     * Parses with a new Gson each call; malformed JSON throws JsonSyntaxException.
     */
    public static UserAvatar objectFromData(String str) {

        return new Gson().fromJson(str, UserAvatar.class);
    }

    public static class MyClientCount {

        public Buy buy;
        public Rent rent;

        public static class Buy {
            public List<Level> level;
            public List<Status> status;

        }

        public static class Rent {
            public List<Level> level;
            public List<Status> status;

        }

        public static class Level {

            public String client_level;
            public String count;

        }

        public static class Status {

            public String client_status;
            public String count;

        }
    }

    public static class MySourceCount {

        public Sale sale;
        public Lease lease;

        public static class Sale {
            public List<Level> level;
            public List<Status> status;

        }

        public static class Lease {
            public List<Level> level;
            public List<Status> status;

        }

        public static class Level {

            public String source_level;
            public String count;

        }

        public static class Status {

            public String source_status;
            public String count;

        }
    }

    public static class MyRoleCount {

        public String category;
        public String count;

    }

    /**
     * Filled from the key myCommission, which is the field's name; the class name's spelling plays
     * no part.
     */
    public static class MyCommision {

        public String count;

        public String commission;
    }

}
