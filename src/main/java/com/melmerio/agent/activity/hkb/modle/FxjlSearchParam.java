package com.melmerio.agent.activity.hkb.modle;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * Filters of the share-record (分享记录) house lists. Ranges are [low, high] pairs; a null field
 * means no filter.
 */
public class FxjlSearchParam extends BaseParam {
    public String category;
    public String uuid;
    public String uuid_type;
    public Integer community_id;
    public String community_name;
    public Integer district_id;
    public Integer room;
    public Integer[] price_range;
    public Integer[] single_price_range;
    public Integer[] area_range;
    public List<String> arch_type;
    public List<String> community_type;
    public List<String> decoration;
    public List<String> direction;
    public int is_panorama;
    public String[] date;
    public String order;
    public String sort;
}
