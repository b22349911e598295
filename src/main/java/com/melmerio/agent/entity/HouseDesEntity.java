/*
 * Holds a Des with source, sale and lease text, plus a can_save flag.
 */
package com.melmerio.agent.entity;

public class HouseDesEntity extends BaseEntity {


    public Des description;
    public boolean can_save;

    public class Des {
        public String source;
        public String sale;
        public String lease;
    }
}
