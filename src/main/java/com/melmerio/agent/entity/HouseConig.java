/*
 * Holds an is_master flag and three string lists: sex, come_from, relation.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseConig extends BaseEntity {

    public boolean is_master;
    public List<String> sex;
    public List<String> come_from;
    public List<String> relation;


}
