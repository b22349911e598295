/*
 * Holds the customer and agent Person records plus a list of ChatData messages in data. The nested
 * Data class is a separate type from the ChatData that data holds.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbChatEntity extends BaseEntity {

    public Person customer;
    public Person agent;
    public List<ChatData> data;

    public static class Person {
        public String avatar;
        public String nickname;
        public String mobile;
        public String uuid;
    }

    public static class Data {
        public String type;
        public String sender;
        public String sent_at;
        public String content;
        public String customer_name;
        public String agent_name;
        public String is_read;
    }
}
