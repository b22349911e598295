package com.melmerio.agent.entity;

/**
 * A single announcement under "data". The sample's url carries HTML markup rather than a link.
 */
public class GetAnnouncementDetailResult extends BaseEntity {

    /**
     * data :
     * id: "3"
     * description : "销售形象"
     * is_read: "0"
     * title : "标题"
     * type: "bargain"
     * type_zh : "成交"
     * url: "<h2>销售形象111222445</h2><p><br></p><p><br></p>
     * created_at: "1630462861522"
     */

    public AnnouncementDetail data;

}
