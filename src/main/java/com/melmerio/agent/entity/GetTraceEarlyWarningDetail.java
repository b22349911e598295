/*
 * Holds one trace early-warning record rather than a list; every value, the numeric ones included,
 * is a String.
 */
package com.melmerio.agent.entity;

public class GetTraceEarlyWarningDetail extends BaseEntity  {
     public Data data;
     public static class Data {
            public String name; // 名称
            public String end_at; // 结束时间
            public String start_at; // 开始时间
            public String limit; // 限制数据
            public String now_value; // 当前数值
            public String all_value; // 全部数值
            /**
             * now and now_value are separate fields and may carry different values.
             */
            public String now; // 当前数值
     }
}
