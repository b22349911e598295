/*
 * Serializable response list whose entries hold an int id, content and an is_top string.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class KfdCyyEntity extends BaseEntity implements Serializable {

    public List<Data> data;

    public class Data implements Serializable{

        public int id;
        public String content;
        public String is_top;
    }
}
