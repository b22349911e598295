/*
 * List response whose rows carry a subset of TzDetailResult's fields: id, receivers, status,
 * scores, position, departments, dates and approver. No code here converts between the two.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TzjlEntity extends BaseEntity {
    public List<Data> data;
    public static class Data {
        public String id;
        public String names;//接收人(用顿号分隔)
        public String status;//状态
        public String scores;//奖励分值
        public String position_name;
        public String org_names;//接收部门名称(用顿号分隔)
        public String score_at;//日期
        public String created_at;//创建时间
        public String approve_name;//审批人姓名
        }
}
