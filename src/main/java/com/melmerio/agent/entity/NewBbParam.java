/*
 * Serializable parameter object grouping agent, client and client phone ids, a description and
 * timestamps with lists of communities and links.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class NewBbParam implements Serializable {
    /**
     * The nested types also implement Serializable so their lists can be written out with the
     * enclosing object; each community carries its own custom_field list.
     */
    public static class Community implements Serializable {
        public String id;
        public String title;
        public List<Param1> custom_field;
    }

    public static class Link implements Serializable {
        public String create_at;
        public String name;
        public String link;
    }

    public String description;
    public String agent_id;
    public String client_id;
    public String client_phone_id;
    public String previewed_at;
    public String follower_num;
    public List<Community> communitys;
    public List<Link> links;
}
