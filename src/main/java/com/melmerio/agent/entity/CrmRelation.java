/*
 * Relation tree with a single first entry, a single second entry and a list for third, all sharing
 * the static Common shape.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CrmRelation extends BaseEntity {
    public Common first;
    public Common second;
    public List<Common> third;

    public static class Common {
        public String id;
        public String nickname;
        public String avatar;
        public List<String> tags;
    }
}
