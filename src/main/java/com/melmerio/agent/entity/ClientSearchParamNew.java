/*
 * Search filter for client lists covering keyword, status, level, area, community, tags, a date
 * window and ranges; most keys are renamed through @SerializedName. Two range types appear, the
 * nested int Range and the package Range, chosen per field by how the type name is written.
 * Primitive booleans always carry a value and are always written. Gson leaves out unset lists,
 * strings and ranges by default, because they stay null.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientSearchParamNew extends BaseParam {

    public String department_type;
    public String client_stage;
    @SerializedName(value = "brain_power")
    public String brainPower;
    public String  order;
    public boolean is_sharer;
    /**
     * The key ifMy keeps camel case, unlike the snake_case keys around it, and as an int it is 0
     * when unset.
     */
    @SerializedName(value = "ifMy")
    public int ifMy;

    public String device_no;

    //经理类型，区域-areaManger,门店-storeManger,门店群-storeGroupManger
    public String  org;

    /**
     * Matches the boolean default; all three public_level flags are written as false unless set.
     */
    @SerializedName(value = "public_level_area")
    public boolean publicLevelArea = false;
    @SerializedName(value = "public_level_store")
    public boolean publicLevelStore = false;
    @SerializedName(value = "public_level_store_group")
    public boolean publicLevelGroup = false;

    public String direction_x;

    @SerializedName(value = "client_level")
    public List<String> clientLevel;

    @SerializedName(value = "decoration_level")
    public List<String> decorationLevel;

    @SerializedName(value = "client_purpose")
    public List<String> clientPurpose;

    public List<String> agent_id;

    @SerializedName(value = "business_id")
    public List<String> businessId;

    public List<String> org_id;

    @SerializedName(value = "if_agent")
    public boolean ifAgent;

    @SerializedName(value = "come_from")
    public List<String> comeFrom;

    @SerializedName(value = "if_role")
    public String ifRole;

    /**
     * 客户状态升级
     */
    @SerializedName(value = "client_status_upgrade")
    public List<String> clientStatusUpgrade;

    public boolean relation_crm;

    public boolean my_client;

    /**
     * 建筑结构
     * */
    public Structure structure;

    @SerializedName(value = "end_at")
    public String endAt;
    @SerializedName(value = "start_at")
    public String startAt;

    public boolean sharers;

    public String latest_entry;

    public static class Structure{
        public List<String> r;
    }

    /**
     * 小区类型
     * */
    @SerializedName(value = "community_type")
    public List<String> communityType;

    @SerializedName(value = "special_subway")
    public boolean specialSubway;
    @SerializedName(value = "special_school")
    public boolean  specialSchool;

    public String _new_source;

    @SerializedName(value = "key_word")
    public String keyWord;

    @SerializedName(value = "public_private_type")
    public List<String> publicPrivateType;

    @SerializedName(value = "direction")
    public List<String> direction;

    @SerializedName(value = "client_status")
    public String clientStatus;

    @SerializedName(value = "district_id")
    public List<String> districtId;

    /**
     * 小区名称
     */
    @SerializedName(value = "community_name")
    public String  communityName;

    /**
     * 标签选择
     */
    @SerializedName(value = "client_tags")
    public ClientTags clientTags;

    /**
     * Only the a and u flags exist here, two of the four single-letter flags in
     * ClientDetail.Data.ClientTag.
     */
    public static class ClientTags{
        @SerializedName("a")
        public boolean a;

        @SerializedName("u")
        public boolean u;



    }

    @SerializedName(value = "community_id")
    public List<String> communityId;

    @SerializedName(value = "date_type")
    public String dateType;

    /**
     * Plain Range here resolves to the nested int Range, as it does for priceRange, floorRange and
     * rentPriceRange.
     */
    @SerializedName(value = "archsqure_range")
    public Range archsqureRange;


    @SerializedName(value = "price_range")
    public Range priceRange;

    /**
     * The nested Range shadows com.melmerio.agent.entity.Range, so the package type must be written
     * out in full, as here.
     */
    public com.melmerio.agent.entity.Range room;

    public com.melmerio.agent.entity.Range hall;

    @SerializedName(value = "floor_range")
    public Range floorRange;

    @SerializedName(value = "age_range")
    public com.melmerio.agent.entity.Range ageRange;

    @SerializedName(value = "rent_price_range")
    public Range rentPriceRange;

    @SerializedName(value = "room_range")
    public com.melmerio.agent.entity.Range roomRange;

    @SerializedName(value = "hall_range")
    public com.melmerio.agent.entity.Range hallRange;

    @SerializedName(value = "toilet_range")
    public com.melmerio.agent.entity.Range toiletRange;

    /**
     * 区间
     */
    public static class Range {
        /**
         * Integer ends, unlike the string ends of the response range types; an unset end reads 0
         * and is written as 0, not omitted.
         */
        public int f;
        public int t;

        /**
         * For example, new Range(50, 120) sets f to 50 and t to 120.
         */
        public Range(int f, int t) {
            this.f = f;
            this.t = t;
        }

        /**
         * Declaring the two-argument constructor removes the implicit default one, so this
         * restores new Range() for callers and for reflective creators such as Gson.
         */
        public Range(){

        }
    }

    @SerializedName(value = "type")
    public String  type;

}
