/*
 * Response wrapper for a paged client list; each row carries only id, name, mobile, client_level,
 * purpose, agent, come_from and last_follow_time strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NhMyClientListEntity extends BaseEntity {

    public Meta meta;
    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String last_follow_time;
        public String client_level;
        public String mobile;
        public String purpose;
        public String agent;
        public String come_from;

    }
}
