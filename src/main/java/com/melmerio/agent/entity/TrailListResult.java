/*
 * List response with Trail rows in data and paging details in meta.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 行走记录
 */

public class TrailListResult extends BaseEntity {
    public List<Trail> data;
    public Meta meta;
}
