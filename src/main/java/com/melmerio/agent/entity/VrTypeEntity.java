/*
 * Parses a data list of entries, each a type string paired with a num string.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrTypeEntity {
    public List<Data> data;

    public static class Data {
        public String num;
        public String type;

    }
}
