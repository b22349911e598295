/*
 * Holds a list of records, each with customer, room and status Strings plus a Stage that lists the
 * progress steps and the active position among them.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetZxListResult extends BaseEntity {

    public List<Data> data;
    public static class Data {
        public String id;
        public String name; // 客人姓名
        public String mobile; // 手机号
        public String area;
        public String room;
        public String style; // 装修风格
        public String stage; // 阶段
        /**
         * is_close_zh and report_zh are Strings, not booleans, so checks on them compare text.
         */
        public String is_close_zh;
        public String status; // 状态
        public String remark; // 备注
        public String report_zh; // 是否存在报告
        public String created_at; // 创建时间
        public String agent_zh; // 经纪人
        public Stage stages; // 阶段
    }
    public static class Stage {
         /**
          * Integer, not int, so it is null rather than 0 when never set.
          */
         public Integer activeIndex; // 激活的索引
         public List<String> steps; // 流程
    }
}
