/*
 * One page of reminders: current_page, from and next_page_url drive paging, and each row carries
 * scope aliases, an agent, a description and a due time.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RemindHouseBeanList extends BaseEntity {

    public int current_page;
    public String next_page_url;
    public int from;
    public List<Data> data;
    public class Data {
        public List<String> remind_scopes_alias;
        public String agent_title;
        public Agent agent;
        public String description;
        public String created_at;
        public String updated_at;
        public String due_at;

        public class Agent {
            public String name;
        }

    }
}
