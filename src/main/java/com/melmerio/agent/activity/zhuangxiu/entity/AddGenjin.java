/*
 * Holds one new follow-up entry for a decoration process in public fields. attachment holds the
 * attached files, each Attach with a url, name and link.
 */
package com.melmerio.agent.activity.zhuangxiu.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * Function:添加跟进实体类
 */
public class AddGenjin extends BaseParam {
    public String process_instance_id;
    public String status;//装修进度状态数据status（跳转状态）
    public String content;//发布的内容
    public String decoration_customer_id;
    public List<Attach> attachment;//附件

    public static class Attach {
        public String url;
        public String name;
        public String link;
    }
}
