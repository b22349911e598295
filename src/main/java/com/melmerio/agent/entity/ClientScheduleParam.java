/*
 * Request parameters creating a schedule for a client. They hold sponsor address and coordinates
 * as text, plus one Source per listing with its own scheduled_at time.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ClientScheduleParam extends BaseParam {

    public String client_uuid;

    public String sponsor;

    public String sponsor_address;

    public String description;

    public String sponsor_pos_cox;

    public String sponsor_pos_coy;

    public List<Source> schedule_sources;

    public String type;

    /**
     * An int, so it reads 0 when unset, while client_uuid stays null.
     */
    public int client_id;

    public String min_due_at;

    public static class  Source {

        public int source_id;

        public String source_uuid;

        public String scheduled_at;

    }

}
