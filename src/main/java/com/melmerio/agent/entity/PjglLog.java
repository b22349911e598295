/*
 * Holds note_logs entries, each with a description, a creation time and an agent reduced to its
 * name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PjglLog extends BaseEntity {

    public List<Log> note_logs;

    public static class Log {
        public String description;
        public String created_at;
        public Agent agent;

        public static class Agent {
            public String name;
        }
    }
}
