/*
 * Replies to an inner message, each with content, an id, a raw and a human-readable creation time,
 * and a sender whose role is nested below.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ReplyResult extends BaseEntity {


    public List<InnerMessageRepliesBean> inner_message_replies;

    public static class InnerMessageRepliesBean {

        public String content;
        public int id;
        public String created_at;
        public String created_at_for_humans;
        public SenderBean sender;

        /**
         * The sender keeps both role_id and a role object that carries its own id.
         */
        public static class SenderBean {
            public String name;
            public String avatar;
            public int id;
            public int role_id;
            public RoleBean role;

            public static class RoleBean {
                public String name;
                public int id;
            }
        }
    }
}
