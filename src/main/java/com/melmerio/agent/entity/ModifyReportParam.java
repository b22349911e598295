package com.melmerio.agent.entity;

import java.util.List;

public class ModifyReportParam extends BaseParam {
    public int id;
    public String report_date;
    /**
     * The top-level scores is its own field. Nothing here keeps it equal to the sum of the item
     * scores.
     */
    public int scores;
    public String status;// published 已发布  draft 草稿

    public List<ItemsBean> items;//	array	评分项

    public static class ItemsBean {
        public String name;// 	string	评分项名称
        public int scores;
        public String description;// 描述
        public List<TypesBean> types;//		评分项级次：评分情况 目前对应的是 级次：试用期情况 试用试岗规划 培训情况

        public String poster_message;// 	string	报备人留言
        public String approvter_message;// 	string	被报备人留言

        public static class TypesBean {
            public String name;// 级次：试用期情况 试用试岗规划 培训情况
            /**
             * Kept as a String, so compare it as text or parse it first.
             */
            public String num;// 级别 1-5
        }


    }

}
