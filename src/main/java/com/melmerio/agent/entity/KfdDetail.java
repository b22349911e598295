/*
 * Detail response for one record with title, category, content, cover image, update time, source
 * ids and summaries of those sources. Its SourceInfo repeats every field of KfdEntity's version
 * and adds high_price, lease_price, category and all_source_pic. The two classes are unrelated, so
 * a change to a shared field has to be made in both.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class KfdDetail extends BaseEntity {

    public Data data;

    public static class Data implements Serializable {

        public String id;
        public String title;
        public String category;
        public String content;
        public String cover_image;
        public String updated_at;
        public List<String> source_ids;
        public List<SourceInfo> sourceInfo;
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
            public String high_price;
            public String lease_price;
            public String source_image;
            public String category;
            public List<String> all_source_pic;
        }

    }


}
