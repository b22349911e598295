package com.melmerio.agent.entity;

import java.util.List;

/**
 * A house's layouts (户型) by room count with their picture counts, or, for the picture request,
 * the pictures (url). isCheck marks the selected layout tab on screen only.
 */
public class HouseTypeBean extends BaseEntity {

    public int count;
    public List<DataBean> data;

    public static class DataBean {
        public String room;
        public int num;
        public String url;
        public boolean isCheck;
        public String title;
        public String house_type;
    }
}
