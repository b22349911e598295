/*
 * Pairs a category string with a list of source ID strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseIds {

    public String category;
    public List<String> source_ids;


}
