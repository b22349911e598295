/*
 * Holds the replies to a message, each with content, a raw and a human-readable creation time, and
 * its sender with avatar and role.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ErrorMsgDetail
        extends BaseEntity {

    public List<InnerMessageRepliesBean> inner_message_replies;

    public static class InnerMessageRepliesBean {

        public int id;
        public String content;
        public String created_at_for_humans;
        public String created_at;
        public SenderBean sender;

        public static class SenderBean {

            public int id;
            public String name;
            public String avatar;
            public int role_id;
            /**
             * The sender carries role_id as a number and also the full role with its own id and
             * name.
             */
            public RoleBean role;

            public static class RoleBean {

                public int id;
                public String name;
            }
        }
    }
}
