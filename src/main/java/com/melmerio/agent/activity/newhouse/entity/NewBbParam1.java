/*
 * Request holder. list carries Param1 items, and links carries the nested Link entries, each made
 * of link, create_at and name strings. Counts and times are kept as plain strings.
 */
package com.melmerio.agent.activity.newhouse.entity;

import com.melmerio.agent.entity.Param1;

import java.util.List;

public class NewBbParam1 {
    public String community_id;
    public String client_id;
    public String description;
    public List<Param1> list;
    public String previewed_at;
    public String client_phone_id;
    public List<Link> links;
    public String follower_num;

    public static class Link {
        public String link;
        public String create_at;
        public String name;
    }
}
