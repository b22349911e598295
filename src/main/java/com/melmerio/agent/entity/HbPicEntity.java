/*
 * Groups picture templates into six named lists plus an isVip flag. Five lists use PicCommon,
 * whose InfoUrl names its third image words, while new_net_store uses PicCommon1, whose InfoUrl
 * calls it words_info. The two types are otherwise alike but cannot stand in for each other, so
 * code reading new_net_store must use PicCommon1.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HbPicEntity extends BaseEntity {

    public Data data;
    public static class Data {
        public boolean isVip; // 是否为 VIP
        public List<PicCommon> marketing; // 营销
        public List<PicCommon> net_store; // 门店
        public List<PicCommon1> new_net_store; // 新门店
        public List<PicCommon> source_more; // 多图
        public List<PicCommon> source_new; // 新图
        public List<PicCommon> source_single; // 单图

        public static class PicCommon {
               public int id; // 模版的 ID
               /**
                * isVip here is an int, whereas Data.isVip is a boolean.
                */
               public int isVip; // 是否需要 VIP
               public InfoUrl info_url;

               public static class InfoUrl {
                    public String no_info; // 模版的未填的图片
                    public String has_info; // 模版的填充后的的图片
                    public String words; // 模版的词的图片
               }
        }
        public static class PicCommon1 {
            public int id; // 模版的 ID
            public int isVip; // 是否需要 VIP
            public InfoUrl info_url;

            public static class InfoUrl {
                 public String no_info; // 模版的未填的图片
                 public String has_info; // 模版的填充后的的图片
                 public String words_info; // 模版的词的图片
            }
    }
    }
}
