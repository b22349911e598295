/*
 * Response carrying new_type, client_id and a list of name/id string pairs.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CommonEntity1 extends BaseEntity {

    public String new_type;
    public String client_id;
    public List<Data> data;

    public static class Data {
        public String name;
        public String id;
    }
}
