/*
 * Response holder for a list of rows, each holding only id, title and created_at, plus a Meta
 * object.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ZskListEntity extends BaseEntity {

    public List<Data> data;
    public Meta meta;


    public class Data {
        public String id;
        public String title;
        public String created_at;

    }
}
