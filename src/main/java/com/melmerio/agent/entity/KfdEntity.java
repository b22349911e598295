/*
 * List response in which each Data repeats the detail record's fields and adds view_count and the
 * can_edit, can_delete and can_share flags. view_count is a string, not a number. This SourceInfo
 * lacks the high_price, lease_price, category and all_source_pic fields of KfdDetail's version.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class KfdEntity extends BaseEntity {

    public List<Data> data;

    public static class Data implements Serializable {
        public String id;
        public String title;
        public String category;
        public String cover_image;
        public String updated_at;
        public List<String> source_ids;
        public List<SourceInfo> sourceInfo;

        public String content;
        public String view_count;
        public boolean can_edit;
        public boolean can_delete;
        public boolean can_share;
        public boolean isVip;

        public static class SourceInfo implements Serializable {

            public int id;
            public String district_name;
            public String community_name;
            public String arch_square;
            public String house_type;
            public String direction;
            public String price;
            public String unit_price;
            public String source_image;
        }
    }
}
