package com.melmerio.agent.entity;

import com.melmerio.agent.activity.genjin.entity.FxtHouse;

import java.util.List;

/**
 * Each viewed source goes in sources. Each rating in comments names what it belongs to through its
 * own source_id and client_id.
 */
public class AddLookFollow extends BaseParam {

    /**
     * type : 类型
     * source_owner_id : 接收人
     * description :
     * schedule_id : 行程ID
     * reminder_time :
     * is_date : 是否约期
     * client_id : 客户ID
     * video_url : 录像网址
     * comments : [{"source_id":"货源ID(除了约全部带看组没有)","client_id":"客户ID","data":[{"clients":{"order":3,
     * "compatibility":1,"reliability":1},"sources":{"order":1,"wide":2,"house_type":3,"decoration":4,
     * "internal_facility":5},"owners":{"order":2,"compatibility":3}}]}]
     * sponsor_address : 址地
     * sponsor_pos_coy : 19.183,//纬
     * sponsor_pos_cox : 18.38,//经
     * virtual_source : [googmap,微信对接]
     * finished_at : 2017-12-20 12:12:12
     * client_uuid : 客户UUID
     * sources : [{"agency_house_id":"总部店铺ID","owner_id":"货源业主ID","lease_price":"置业售价","open_agent_id":"开放
     * 业务员ID","high_price":"参考价格","uuid":"货源UUID","come_from":"来源","keyagent":"c中介/点60经纪人名字 例：上海
     * 总部中介onekey 或者 2424房源 或者 靠谱**","key_agent_id":"钥匙/中介/点60经纪人ID","remaining_tracking_days":"备注可追踪剩余天数","verify_agent_id":"认证业务员ID","id":"货源ID","only_agent_id":"独家业务员ID","remaining_finished_days":"备注成交剩余天数"}]
     * client_uuid : 客户UUID
     * sponsor : melmerio-100
     */

    public String type;//类型
    public boolean is_date;//是否约期
    public String client_id;//客户ID
    public String video_url;//录像网址
    public List<Comment> comments;
    public String sponsor_address;//址地
    /**
     * Coordinates are strings such as "19.183", not numbers.
     */
    public String sponsor_pos_coy;//纬
    public String sponsor_pos_cox;//经
    public String virtual_source;
    public String client_uuid;//客户UUID
    public List<Source> sources;
    public String sponsor;//联系人
    public String description;//跟进描述
    public String schedule_id;//行程ID
    public String reminder_time;//提醒时间 空
    /**
     * Pictures here use UploadBargainImageResult.Image, a different type from AddFollow's link
     * list.
     */
    public List<UploadBargainImageResult.Image> link;
    public List<FxtHouse> no_sources;

    /**
     * Numeric ids and prices are int, so a missing key reads as 0 and a fractional value fails to
     * parse.
     */
    public static class Source {
        /**
         * agency_house_id : 总部店铺ID
         * owner_id : 货源业主ID
         * lease_price : 置业售价
         * open_agent_id : 开放业务员ID
         * high_price : 参考价格
         * uuid : 货源UUID
         * come_from : 来源
         * keyagent : c中介/点60经纪人名字 例：上海总部中介onekey 或者 2424房源 或者 靠谱**
         * key_agent_id : 钥匙/中介/点60经纪人ID
         * remaining_tracking_days : 备注可追踪剩余天数
         * verify_agent_id : 认证业务员ID
         * id : 货源ID
         * only_agent_id : 独家业务员ID
         * remaining_finished_days : 备注成交剩余天数
         */

        public int agency_house_id;
        public int owner_id;
        public int lease_price;
        public int open_agent_id;
        public int high_price;
        public String uuid;
        public String come_from;
        public String keyagent;
        public int key_agent_id;
        public String remaining_tracking_days;
        public int verify_agent_id;
        public int id;
        public int only_agent_id;
        public String remaining_finished_days;


        /**
         * The fields from sale_status down are not in the sample above.
         */
        public String sale_status;

        public int community_id;
        public int lease_area;
        public String source_only;

        /**
         * isCommented and checked start false and have no counterpart in the sample.
         */
        public boolean isCommented;
        public boolean checked;
    }

    public static class Comment {

        /**
         * client_id : 客户ID
         * data : [{"clients":{"order":3,"compatibility":1,"reliability":1},"sources":{"order":1,"wide":2,
         * "house_type":3,"decoration":4,"internal_facility":5},"owners":{"order":2,"compatibility":3}}]
         * source_id :
         */

        public String source_id;
        public String client_id;
        public CommentData data;

        /**
         * All three parts use the one type, FollowComment.
         */
        public static class CommentData {
            /**
             * clients : {"order":3,"compatibility":1,"reliability":1}
             * sources : {"order":1,"wide":2,"house_type":3,"decoration":4,"internal_facility":5}
             * owners : {"order":2,"compatibility":3}
             */

            public FollowComment clients;
            public FollowComment owners;
            public FollowComment sources;
        }
    }
}
