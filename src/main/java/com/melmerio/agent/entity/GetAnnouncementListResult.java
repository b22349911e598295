package com.melmerio.agent.entity;

import java.util.List;

public class GetAnnouncementListResult extends BaseEntity {


    /**
     * data :
     *  id: "2"
     *  title: "标题"
     *  description: "销售形象"
     *  type: "bargain"
     *  type_zh: "成交通知"
     *  created_at: "1630388076490"
     *  url: "<h2>销售形象111222445</h2><p>[图片1]</p><p>[图片2]</p>"
     *  read: "read"
     */

    public List<AnnouncementDetail> data;

    /**
     * Paging info. The list uses the same AnnouncementDetail type as the detail response.
     */
    public Meta meta;
}
