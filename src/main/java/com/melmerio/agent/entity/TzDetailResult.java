package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable detail response for one record with receivers, departments, scores, approver,
 * content, key points, allowed buttons and attachments. Multi-value receivers and departments
 * arrive as single joined strings, so callers must split them.
 */
public class TzDetailResult extends BaseEntity implements Serializable {
    public String id;
    public String names;//接收人(用顿号分隔)
    public String status;//状态
    public String scores;//奖励分值
    public String position_name;
    public String agent_status;//经纪人状态
    public String org_names;//接收部门名称(用顿号分隔)
    public String org_id;//接收部门编号(用顿号分隔)
    public String agent_id;//经纪人编号
    public String score_at;//日期
    public String approve_name;//审批人姓名
    public String created_at;//创建时间
    public String content;//内容
    public List<String> keys;//在告点（在告点1，在告点2，在告点3 ...）
    public List<String> buttons;//按钮( edit(编辑)、revoke(撤回)、view(查看) )
    public List<Attach> attachments;
    /**
     * Also Serializable, which the parent's attachments list needs to serialize.
     */
    public static class Attach implements Serializable {
        public String name;
        public String link;
        public String url;
    }
}
