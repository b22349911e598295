/*
 * Holds flat listing details, two upload-mode flags and two picture permissions, next to the
 * current house pictures and the list of edited pictures.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseTpEntity extends BaseEntity{
    public boolean upload_check_way, upload_local_way;
    public boolean can_source_pic_upload, can_source_pic_single_download;
    public String panorama_url;
    public String community_id, community_name, room, floor_name, total_floor, arch_square, direction;
    public SourceImage house_pics;
    public List<TpImage> edit_pics;
}
