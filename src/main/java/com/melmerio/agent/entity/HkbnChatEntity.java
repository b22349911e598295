/*
 * Follows the layout of HkbChatEntity: customer and agent Person records and a ChatData list, with
 * its own Person and Data types that cannot be assigned to that class's.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbnChatEntity extends BaseEntity {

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
