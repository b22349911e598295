/*
 * Pairs a Meta with a list of Data rows, each holding ids and names for a client, community and
 * agent, plus creation time, status text and mobile, all as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class RgClientListEntity extends BaseEntity{

    public Meta meta;
    public List<Data> data;

    public static class Data {

        public String id;
        public String client_id;
        public String client_name;
        public String community_id;
        public String community_name;
        public String agent_id;
        public String agent_name;
        public String created_at;
        public String status_zh;
        public String mobile;

    }
}
