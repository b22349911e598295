/*
 * Holds a flat detail record: status, dates, user phone in full and hidden form, community, house
 * and room titles, prices, building facts, the agent and several boolean permission flags.
 */
package com.melmerio.agent.entity;

public class EntrustDetail extends BaseEntity {

    public String status_zh;
    public String created_at;
    public String authed_at;
    public String user_phone;
    public String user_hidden_phone;
    public String user_name;
    public String community_title;
    public String house_title;
    public String type;
    public String rent_type;
    public String room_title;
    public String lease_price;
    public String high_price;
    public String floor_info;
    public String arch_square;
    public String direction;
    public String elevator;
    public String decoration;
    public String agent_name;
    public String source_id;
    public String gender;
    /**
     * Most flags here are booleans, but is_store_source stays a String.
     */
    public String is_store_source;
    public String created_date;
    public boolean if_add_source;
    public boolean if_open_source;
    public String if_open_source_message;
    public boolean can_deal;

}
