/*
 * Reaches a single SafetyCaller through data, with its level, status, apply state, range, reason
 * and one do_apply flag; all three levels are inner classes that need an enclosing instance to
 * construct.
 */
package com.melmerio.agent.entity;

public class DhzjTsEntity extends BaseEntity{

    public Data data;

    public class Data {

        public SafetyCaller safetyCaller;

        public class SafetyCaller {

            public String id;
            public String level;
            public String status;
            public String forbid_reason;
            public String apply_status;
            public String range;
            public Action action;

            public class Action {

                public boolean do_apply;
            }
        }
    }
}
