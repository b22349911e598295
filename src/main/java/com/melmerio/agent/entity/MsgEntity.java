/*
 * Holds a list of message Data rows, each with an embedded customer object; agent_unread is an int
 * and is_read a boolean, so absent values read as 0 and false.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class MsgEntity extends BaseEntity {

    public List<Data> data;


    public static class Data {
        public String id;
        public String title;
        public String message;
        public String content;
        public String agent_uuid;
        public String customer_uuid;
        public String updated_at;
        public String created_at;
        public String updated_at_str;
        public int agent_unread;
        public boolean is_read;
        public Cutomer customer;

        /**
         * chat_num, marked_num and followed_num are strings and need parsing before arithmetic.
         */
        public static class Cutomer {


            public String id;
            public String uuid;
            public String avatar;
            public String nickname;
            public int relation_wx; //1=委托人, 0=非委托人
            public String date;
            public String sex;
            public String mobile;
            public String birthday;
            public String city;
            public String chat_num;
            public String marked_num;
            public String followed_num;

        }
    }
}
