/*
 * Request holder of eight fields. links is a list of strings, and prices and times are kept as
 * plain text.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.util.List;

public class AddRengouParam {
    public String new_source_report_id;
    public List<String> links;
    public String agent_id;
    public String expected_at;
    public String remarks;
    public String door_name;
    public String confirmed_at;
    public String confirm_price;
}
