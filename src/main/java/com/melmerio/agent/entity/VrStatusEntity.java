/*
 * Parses a VR status response: a single data object, a vr_datas list of the same Data type, and
 * top-level status, link, permission and order-status values. Several keys, such as is_direct,
 * source_album_id and cancel_permission, appear both at the top level and inside Data.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrStatusEntity extends BaseEntity {

    public Data data;
    public String status;
    public String link;
    public String num;
    /**
     * 0 不需要制作 , 1 需要制作
     */
    public String is_direct;
    public String path;
    public boolean add_permission;
    public String source_album_id;
    public boolean cancel_permission;

    /**
     * Holds several Data records. It uses the same class as the single data field above.
     */
    public List<Data> vr_datas;
    public boolean open_zhongqu_vr;
    public String vr_order_status;

    /**
     * Static, so Gson and other code can build it without an enclosing VrStatusEntity.
     */
    public static class Data {
        public String is_direct;
        public String status;
        public String community_id;
        public boolean vr_pic_edit;
        public boolean vr_delete;
        public String community_vr_id;
        public String vr_url;
        public String vr_link;
        public boolean vr_edit;
        public String vr_cover_link;
        public String vr_created_at;
        public String vr_order_uuid;
        public String vr_order_id;
        public String vr_org_name;
        public String vr_order_status;
        public String source_album_id;
        public boolean cancel_permission;
    }
}
