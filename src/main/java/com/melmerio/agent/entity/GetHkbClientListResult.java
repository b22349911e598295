/*
 * List response of DataBean client rows. Each row has status and approve_status text, agent and
 * org names, quyu, type, time, key_date, name, price and room, plus fwlist of strings. Of its
 * fields only id is numeric.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetHkbClientListResult extends BaseEntity {

    public List<DataBean> data;

    public static class DataBean {

        public String status;
        public String approve_status;
        public String agent_name;
        public String note;
        public String org_name;
        public String quyu;
        public String type;
        public String time;
        public String key_date;
        public String name;
        public String price;
        public String room;
        public int id;
        public List<String> fwlist;
    }
}
