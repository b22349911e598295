/*
 * One serializable trace record. It holds the agent and department that made it, the linked object
 * through sponsor_type with sponsor_id and sponsor_uuid, and a nested Sponsor with its text fields
 * and coordinates. Every nested class also implements Serializable, which Java serialization needs
 * for each object reachable from a Trail.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class Trail implements Serializable {

    public int id;
    public int agent_id;  //经纪人
    public String org_name; //部门名称
    public String reverse_org_name; //部门名称拼回去
    public String category;  // 种类  sale
    public Sponsor sponsor;
    public String sponsor_uuid; //跟进uuid
    public String sponsor_type;  //关联对象  Deal  、Source
    public int sponsor_id;
    public String come_from;  //跟进来自于  todo:待办跟进；message：消息提醒；challenge：冲刺大户；intention：跟进意向；sell:卖房跟进；auction：卖客跟进(后期还会增加)""默认：其他

    public static class Sponsor implements Serializable {
        public String title;
        public String summary;
        public String date;
        public String address;
        public String type;
        public String type_name;
        public String trace_summary;
        public String trace_type;
        /**
         * Coordinates stay strings here, so they need parsing before any distance or map use.
         */
        public String sponsor_pos_cox;
        public String sponsor_pos_coy;
        public String description;
        public String schedule_summary;
        public List<TracePosition> trace_pos;

        public static class TracePosition implements Serializable {
            public String community_pos_cox;
            public String community_pos_coy;
        }
    }
}
