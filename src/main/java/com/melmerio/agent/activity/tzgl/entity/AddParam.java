/*
 * Request parameters for adding a record: agent and store ids, text content, action strings,
 * attachments and a score time.
 */
package com.melmerio.agent.activity.tzgl.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * @Description 新增请求参数
 */

public class AddParam extends BaseParam {

    public String agent_id;
    public String org_id;
    public String content;
    public List<String> actions;
    public List<Attach> attachments;
    public String score_at;     //打分时间


    /**
     * A single attachment, with its url, name and link.
     */
    public static class Attach {
        public String url;
        public String name;
        public String link;
    }

}
