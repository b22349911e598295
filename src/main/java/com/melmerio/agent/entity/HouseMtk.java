/*
 * Describes media access for a listing. Four booleans grant upload and download of videos and
 * pictures. num is a boxed Integer, so it can be null, unlike the booleans. videos and pics list
 * MtkData items, each with an uploader Agent and Org. MtkData, Agent and Org are inner, not
 * static, classes, so direct construction needs an enclosing HouseMtk.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseMtk extends BaseEntity {

    /**
     * 可上传全景视图
     */
    public boolean can_upload_video;
    /**
     * 可下载全景
     */
    public boolean can_download_video;
    /**
     * 可上传图片
     */
    public boolean can_upload_pic;
    /**
     * 可下载图片
     */
    public boolean can_download_pic;
    /**
     * 今日剩余上传次数
     */
    public Integer num;
    /**
     * 消息
     */
    public String data;
    /**
     * 视频
     */
    public List<MtkData> videos;
    /**
     * Shares MtkData with videos, so each item carries both can_delete_video and can_delete_pic,
     * whichever list holds it.
     */
    public List<MtkData> pics;


    public class MtkData{
        public String id;
        /**
         * 简装-空调16000瓦-
         */
        public String name;
        public String link;
        public String cover_link;
        public String created_at;
        public Agent agent;
        /**
         * 上传者所属部门
         */
        public Org org;
        /**
         * 上传者所属部门名称
         */
        public String org_name;
        /**
         * 是否可删除视频
         */
        public boolean can_delete_video;
        /**
         * 是否可删除图片
         */
        public boolean can_delete_pic;


    }
    public class Agent{
        public String name;
    }
    public class Org{
        public String name;
    }
}
