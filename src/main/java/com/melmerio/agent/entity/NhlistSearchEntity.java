/*
 * Response wrapper for search hits, each giving only id, title and address.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NhlistSearchEntity extends BaseEntity {


    public List<Data> data;

    public static class Data {
        public String id;
        public String title;
        public String address;

    }
}
