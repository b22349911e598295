/*
 * Request body for submitting a report: a score, the report date and a list of items, each holding
 * its own list of name/num type entries; it extends BaseParam.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WriteReportParam extends BaseParam {
    public int scores;
    public String report_date;//对应日报表中的topaz_date
    public List<ItemsBean>  items;

    public static class ItemsBean {
        public String name;
        public String poster_message;
        public String description;
        public List<TypesBean> types;

        public static class TypesBean {
            public String name;//对应日报item中的label字段
            public String num;
        }
    }
}
