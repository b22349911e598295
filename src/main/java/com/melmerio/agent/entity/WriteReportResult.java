/*
 * Response holder for the report form: user supplies the header values, and datas supplies the
 * items. DatasBean and its TypesBean have the same fields as WriteReportParam.ItemsBean and its
 * TypesBean, but they are distinct classes, so moving data between them means copying each field.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WriteReportResult extends BaseEntity {
    public UserBean user;
    public List<DatasBean> datas;

    public static class UserBean {
        public String name;//姓名，放在顶部
        public String position; // 顶部
    }

    public static class DatasBean {
        public String name;//对应日报item中的name（小于100的）
        public String poster_message;//对应日报item中的poster_description
        public String description;//对应日报item中的description（可没有）

        public List<TypesBean> types;//日报表格中个数由这个types个数决定




        public static class TypesBean {
            public String name;//对应日报item中的label字段
            public String num;
        }
    }
}
