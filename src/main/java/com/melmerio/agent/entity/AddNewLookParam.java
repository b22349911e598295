package com.melmerio.agent.entity;

import java.util.List;

/**
 * Does not extend BaseParam, unlike the other add-follow classes.
 */
public class AddNewLookParam {

    /**
     * client_id : 客户ID
     * is_date : 是否约期
     * sponsor : 发起人
     * out_num : 出编号
     * reminder_time : 提醒时间
     * description :
     * action : 动作
     * new_char :
     * agent_id : 业务员ID
     * communities : [{"links":[{"url":"图片路径","name":"图片名称"}],"id":"小区ID","new_look_at":"时刻","title":"小区名","pos_cox":"经","pos_coy":"维","address":"小区名","city_name":"城市名"}]
     * again : 0
     * new_source_report_id : 客报ID
     */

    public String client_id;
    public boolean is_date;
    public String out_num;
    public String reminder_time;
    public String description;
    /**
     * A freshly built instance already carries action "trace" and again "0" until they are set
     * otherwise.
     */
    public String action = "trace";
    public String agent_id;
    public List<Community> communities;
    public String again = "0";
    public String new_source_report_id;

    public static class Community {
        /**
         * links : [{"url":"图片路径","name":"图片名称"}]
         * id : 小区ID
         * new_look_at : 时刻
         * title : 小区名
         * pos_cox : 经
         * pos_coy : 维
         * address : 小区名
         * city_name : 城市名
         */

        public String id;
        public String new_look_at;
        public String title;
        public String pos_cox;
        public String pos_coy;
        public String address;
        public String city_name;
        /**
         * Each community's pictures are SurveyTrackImage entries.
         */
        public List<SurveyTrackImage> links;
    }
}
