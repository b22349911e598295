/*
 * Holds a list of CustomSchedule entries, each with date text, content, status, four button flags
 * and lists of Date, Position and OrgAgent. CustomSchedule and its three classes are inner, not
 * static, so each instance keeps a hidden reference to its enclosing object. Creating one with new
 * needs that object, and Java serialization writes the enclosing object along with it.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ScheduleEntity1 extends BaseEntity implements Serializable{

    public List<CustomSchedule> custom_schedules;

    public class CustomSchedule implements Serializable {

            public String id;
            public String due_at;
            public String created_at;
            public String org_agent_name;
            public String startDate;
            public String endDate;
            public List<Date> date;
            public List<Position> position;
            public List<OrgAgent> orgAgent;
            public String repetition_type;
            public String repetition_type1;
            public String status1;
            public String content;
            public boolean change_button;
            public boolean invalid_button;
            public boolean delete_button;
            public boolean finished_button;

            /**
             * Inside CustomSchedule, Date means this name/value class, not java.util.Date.
             */
            public class Date implements Serializable {
                public String name;
                public String value;
            }

            public class Position implements Serializable {
                public String id;
                public String name;
                public String type;
            }

            public class OrgAgent implements Serializable {
                public String agentId;
                public String agentName;
                public String orgId;
                public String orgName;

            }

    }
}
