/*
 * Request parameter that adds to BaseParam a list of pictures, each described by four string
 * fields.
 */
package com.melmerio.agent.activity.dzht.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

public class UploadPic extends BaseParam {

    public List<Data> pics;

    /**
     * One picture entry. Every field starts null until assigned.
     */
    public static class Data {
        public String category;
        public String name;
        public String link;
        public String agent_id;
    }
}
