/*
 * Serializable form for a client record. new_type defaults to "1" and business_id to an empty
 * list, so these two are non-null on a new instance, while all other fields start null. Range
 * fields use R, a pair of f and t strings, and Structure wraps one R. Both nested types are
 * Serializable so that the whole object can be serialized.
 */
package com.melmerio.agent.activity.newhouse.entity;

import com.melmerio.agent.entity.ClientTags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddNhClient implements Serializable {
    public String id;
    public String name;
    public String gender;
    public String community_type;
    public String new_type = "1";
    public List<String> community_id;
    public String description_private;
    public String client_level;
    public ClientTags client_tags;
    public String client_status;
    public String purpose;
    public String description;
    public List<String> city_ids;
    public List<String> district_id;
    public Structure structure;
    public List<String> direction;//朝向
    public R floor_range;
    public R price_range;
    public List<String> decoration_level;
    public List<String> pay_way;
    public String come_from;
    public R archsqure_range;
    public List<String> business_id = new ArrayList<>();
    public List<Phone> phones;

    public List<String> arch_type;

    public static class Structure implements Serializable {
        public R r;
    }

    public static class R implements Serializable {
        public String f;
        public String t;
    }
}
