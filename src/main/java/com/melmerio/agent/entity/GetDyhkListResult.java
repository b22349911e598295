/*
 * List response of DyhkItem entries. Each entry has a title, cover, link and publish time, and
 * share, discuss, comment, mark, like and fan counts. A parallel set of talent_ fields also has
 * its own counters. Both classes implement Serializable, so the whole list can go through Java
 * serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class GetDyhkListResult extends BaseEntity implements Serializable {

    public List<DyhkItem> data;

    public static class DyhkItem implements Serializable {

        /**
         * 刷新顺序
         */
        public int index;
        public String uuid;
        public String nickname;
        public String avatar;
        public String dyid;
        public String published_at;
        public String title;
        /**
         * All counts are strings, so parse them before arithmetic or sorting; as text, "100" sorts
         * before "20".
         */
        public String share_count;
        public String discuss_count;
        public String comment_count;
        public String mark_count;
        public String cover;
        public String time;
        public String link;
        public String like_count;
        public String fan_count;
        /**
         * talent_ fields repeat the uuid, name, avatar, link and counter pattern under their own
         * prefix, apart from nickname and avatar.
         */
        public String talent_uuid;
        public String talent_name;
        public String talent_avatar;
        public String talent_link;
        public String talent_fan_count;
        public String talent_like_count;
        public String talent_follow_count;
        public String talent_post_count;
    }
}
