/*
 * Holds a list of customer records plus an unread_message_count. Each Data row carries a Cutomer
 * with profile values and counts, the counts kept as Strings apart from relation_wx, which is an
 * int.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbCleintEntiy extends BaseEntity {

    public List<Data> data;

    /**
     * Primitive int, so it reads 0 when never set, not null.
     */
    public int unread_message_count;

    public static class Data {
        /**
         * index is also an int and defaults to 0.
         */
        public int index;
        public String id;
        public String date;
        public String customer_uuid;
        public Cutomer customer;
        public String agent_uuid;
        public String relation_client;
        public String channel;
        public String content;
        public String created_at;

        public static class Cutomer {
            public String id;
            public String uuid;
            public String nickname;
            public String sex;
            public String city;
            public String mobile;
            public String avatar;
            public int relation_wx;
            public String birthday;
            public String chat_num;
            public String followed_num;
            public String marked_num;
        }
    }
}
