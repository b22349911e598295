/*
 * Holds a list of task early-warning rows, each a set of String values with no parsing or checks
 * of its own.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetTaskEarlyWarningDetail extends BaseEntity {

    public List<Data> data;
    public static class Data {
           /**
            * Rates and counts arrive as Strings, so any arithmetic on them needs parsing first.
            */
           public String complete_rate; // 完成率
           public String limit; // 限制
           public String now; // 现在
           public String plan; // 计划
           public String start_at; // 开始时间
           public String end_at; // 结束时间
           public String remain; // 剩余
    }
}
