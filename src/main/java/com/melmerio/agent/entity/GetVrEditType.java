/*
 * Holds a list of type and url String pairs in data.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetVrEditType extends BaseEntity {

    public List<Data> data;

    public class Data {
        public String type;
        public String url;
    }
    
}
