/*
 * Plain data holder for a category, text content, the report id it refers to, an optional reminder
 * time and attached links.
 */
package com.melmerio.agent.activity.newhouselz.entity;

import com.melmerio.agent.entity.NewBbParam;

import java.util.List;

/**
 * 跟进请求实体类
 */
public class LzGjParam {
    public String category;
    public String content;
    public String new_source_report_id;
    public boolean is_reminder;
    public String reminded_at;
    public List<NewBbParam.Link> links;
}
