/*
 * Community search result with two lists, filled from the "communities" and "data" keys
 * respectively.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SearchCommunityCashResult extends BaseEntity {

    public List<Community> communities;
    public List<Community> data;
}
