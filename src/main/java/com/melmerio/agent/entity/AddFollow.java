package com.melmerio.agent.entity;

import com.melmerio.agent.activity.genjin.entity.FxtHouse;

import java.util.List;

/**
 * The doc above is a sample payload. Several fields here use other types than the sample shows.
 */
public class AddFollow extends BaseParam {

    /**
     * source_owner_id : null
     * finished_at : 2017-12-23 16:11:15
     * schedule_id : 0
     * type : 修改
     * trackable_type : View
     * description : 佣金500＃涨价0.3万/次#首次带看#
     * if_new : 0
     * trackable_id : 2683
     * capsule : {"description":"","amount":""}
     * original_trace_id :
     * reminder_time :
     * inviterable_id : 0
     * inviterable_type :
     * comment : {"client_score":"","owner_score":"","client":{"compatibility":"","description":"","timesense":""},"owner":{"compatibility":"","description":""},"source_score":"","source":{"description":"","wide":"","house_type":"","decoration":"","internal_facility":"","daylighting":""}}
     * is_date : 0
     * sponsor_pos_coy : 31.195391845703
     * sponsor_pos_cox : 121.43305206299
     * virtual_source : ["googmap","微信对接"]
     */

    public String source_owner_id;// 接收人
    public String finished_at;// 完成时间
    /**
     * An int, so an unset id is 0, which matches the sample schedule_id : 0.
     */
    public int schedule_id;// 行程ID
    public String type;// 类型
    public String trackable_type;// 可追踪类型
    public String description;// 描述
    /**
     * A boolean here, though the sample shows 0, so it carries true or false.
     */
    public boolean if_new;
    public String trackable_id;// 客源ID
    public CapsuleBean capsule;
    public String original_trace_id;
    public String reminder_time;// 提醒时间
    public String inviterable_id;// 行程可邀请类型ID
    public String inviterable_type;// 行程可邀请类型
    public CommentBean comment;
    /**
     * Same as if_new: a boolean where the sample has 0.
     */
    public boolean is_date;// 是否约期
    public String sponsor_address;// 地址
    /**
     * Latitude and longitude are strings such as "31.195391845703", not numbers.
     */
    public String sponsor_pos_coy;// 纬度
    public String sponsor_pos_cox;// 经度
    /**
     * A single string field, while the sample shows an array.
     */
    public String virtual_source;//["googmap","微信对接"]

    /**
     * Picture list reuses AddSurveyFollow2.Pic, which has url and name.
     */
    public List<AddSurveyFollow2.Pic> link;

    public List<FxtHouse> no_sources;



    /**
     * The nested beans are static, so they can be built without an outer AddFollow.
     */
    @SuppressWarnings("ALL")
    public static class CapsuleBean {
        /**
         * description :
         * amount :
         */

        public String description;// 拾取说明
        public String amount;// 奖励金额
    }

    @SuppressWarnings("ALL")
    public static class CommentBean {
        /**
         * client_score :
         * owner_score :
         * client : {"compatibility":"","description":"","timesense":""}
         * owner : {"compatibility":"","description":""}
         * source_score :
         * source : {"description":"","wide":"","house_type":"","decoration":"","internal_facility":"","daylighting
         * ":""}
         */

        public String client_score;
        public String owner_score;
        public ClientBean client;
        public OwnerBean owner;
        public String source_score;
        public SourceBean source;

        public static class ClientBean {
            /**
             * compatibility :
             * description :
             * timesense :
             */

            public String compatibility;// 匹配度
            public String description;// 描述
            public String timesense;// 客户意向度
        }

        public static class OwnerBean {
            /**
             * compatibility :
             * description :
             */

            public String compatibility;// 匹配度
            public String description;// 描述
        }

        public static class SourceBean {
            /**
             * description :
             * wide :
             * house_type :
             * decoration :
             * internal_facility :
             * daylighting :
             */

            public String description;// 描述
            public String wide;// 货源评分
            public String house_type;// 户型
            public String decoration;// 装修情况
            public String internal_facility;// 内部设施
            public String daylighting;// 采光
        }
    }


}
