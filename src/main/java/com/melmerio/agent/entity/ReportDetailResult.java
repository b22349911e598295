/*
 * Maps a report-detail response onto nested public-field classes: the result holds one DataBean,
 * which holds a PermissionsBean of boolean flags and a list of ItemsBean, each with its own list
 * of TypesBean. Every level has a static objectFromData that builds a fresh Gson and parses a JSON
 * string into that level's class, so a caller can parse the whole response or any one fragment
 * alone. Gson matches JSON keys to field names exactly, which is why the fields keep the
 * snake_case keys of the samples.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.util.List;

public class ReportDetailResult extends BaseEntity{
    /**
     * data : {"id":95,"status":"submit","status_zh":"审核中","reported_at":"2019-06-22 00:18:22","approve_at":null,"posted_at":null,"scores":55,"position_name":"品牌官_1","permissions":{"if_edit":true,"if_edit_content":true,"if_edit_score":false,"if_edit_feedback":false,"if_delete":true,"if_approve":true},"items":[{"name":"成交 / 代理金额","description":"测试20.00","types":[{"num":20,"name":"成交"},{"num":0,"name":"委托"},{"num":0,"name":"合同"},{"num":0,"name":"代理"}]},{"name":"网络 / 实勘","description":"测试20.00","types":[{"num":0,"name":"初勘"},{"num":0,"name":"设定"},{"num":0,"name":"钥匙"},{"num":10,"name":"聊天"},{"num":0,"name":"面谈"}]},{"name":"派单 / 钱区","description":"测试5.00","types":[{"num":0,"name":"派单"},{"num":5,"name":"钱区"},{"num":0,"name":"补差价"}]},{"name":"执行","description":"测试20.00","types":[{"num":20,"name":"执行"}]}]}
     */

    public DataBean data;

    /**
     * A null or empty string gives null and malformed JSON throws Gson's JsonSyntaxException; keys
     * with no matching field are ignored, and fields with no key keep their defaults.
     */
    public static ReportDetailResult objectFromData(String str) {

        return new Gson().fromJson(str, ReportDetailResult.class);
    }

    /**
     * Fields missing from the JSON stay at 0 for ints and null for references, so org_name and
     * approver_name, absent from the sample, stay null unless the server sends them.
     */
    public static class DataBean {
        /**
         * id : 95
         * status : submit
         * reported_at : 2019-06-22 00:18:22
         * approve_at : null
         * posted_at : null
         * scores : 55
         * position_name : 品牌官_1
         * permissions : {"if_edit":true,"if_edit_content":true,"if_edit_score":false,"if_edit_feedback":false,"if_delete":true,"if_approve":true}
         * items : [{"name":"成交 / 代理金额","description":"测试20.00","types":[{"num":20,"name":"成交"},{"num":0,"name":"委托"},{"num":0,"name":"合同"},{"num":0,"name":"代理"}]},{"name":"网络 / 实勘","description":"测试20.00","types":[{"num":0,"name":"初勘"},{"num":0,"name":"设定"},{"num":0,"name":"钥匙"},{"num":10,"name":"聊天"},{"num":0,"name":"面谈"}]},{"name":"派单 / 钱区","description":"测试5.00","types":[{"num":0,"name":"派单"},{"num":5,"name":"钱区"},{"num":0,"name":"补差价"}]},{"name":"执行","description":"测试20.00","types":[{"num":20,"name":"执行"}]}]
         */

        public int id;
        public String status;
        public String org_name;
        public String reported_at;
        public String approver_name;
        public String approve_at;
        public String posted_at;
        /**
         * Nothing here computes this total; in the sample the non-zero nums 20, 10, 5 and 20
         * happen to add up to its scores of 55.
         */
        public int scores;
        public String position_name;
        /**
         * Null when the response has no permissions object, and reading any flag through it then
         * throws NullPointerException.
         */
        public PermissionsBean permissions;
        public List<ItemsBean> items;

        /**
         * Parses a bare data object, without the outer wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }


        public static class PermissionsBean {
            /**
             * if_edit : true
             * if_edit_content : true
             * if_edit_score : false
             * if_edit_feedback : false
             * if_delete : true
             * if_approve : true
             */

            public boolean if_edit;
            public boolean if_edit_content;
            public boolean if_edit_score;
            public boolean if_edit_feedback;
            public boolean if_delete;
            public boolean if_approve;

            public static PermissionsBean objectFromData(String str) {

                return new Gson().fromJson(str, PermissionsBean.class);
            }

        }

        public static class ItemsBean {
            /**
             * name : 成交 / 代理金额
             * description : 测试20.00
             * poster_message: 审批留言
             * approvter_message: 审核留言
             * scores : 50
             * types : [{"num":20,"name":"成交"},{"num":0,"name":"委托"},{"num":0,"name":"合同"},{"num":0,"name":"代理"}]
             */

            public String name;
            public String description;
            /**
             * The key must keep this exact spelling, approvter_message, or Gson leaves the field
             * null.
             */
            public String approvter_message;
            public String poster_message;
            public int scores;
            /**
             * Not sent in the JSON, so it keeps true: Gson builds ItemsBean through its implicit
             * no-arg constructor, which runs this initializer, and only keys present in the input
             * overwrite fields.
             */
            public boolean isOpen = true;
            public List<TypesBean> types;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }


            public static class TypesBean {
                /**
                 * num : 20
                 * name : 成交
                 */

                public String num;
                public String name;

                public static TypesBean objectFromData(String str) {

                    return new Gson().fromJson(str, TypesBean.class);
                }

            }
        }
    }
}
