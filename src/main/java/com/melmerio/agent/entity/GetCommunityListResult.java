/*
 * Paged community list: the paging counters sit at the top level beside data, which is read into
 * communities.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCommunityListResult extends BaseEntity {

    /**
     * total : 1
     * per_page : 10
     * current_page : 1
     * last_page : 1
     * next_page_url :
     * prev_page_url :
     * from : 1
     * to : 1
     */

    public int total;
    public int per_page;
    public int current_page;
    public int last_page;
    /**
     * next_page_url and prev_page_url are strings; the sample shows them empty on a single page
     * where last_page is 1.
     */
    public String next_page_url;
    public String prev_page_url;
    public int from;
    public int to;
    @SerializedName("data")
    public List<Community> communities;

}
