/*
 * Models a paged list of new-house projects: data holds Data entries and meta holds the shared
 * Meta block.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class GetNewHouseList extends BaseEntity{

    public List<GetNewHouseList.Data> data;
    public Meta meta;



    /**
     * Implements Serializable so an entry can go through Java serialization. That also needs the
     * lists stored in share_pics and copy_params, and each Param1, to be serializable.
     */
    public static class Data implements Serializable {

        public String id;
        public String city_id;
        public String business_id;
        public String address;
        public String open_time;
        public String is_top_time;
        public String room_scope;
        public String size;
        public String district_name;
        public String total_price;
        public String city_name;
        public String title;
        public String sale_status;
        public String square_scope;
        public String decoration_level;
        public boolean is_vr;
        public boolean is_video;
        public String cover_link;
        public String pos_cox;
        public String pos_coy;
        public String ownership_type;
        /**
         * index is an int and defaults to 0 when the key is absent.
         */
        public int index;
        public String current_price;
        public String district_id;
        /**
         * The field name is read as spelled, localtion, so only a key with that exact spelling
         * fills it.
         */
        public String localtion;

        public List<String> share_pics;
        public List<Param1> copy_params;


    }
}
