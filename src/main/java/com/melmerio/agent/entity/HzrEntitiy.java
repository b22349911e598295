/*
 * Serializable response with a can_add flag and a list of entries. Each entry has its own can_del
 * flag, agent name, id, creation time and a ratio kept as a string.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class HzrEntitiy extends BaseEntity implements Serializable {

    public boolean can_add;
    public List<Data> data;

    public static class Data implements Serializable{

        public boolean can_del;
        public String agent_name;
        public String id;
        public String created_at;
        public String ratio;
    }
}
