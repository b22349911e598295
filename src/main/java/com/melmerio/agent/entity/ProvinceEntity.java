/*
 * Response list of regions, each with id, name, type and status kept as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ProvinceEntity extends BaseEntity{


        public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String type;
        public String status;

    }
}
