/*
 * Response whose lists field holds TuituiHouse rows.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TuituiXsList extends BaseEntity {
    public List<TuituiHouse> lists;
}
