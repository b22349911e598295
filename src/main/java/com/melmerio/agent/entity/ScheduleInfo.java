/*
 * Plain schedule item filled by field name, with strings for ids, times and status and a list of
 * source ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ScheduleInfo {
    public String agent;
    public String type;
    public String type_name;
    public String content;
    public String summary;
    public String created_at;
    public String due_at;
    public String id;
    public String status;
    public String description;
    public String photographer_org;
    public List<SourceIds> source_ids;
    public static class Source {
        public String agent_name;
    }

    public boolean show_clock;

    /**
     * show_clock is primitive and reads false when absent, but these two Boolean flags stay null,
     * which keeps null and false distinct.
     */
    public Boolean show_complete_button;
    public Boolean show_invalid_button;
}
