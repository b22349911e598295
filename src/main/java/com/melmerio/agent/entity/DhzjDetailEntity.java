/*
 * Holds one detail record in nested public fields: identity and contact strings, a restriction
 * period with its reason, apply state and timestamps, an Action set of yes/no flags, and a single
 * Log entry with its agent's name.
 */
package com.melmerio.agent.entity;

public class DhzjDetailEntity extends BaseEntity{

    public Data data;

    /**
     * Data, Action, Log and Agent are non-static inner classes, so code creating one with new
     * needs an enclosing instance, as in outer.new Data().
     */
    public class Data {

        public String id;
        public String uuid;
        public String name;
        public String phone;
        public String level;
        public String status;
        public String forbid_at;
        public String forbid_stoped_at;
        public String forbid_reason;
        public String range;
        public String category;
        public String apply_status;
        public String source_uuid;
        public String vir_client_uuid;
        public String client_uuid;
        public String created_at;
        public String updated_at;
        public Action action;
        public Log log;

        public class Action {

            public boolean do_apply;
            public boolean do_delay;
            public boolean do_access;
            public boolean do_release;
        }

        public class Log {

            public String content;
            public String created_at;
            public Agent agent;

            public class Agent {

                public String name;
            }
        }
    }
}
