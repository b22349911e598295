/*
 * Wraps one DataDTO under data; arch_square and used_square start as empty strings rather than
 * null.
 */
package com.melmerio.agent.entity;

public class MasterOwner extends BaseEntity {
    public DataDTO data;

    public static class DataDTO {
        public String id;
        public String name;
        public String code;
        public String arch_square = "";
        public String used_square = "";
    }
}
