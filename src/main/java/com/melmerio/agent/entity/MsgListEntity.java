/*
 * Message list response whose entries each carry a row type for a multi-item list.
 */
package com.melmerio.agent.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MsgListEntity extends BaseEntity {
    public List<MsgBean> data;

    public static class MsgBean implements MultiItemEntity {
        public static final int HEADER = 1, CONTENT = 2, END = 3;
        public int type;

        @Override
        public int getItemType() {
            // Returns the raw type field, which the multi-item adapter uses to pick a row layout;
            // the values declared here are HEADER, CONTENT and END.
            return type;
        }
    }
}
