/*
 * Pairs a list of Matter items from data with its Meta paging block.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetMatterListResult extends BaseEntity{

    public List<Matter> data;
    public Meta meta;

}
