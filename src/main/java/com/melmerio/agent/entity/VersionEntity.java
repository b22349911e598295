/*
 * Response with a total count and a list of items. Item is a non-static inner class, so building
 * one by hand needs an existing VersionEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VersionEntity extends BaseEntity {

    public int total;
    public List<Item> items;

    public class Item {

        public String id;
        public String content;
        public String title;
        public String tag;
        public String link;
        public String created_at;

    }
}
