/*
 * Keeps the caller's list, not a copy, as its source_id field.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseStringList extends BaseParam {
    List<String>  source_id;
    public HouseStringList(List<String> list){
        source_id = list;
    }
}
