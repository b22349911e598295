/*
 * Holds a url string plus video cover and video link strings.
 */
package com.melmerio.agent.entity;

public class GetBaseUrlResult extends BaseEntity {

   public String url;
   public String video_cover_link;//视频封面
   public String video_link;//视频地址

}
