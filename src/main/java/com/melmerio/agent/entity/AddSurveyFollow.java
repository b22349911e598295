/*
 * Request body for a follow-up on a survey. It ties the record to a trackable item and a schedule,
 * and it carries a location, text, a capsule reward and images in four lists. Ratings are sent in
 * two forms. comment holds one string score per party plus a detail object for each party.
 * evaluation nests data with sources, communities and owners, each holding a score, a description
 * and one shared Params type. The header sample shows the JSON shape each field takes.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSurveyFollow extends BaseParam {

    /**
     * sk_pic : [{"sort_order":"1","type":"7","name":"封面图","image_category":"9","name_url":"http://a.png"}]
     * schedule_id : 0
     * source_id : 24135422
     * trackable_type : Source
     * description :
     * link : [{"sort_order":"1","type":"1","name":"图片名字","image_category":"1","url":"http://a.png"}]
     * image : ["http://a.png","http://a.png"]
     * finished_at : 2017-11-11 15:08:57
     * source_image : [{"name":"图片名字","image":"http://a.png","image_category":"1","sort_order":"1"}]
     * content : null
     * trackable_id : 24135422
     * inviterable_id : 0
     * inviterable_type :
     * photographer_id : 0
     * comment :
     * {"client_score":"","owner_score":"","client":{"compatibility":"","description":"","timesense":""},"owner":{"compatibility":"","description":""},"source_score":"","source":{"description":"","wide":"","house_type":"","decoration":"","internal_facility":"","daylighting":""}}
     * <p>
     * evaluation :
     * {"data":{"sources":{"params":{},"score":4,"description":"endnndn"},"communities":{"params":{"traffic":"2",
     * "green":"3","auxiliary_facility":"4"},"score":2,"description":"dnnnnd"},"owners":{"params":{"compatibility":3},
     * "score":3,"description":"sjnnnn"}}}
     * sponsor_pos_coy : 31.195391845703125
     * sponsor_pos_cox : 121.43305206298828
     */

    public Evaluation evaluation;
    /**
     * Flat rating form with one string score per party and a matching detail object, so an empty
     * score "" fits as readily as a number.
     */
    public CommentBean comment;
    /**
     * In the header sample the type is Source and trackable_id repeats source_id, 24135422.
     */
    public String trackable_type;
    public String description;// 描述
    public String finished_at;// 完成时间
    public String trackable_id;// 货源是sourceId，其他是客源id
    public String inviterable_id;// 带看是业务员ID，其他是0
    public String inviterable_type;// 行程可邀请类型
    public String sponsor_address;// 地址
    public String photographer_id;// 摄影人
    public CapsuleBean capsule;// 房源胶囊
    public String sponsor_pos_coy;// 纬度
    public String sponsor_pos_cox;// 经度
    public String source_id;
    public String content;// 跟进内容
    public String type;// 类型
    /**
     * An int, unlike most ids here, which are strings; the header sample sends 0.
     */
    public int schedule_id;// 行程ID
    /**
     * source_image and link share the SourceImageResult.SourceImage element type. image is a bare
     * list of URL strings, and sk_pic uses SurveyTableImage.
     */
    public List<SourceImageResult.SourceImage> source_image;
    public List<String> image;
    public List<SurveyTableImage> sk_pic;
    public List<SourceImageResult.SourceImage> link;

    @SuppressWarnings("ALL")
    public static class CommentBean {
        /**
         * client_score :
         * owner_score :
         * client : {"compatibility":"","description":"","timesense":""}
         * owner : {"compatibility":"","description":""}
         * source_score :
         * source : {"description":"","wide":"","house_type":"","decoration":"","internal_facility":"","daylighting":""}
         */

        public ClientBean client;
        public OwnerBean owner;
        public SourceBean source;
        public String community_score;
        public String client_score;
        public String owner_score;
        public String source_score;
        /**
         * community and community_score have no entry in the header sample, which lists only the
         * client, owner and source parts.
         */
        public Community community;

        /**
         * Community rating details: traffic, greenery and facilities, plus a description.
         */
        public static class Community {

            /**
             * traffic :
             * green :
             * auxiliary_facility :
             * description :
             */

            public String traffic;// 交通便利
            public String green;// 绿化
            public String auxiliary_facility;// 小区设施
            public String description;// 小区客户意向度
        }

        /**
         * Client details, with the same three keys as the client object in the header sample.
         */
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

        /**
         * Owner details, with compatibility and a description.
         */
        public static class OwnerBean {
            /**
             * compatibility :
             * description :
             */

            public String compatibility;// 匹配度
            public String description;// 描述
        }

        /**
         * Source details, with the six keys of the source object in the header sample.
         */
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

    /**
     * Exists only to nest data under an evaluation.data key, as the header sample shows.
     */
    @SuppressWarnings("ALL")
    public static class Evaluation {
        /**
         * data : {"sources":{"params":{},"score":4,"description":"endnndn"},"communities":{"params":{"traffic":"2","green":"3","auxiliary_facility":"4"},"score":2,"description":"dnnnnd"},"owners":{"params":{"compatibility":3},"score":3,"description":"sjnnnn"}}
         */

        public DataBean data;
    }

    /**
     * Groups the three rated parties. Each part has the same shape: params, score and description.
     */
    public static class DataBean {
        /**
         * sources : {"params":{},"score":4,"description":"endnndn"}
         * communities : {"params":{"traffic":"2","green":"3","auxiliary_facility":"4"},"score":2,
         * "description":"dnnnnd"}
         * owners : {"params":{"compatibility":3},"score":3,"description":"sjnnnn"}
         */

        public Sources sources;
        public Communities communities;
        public Owners owners;

    }

    /**
     * score is held as a string, while the sample shows a bare 4; params is empty ({}) in the
     * sample.
     */
    public static class Sources {
        /**
         * params : {}
         * score : 4
         * description : endnndn
         */

        public Params params;
        public String score;
        public String description;
    }

    /**
     * In the sample, the communities params carry traffic, green and auxiliary_facility as quoted
     * digits, for example "2".
     */
    public static class Communities {
        /**
         * params : {"traffic":"2","green":"3","auxiliary_facility":"4"}
         * score : 2
         * description : dnnnnd
         */

        public Params params;
        public String score;
        public String description;
    }

    /**
     * In the sample, the owners params carry only compatibility, as a bare 3.
     */
    public static class Owners {
        /**
         * params : {"compatibility":3}
         * score : 3
         * description : sjnnnn
         */

        public Params params;
        public String score;
        public String description;
    }

    /**
     * All three parties share this one params type, so it holds the union of their keys: the
     * community keys first, then compatibility, then the source keys. Each party fills only its
     * own keys, and the others keep their null default.
     */
    public static class Params {
        /**
         * traffic : 2
         * green : 3
         * auxiliary_facility : 4
         */

        public String traffic;
        public String green;
        public String auxiliary_facility;
        public String compatibility;
        public String house_type;
        public String decoration;
        public String internal_facility;
        public String daylighting;
        public String wide;
    }

    /**
     * Capsule reward with an amount and a description, both empty in the header sample.
     */
    public static class CapsuleBean {
        /**
         * amount :
         * description :
         */

        public String amount;// 拾取金额
        public String description;// 拾取说明
    }

    /**
     * The SerializedName values equal the field names, so they change nothing now but keep the
     * JSON keys fixed if the fields are renamed.
     */
    public static class Link {// [{"sort_order":"1","type":"1","name":"图片名字","image_category":"1","url":"http://a" +
        // ".png"}]
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
        public String type;
    }
}
