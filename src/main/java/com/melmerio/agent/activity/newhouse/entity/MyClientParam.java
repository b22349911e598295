/*
 * Query holder in which new_type defaults to "1"; all other fields start null.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.util.List;

public class MyClientParam {
    public String keywords;
    public String new_type = "1";
    public String start_at;
    public String end_at;
    public List<String> come_from1;
    public List<String> level;
}
