/*
 * Response holding a list of entries, each with an id, a name and a show_name string.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SearchReppleResult extends BaseEntity {
    public List<Data> data;

    public class Data{
        public String id;
        public String name;
        public String show_name;
    }

}
