/*
 * Response carrying house video records, with both a single record in data and a list in datas of
 * the same Data shape. It also holds delete and upload permissions, an upload flag, an int count
 * and an error message.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class HouseVideoEntity extends BaseEntity implements Serializable {

    public Data data;
    public boolean delete_permission;
    public String error_message;
    public boolean is_upload_video;
    public int num;
    public boolean upload_permission;
    public List<Data> datas;

    public class Data implements Serializable {

        public String agent_name;
        public String created_at;
        public String id;
        public String org_name;
        public String photo_link;
        public String status;
        public String video_link;
        public String image_upload_type;
    }
}
