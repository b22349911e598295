/*
 * Parses a three-level tree: each Data entry holds titled Children groups, and each group holds
 * CData items. A CData item carries images, a usage count, VIP flags and an InfoUrl with three
 * text variants. Every nested class is static and Serializable, so the whole tree can be
 * Java-serialized together with its outer entity.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 内参
 */

public class VrDEntity extends BaseEntity implements Serializable {
    public List<Data> data;

    public static class Data implements Serializable {
        public String cover_image;
        public String poster_type;
        public String title;
        public String uuid;
        public List<Children> children;
        public boolean isVip;
        public String source_poster_type;
        /**
         * A separate list of titles; nothing in this class keeps it in step with children.
         */
        public List<String> childrenTitle;

        public static class Children implements Serializable {
            public List<CData> data;
            public String title;
            public String title_type;

            public static class CData implements Serializable {
                public String base_image;
                public String cover_image;
                public String created_at;
                public boolean isVip;
                public InfoUrl info_url;
                public String source_poster_type;
                public int used_num;
                public String uuid;

                public static class InfoUrl implements Serializable{
                    public String has_info;
                    public String no_info;
                    public String words_info;
                }
            }
        }
    }
}
