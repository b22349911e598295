/*
 * Nine String filter fields; none has a default, so unset ones stay null.
 */
package com.melmerio.agent.activity.newhouse.entity;

public class FenxiaoshangParam {
      public String agent_id;
      public String agent_type;
      public String order_time_min;
      public String order_time_max;
      public String status;
      public String start_at;
      public String community_name;
      public String name;
      public String end_at;
}
