/*
 * Settings for an approval feature: whether a file is required, allowed types with their small
 * types, and status values. For each add type it also lists approval settings, each with its own
 * file flag and a list of steps naming a node and its operator.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class SpSetEntity extends BaseEntity {

    public boolean file_is_required;
    public List<Types> types;
    public List<String> status;
    public List<AddType> addTypes;


    public static class Types {

        /**
         * type : guo_qing
         * small_types : ["paper","compile"]
         */

        public String type;
        public List<String> small_types;
    }

    public static class AddType {

        public String type;
        public List<Set> approve_settings;

        public static class Set {

            public String id;
            public String name;
            public boolean file_is_required;
            public List<Step> steps;
        }
    }

    public static class Step {

        public String node_name;
        public String operator_name;
    }
}
