/*
 * Request body for a survey follow-up. It sends a source id, text, layout fields and images,
 * together with an evaluation. Unlike AddSurveyFollow, each rated party has its own params class:
 * sources use ParamsSources, owners use Params with only compatibility, and communities use
 * ParamsCommunities. Each party therefore carries only the keys its header sample shows.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AddSurveyFollow2 extends BaseParam {

    /**
     * source_image : [{"image":"http://a.png","image_category":"2","sort_order":"1","name":"图片名字"}]
     * description :
     * content :
     * evaluation :
     * {"data":{"sources":{"params":{"daylighting":"a","wide":"b","decoration":"d","internal_facility":"f",
     * "house_type":"c"},"score":"1","description":"qahdu"},"owners":{"params":{"compatibility":"c"},"score":"a",
     * "description":"c"},"communities":{"params":{"green":"g","auxiliary_facility":"f","traffic":"t"},"score":"b",
     * "description":"c"}}}
     * source_id : 28049588
     * image : [{"url":"http://a.png","name":"图片名字"}]
     */

    public Evaluation evaluation;
    public String description;// 描述
    public String content;// 跟进内容
    public String source_id;// 货源ID
    /**
     * source_image entries use SourceImageResult.SourceImage; image uses the local Pic, which
     * holds only a url and a name.
     */
    public List<SourceImageResult.SourceImage> source_image;
    public List<Pic> image;

    /**
     * Layout fields kept as strings, like the fields of the same names in AgencyHouse; none of
     * them appear in the header sample.
     */
    public String room;
    public String hall;
    public String toilet;
    public String kitchen;
    public String balcony;

    public static class Pic {
        /**
         * url : http://a.png
         * name : 图片名字
         */

        public String url;
        public String name;
    }

    /**
     * Wraps data so the JSON nests as evaluation.data, as in the header sample.
     */
    public static class Evaluation {
        /**
         * data : {"sources":{"params":{"daylighting":"a","wide":"b","decoration":"d","internal_facility":"f",
         * "house_type":"c"},"score":"1","description":"qahdu"},"owners":{"params":{"compatibility":"c"},"score":"a",
         * "description":"c"},"communities":{"params":{"green":"g","auxiliary_facility":"f","traffic":"t"},"score":"b",
         * "description":"c"}}
         */

        public DataBean data;
    }

    /**
     * The field order differs from AddSurveyFollow.DataBean, but JSON keys are matched by name, so
     * the order has no effect.
     */
    public static class DataBean {
        /**
         * sources : {"params":{"daylighting":"a","wide":"b","decoration":"d","internal_facility":"f",
         * "house_type":"c"},"score":"1","description":"qahdu"}
         * owners : {"params":{"compatibility":"c"},"score":"a","description":"c"}
         * communities : {"params":{"green":"g","auxiliary_facility":"f","traffic":"t"},"score":"b",
         * "description":"c"}
         */

        public Sources sources;
        public Owners owners;
        public Communities communities;

    }

    /**
     * score is a string; the sample sends "1".
     */
    public static class Sources {
        /**
         * params : {"daylighting":"a","wide":"b","decoration":"d","internal_facility":"f","house_type":"c"}
         * score : 1
         * description : qahdu
         */

        public ParamsSources params;
        public String score;
        public String description;
    }

    /**
     * The sample uses letters such as "a" for score, which a String field holds as is.
     */
    public static class Owners {
        /**
         * params : {"compatibility":"c"}
         * score : a
         * description : c
         */

        public Params params;
        public String score;
        public String description;
    }

    public static class Communities {
        /**
         * params : {"green":"g","auxiliary_facility":"f","traffic":"t"}
         * score : b
         * description : c
         */

        public ParamsCommunities params;
        public String score;
        public String description;
    }

    /**
     * The five source rating keys, the same names that AddSurveyFollow.Params holds for sources.
     */
    public static class ParamsSources {
        /**
         * daylighting : a
         * wide : b
         * decoration : d
         * internal_facility : f
         * house_type : c
         */

        public String daylighting;
        public String wide;
        public String decoration;
        public String internal_facility;
        public String house_type;
    }

    /**
     * Owner params, with compatibility only.
     */
    public static class Params {
        /**
         * compatibility : c
         */

        public String compatibility;
    }

    /**
     * Community params: green, auxiliary_facility and traffic.
     */
    public static class ParamsCommunities {
        /**
         * green : g
         * auxiliary_facility : f
         * traffic : t
         */

        public String green;
        public String auxiliary_facility;
        public String traffic;
    }
}
