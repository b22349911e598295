/*
 * Holds one list page: a can_add flag and summary rows with id, channel, city, name, contact,
 * approver, approval time and status strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class FenxiaoshangListEntity extends BaseEntity{

    public boolean can_add;

    public List<Data> data;

    public static class Data {

        public String id;
        public String channel;
        public String city;
        public String name;
        public String main_man;
        public String approve_agent;
        public String approved_at;
        public String status;
        public String status_zh;
    }
}
