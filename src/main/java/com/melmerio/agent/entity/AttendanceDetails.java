/*
 * Models an approval detail response: Data holds pictures, flow steps, the approval record and the
 * button and permission flags that decide which actions show. Approve carries the request itself,
 * optionally with bargain data and its split details, file links and agents to remind. Several
 * levels offer objectFromData helpers that parse a JSON string with a fresh Gson, which matches
 * JSON keys to field names exactly.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.shenpi.entity.Agent;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class AttendanceDetails extends BaseEntity implements Serializable {

    public Data data;

    /**
     * Parses the whole response; a null string yields null, and malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static AttendanceDetails objectFromData(String str) {

        return new Gson().fromJson(str, AttendanceDetails.class);
    }

    public static class Data implements Serializable {

        public List<String> apply_pics;
        public List<Steps> steps;
        public Approve approve;
        public List<String> button; //通过 拒绝  转发      提醒 撤销  结束
        public boolean can_edit;   // 编辑权限
        public boolean if_delete;
        public boolean if_agree; // 是否显示通过按钮
        public boolean if_reject; // 是否显示拒绝按钮
        public boolean if_finish; // 是否显示结束按钮
        public String if_finish_status; // 结束审批类型参数，返回信息

        /**
         * Unlike its siblings this helper is an instance method, so it needs an existing Data to
         * call; it returns a new Data and leaves the receiver unchanged.
         */
        public Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public static class Approve implements Serializable{
            public String id; // 审批单id
            public String type; // 申请表类型
            public String approve_setting_id;
            public String apply_days;
            public String apply_content;
            public String approve_setting_name;
            public String approve_setting_title;
            public String start_at;
            public String finished_at;
            public String note;
            public String end_at;
            public String created_at;
            public String apply_id; // 审批单id
            public String status;
            public int agent_id;
            public String agent_org;
            public String agent_name;
            public String agent_avatar;
            public BargainData bargainData; // 谈单数据
            public DataParams data_params;

            /**
             * Uses the inner files class from Data, the same element type that DataParams.files
             * holds.
             */
            public List<files> file_links;
            public List<Agent> remindAgent;
            public static Approve objectFromData(String str) {

                return new Gson().fromJson(str, Approve.class);
            }

        }

        public static class Steps implements Serializable{

            public String uniqid_code;
            public String node_name;
            public String status;
            public String operator_name;
            public String content;
            public String created_at;
            public String agent_org;
            /**
             * Per-step flag, separate from Data.if_finish, which covers the overall end button.
             */
            public boolean can_finish; //是否能够结束

            public static Steps objectFromData(String str) {

                return new Gson().fromJson(str, Steps.class);
            }
        }

        /**
         * files, DataParams, BargainData and Detail are non-static inner classes that keep a
         * reference to an enclosing Data, so creating one by hand needs dataInstance.new files().
         */
        public class files implements Serializable{
            public String cover;
            public String ext;
            public String url;
            public boolean is_image;
            public String title;
        }

        public class DataParams implements Serializable{
            public String reason;
            public List<files> files;
            public String started_at;
            public String ended_at;
        }

        public class BargainData implements Serializable {
            public String type;
            public String client_id; // 客户ID
            public String client_uuid; // 客户uuid
            public String source_id; // 房源ID
            public String source_uuid; // 房源uuid
            public String agreement_no; // 协议编号
            public String bargain_no; // 合同编号
            public String property_address; // 物业地址
            public String client_name; // 成交客户
            public String period; // 开始-结束时间
            public String price; // 成交金额
            public String commission_amount; // 佣金
            public String total_commission; // 佣金
            public String bargain_id; // 谈单id，传送其它接口用
            public String agent_name; // 经纪人
            public String only_id; // 东卡 成交合同ID
            public String only_type; //  合同类型 新房 租房 合作  二手房 单向 双向 已售回放租 空
            public String only_name; //成交门店
            public String only_number;
            public String owner_name;
            public String remark; //备注
            public List<String> pics;//图片
            /**
             * Each Detail row gives one agent's org, category and reject commission in the split.
             */
            public List<Detail> details; //分佣比
        }

        public class Detail implements Serializable{
            public String agent_name;//经纪人
            public String org_name;//组名
            public String category; //组别 属性
            public String reject_commission;
        }
    }

}
