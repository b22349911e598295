/*
 * Response holder whose data holds two string lists, has_info and no_info.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class YxhbEntity extends BaseEntity {

    public Data data;

    public class Data {
        public List<String> has_info;
        public List<String> no_info;

    }
}
