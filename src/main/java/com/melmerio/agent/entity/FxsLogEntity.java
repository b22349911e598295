/*
 * Wraps a list of log rows; each row holds org and agent ids and names, content, new_value_txt and
 * created_at, all as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class FxsLogEntity extends BaseEntity{

    public List<Data> data;

    public static class Data {

        public String id;
        public String org;
        public String agent;
        public String agent_id;
        public String agent_name;
        public String org_agent_name;
        public String content;
        public String new_value_txt;
        public String org_id;
        public String created_at;
    }
}
