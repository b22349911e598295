/*
 * Holds a list of key/value entries, each with a disabled marker kept as a string.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ErrorTypeEntity extends BaseEntity {

    public List<Data> data;

    public static class Data {

        public String value;
        public String key;
        public String disabled;
    }
}
