/*
 * Holds one customer's identifiers, contact and flag values, all as Strings apart from the int id,
 * plus signs and tags_zh lists. is_top, is_black and is_relation are compared as text, not as
 * booleans.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbClientInfo extends BaseEntity {

    public int id;
    public String uuid;
    public String v_id;
    public String avatar;
    public String name;
    public String phone;
    public String type;
    public String is_top;
    public String is_black;
    public String client_id;
    public String agent_org;
    public String is_relation;

    public List<String> signs;
    public List<String> tags_zh;
    public String repeat_num;
}
