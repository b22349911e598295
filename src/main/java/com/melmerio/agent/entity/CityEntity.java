/*
 * Response listing cities with string fields.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CityEntity extends BaseEntity {

    public List<Data> data;

    /**
     * An inner class, unlike City.Data.
     */
    public class Data {
        public String id;
        public String name;
        public String type;
        public String status;
    }
}
