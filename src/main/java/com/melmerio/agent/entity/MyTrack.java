/*
 * Holds a list of track records, each a flat set of strings plus its own trace_button string list;
 * it does not extend BaseEntity, so only the data list is declared on it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class MyTrack {

    public List<Data> data;

    public static class Data {
        public int id;
        public String trace_type;
        public String trackable_type;
        public String agent_org;
        public String agent;
        public String content;
        public String datetime;
        public String star;
        public String status;
        public List<String> trace_button;
    }
}
