/*
 * Holds announcement options: a string list, per-type option lists and role layers. getTypeMap
 * reads the typed lists reflectively, so adding a List<Option> field to AnnouncementType adds a
 * map entry with no other change.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAnnouncementOptionsResult extends BaseEntity {

    public List<String> announcement;

    public AnnouncementType announcement_type;

    public List<RoleLayers> role_layers;

    public static class  AnnouncementType{
        // JSON type key mapped to a field named after the type
        @SerializedName("bargain")
        public List<Option> 成交;
        @SerializedName("client")
        public List<Option> 客源;
        @SerializedName("source")
        public List<Option> 房源;
        @SerializedName("agent")
        public List<Option> 会话;
        @SerializedName("new_source")
        public List<Option> 新房;
        @SerializedName("system")
        public List<Option> 系统;
        @SerializedName("member")
        public List<Option> 用户留言;

        /**
         * Keys are Java field names, not JSON keys: the list parsed from bargain lands under 成交. A
         * type missing from the response maps to null, and the HashMap has no set key order.
         */
        public Map<String,List<Option>> getTypeMap(){
            Map<String,List<Option>> map = new HashMap<>();
            Field[] typeFields = this.getClass().getDeclaredFields();
            for (Field file:typeFields){
                file.setAccessible(true);
                try {
                    // A declared field that isn't a List fails this cast and the catch skips it.
                    List<Option> value = (List<Option>)(file.get(this));
                    map.put(file.getName(),value);
                }catch (Exception ignore){}
            }
            return map;
        }
        public static class Option{
            public String id;
            public String key;
        }
    }
}
