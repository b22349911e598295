/*
 * List of attendance setting options, each an id, a name and a type.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class AttendanceSetting  extends BaseEntity {

    public List<Data> data;

    public static AttendanceSetting objectFromData(String str) {

        return new Gson().fromJson(str, AttendanceSetting.class);
    }

    public static class Data {
        public String id;
        public String name;
        public String type;

        /**
         * As the only constructor it removes the implicit no-argument one, so new Data() does not
         * compile and entries must be built with all three values.
         */
        public Data(String id, String name, String type) {
            this.id = id;
            this.name = name;
            this.type = type;
        }

        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }
    }
}
