/*
 * Holds a list of client rows with contact, type and level Strings; is_bind is the one boolean and
 * reads false when never set.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbnClient extends BaseEntity {

    public List<Data> data;
    public static class Data {
        public String id;
        public String from;
        public String phone;
        public String uuid;
        public String name;
        public String type;
        public String city;
        public String level;
        public String avator;
        public boolean is_bind;
    }
}
