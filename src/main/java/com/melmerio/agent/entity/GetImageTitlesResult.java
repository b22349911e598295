/*
 * Gson binds the "data" array of image titles to titles, while the remaining fields take their
 * JSON keys from the field names and hold upload and requirement flags, with source_image_room the
 * only string among them.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 图片标签api返回数据
 */
public class GetImageTitlesResult extends BaseEntity {

    @SerializedName("data")
    public List<String> titles;

    public boolean if_require_house_image;
    public boolean image;
    public boolean content;
    public boolean source_content;
    public boolean description;

    public boolean source_image_other;

    public boolean source_image_style;

    public String source_image_room;

    public boolean can_change;

    public boolean source_pics_upload_way;

    public boolean upload_local_way;

    public boolean upload_check_way;

}
