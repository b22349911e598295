/*
 * Search request where is_new starts at 1 and status starts at "all", so keywords is the only
 * field without a default.
 */
package com.melmerio.agent.entity;

public class SearchCommunity {

    public int is_new = 1;
    public String keywords;  //搜索关键字
    public String status = "all";
}
