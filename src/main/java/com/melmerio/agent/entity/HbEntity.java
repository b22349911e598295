/*
 * Holds a list of template entries, each with image addresses, an ordering value, a selection flag
 * and a list of Param layout items. A Param gives one typed element its text, font settings and an
 * x, y, w, h box, with zIndex for stacking. Param implements Serializable while Data does not, so
 * a Param can be serialized on its own.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class HbEntity extends BaseEntity {

    public List<Data> data;
    public static class Data {
       public String uuid;
       public String cover_image;
       public InfoUrl info_url;
       public String base_image;
       public List<Param> params;
       public int order;
       /**
        * is_selected and isVip are primitive booleans, so they read false when never set.
        */
       public boolean is_selected;
       public String time_at;
       public boolean isVip;

       public static class InfoUrl {
            public String no_info; // 模版的图片原图地址
            public String has_info; // 生成的图片地址
            public String words_info;

       }
    
    }

    public static class Param implements Serializable {
        public String type;
        public String typeLabel;
        public String sourceType;
        public String font_text;
        public String textAlign;
        public String font_size;
        public String font_color;
        public int x;
        public int y;
        public int w;
        public int h;
        public int zIndex;
        public String url;
        public String words_info;
    }
}
