/*
 * Returns owner contacts as a list of Data entries with id, username and relation. It also holds
 * verify_use_type strings and an update_reality object with a can_change_type flag and type,
 * status and rest time strings. Data and updateReality are static, so each can be built on its
 * own.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseOwner extends BaseEntity {

    /**
     * 当前联系人信息。
     */
    public List<Data> data;

    /**
     * 校验的用途类型列表
     */
    public List<String> verify_use_type;

    /**
     * 当前类型是否可以编辑 横
     */
    public updateReality update_reality;


    public static class Data {
        public String id;
        public String username;
        public String relation;

    }

    public static class updateReality {
        public boolean can_change_type;

        public String type;

        public String status;

        public String rest_time;

        public String rest_time_zh;
        public String category;
        public String id;
        public String show_title;
        public String source_id;



    }
}
