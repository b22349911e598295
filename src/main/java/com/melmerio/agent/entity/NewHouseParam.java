package com.melmerio.agent.entity;

import java.util.List;

/**
 * Filter parameters for a new-house list: scalar values as strings, several as string lists, and
 * price, square and allPrice as Range values.
 */
public class NewHouseParam {

    public List<String> sale_status;
    public List<String> tags;
    public Range price;
    public String city_id;
    public String bargain_search;
    /**
     * page_size starts at "20", so a request built without setting it still carries a page size of
     * 20.
     */
    public String page_size = "20";
    public String district_id;
    public Range square;
    public String room;
    public List<String> decoration_level;
    public List<String> floor_type;
    public Range allPrice;
    public String sort;
    public List<String> community_type;
    public List<String> last_open_at;
    public String is_close;
    public String is_school;
    public String is_subway;
    public String is_abroad;
    public String is_sojourn;
    public String community_id;
    public String keywords;
    public String video;
    public String vr;
    public List<String> business_id;
}
