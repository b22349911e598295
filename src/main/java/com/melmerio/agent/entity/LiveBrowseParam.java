/*
 * Paging parameters for a live_id, where page_size is the string 20 by default.
 */
package com.melmerio.agent.entity;

public class LiveBrowseParam {
    public String live_id;
    public String page_size = "20";
}
