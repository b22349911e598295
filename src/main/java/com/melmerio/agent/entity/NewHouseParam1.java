/*
 * Reduced search parameters with page_size defaulting to "20" and _simple to "1".
 */
package com.melmerio.agent.entity;

public class NewHouseParam1 {
    public String city_id;
    public String bargain_search;
    public String keywords;
    public String page_size = "20";
    public String _simple = "1";
}
