/*
 * List of contract log entries, each with a String id, content, agent name and creation time,
 * decoded together with a meta block.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractLogResult extends BaseEntity {
    public List<Data> data;
    public Meta meta;

    public class Data {
        public String id;
        public String content;
        public String agent_name;
        public String created_at;
    }
}
