/*
 * Search filter extending BaseParam with status, type, category, a date range, paging and ordering
 * fields, and a static factory that builds it from JSON.
 */
package com.melmerio.agent.activity.dhzj.entity;

import com.melmerio.agent.entity.BaseParam;
import com.google.gson.Gson;

public class DhzjSearchParamer extends BaseParam {

    public String apply_status;
    public String type_uuid;
    public String category;
    public String max_date;
    public String min_date;
    public String uuid;
    public String status;
    public String direction;
    public String level;
    /**
     * An int, so a key missing from parsed JSON leaves it 0 instead of null.
     */
    public int page;
    public String order;

    /**
     * Gson matches JSON keys to the field names exactly, since no field is annotated. A null
     * string returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static DhzjSearchParamer objectFromData(String str) {

        return new Gson().fromJson(str, DhzjSearchParamer.class);
    }

}
