/*
 * Holds one property listing as parsed by Gson from a server response, with nested static classes
 * for the sub-objects such as assigners, lock details, verification info and contacts. Fields
 * marked with SerializedName are filled from the snake_case JSON key, while the rest take their
 * JSON key from the field name itself. The class is also Parcelable, but the parcel carries just
 * the id and thirteen strings, so after a round trip through a Parcel every other field is null,
 * zero or false.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields mix private ones reached through getters with public ones read directly; both kinds are
 * filled the same way by Gson through reflection.
 */
public class HouseInfo implements android.os.Parcelable {

    /**
     * Android calls this to rebuild a HouseInfo from a Parcel, and it delegates to the protected
     * constructor, which reads values in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<HouseInfo> CREATOR = new Parcelable.Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new HouseInfo[size];
        }
    };

    /**
     * 是否委托
     */
    private String is_tuoguan;

    //跟进量
    public int trace_num;
    public int sk_trace_num;

    public String is_divide_zh;
    //托管
    public List<Assigner> assigners;

    public String cover_img;
    public String created_at;


    /**
     * Accessors for the delegation flag; it stays a String, so callers compare the raw value
     * rather than a boolean.
     */
    public String getIs_tuoguan() {
        return is_tuoguan;
    }

    public void setIs_tuoguan(String is_tuoguan) {
        this.is_tuoguan = is_tuoguan;
    }

    private int id;
    private String uuid;
    /**
     * Without this annotation Gson would look for a JSON key named roomType and leave the field
     * null when only room_type is present.
     */
    @SerializedName("room_type")
    private String roomType;
    @SerializedName("arch_square")
    private String archSquare;
    private String direction;
    private String price;

    /**
     * Coordinates are kept as strings, so any map or distance code has to parse them and handle
     * null or empty values first.
     */
    private String lat;

    private String lng;
    public String category;
    public String delivery_at;

    public String getLat() {
        return lat;
    }

    public String getlng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPosCox(String posCox) {
        this.posCox = posCox;
    }

    @SerializedName("price_unit")
    private String priceUnit;
    @SerializedName("rate_star")
    private String rateStar;
    public Tags tags;

    /**
     * Declared non-static, so each Tags instance belongs to an enclosing HouseInfo instance; it is
     * reached through the tags field or getTags.
     */
    public class Tags implements Serializable {
        public boolean only_house_placeholder_unused_guard;
        public String only_house;
        public boolean if_source_verify;
    }

    private String posCox;
    private String address;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("arch_type")
    private String archType;
    @SerializedName("decoration_level")
    private String decorationLevel;
    @SerializedName("floor_name")
    private String floorName;
    @SerializedName("gas_supply")
    private String gasSupply;
    @SerializedName("heating_supply")
    private String heatingSupply;
    @SerializedName("price_pre_m2")
    private String pricePreM2;

    public String title;
    public String username;
    public String district_name;
    public String business_name;
    public String source_type;
    public String come_from;
    public String room;
    public String hall;
    public String toilet;
    public String balcony;
    public String kitchen;
    public String total_floor;
    public String used_square;
    public String arch_structure;
    public String elevator;
    public String current_source_status;
    public String ownership_type;
    public String ownership_year;
    public String ownership_date;
    public String tax_date;
    public String loan;
    public String sale_pay_way;
    public String lease_pay_way;
    public String lease_type;
    public String lease_level;
    public String level;
    public String lease_expired_at;
    public String see_house_time;
    public String excepted_time;
    public String lease_price;
    public String low_price;
    public String low_lease_price;
    public String sale_status;
    public String lease_status;
    public String show_sale_status;
    public String show_lease_status;
    public String sale_price_ratio;
    public String lease_price_ratio;
    /**
     * The price differences are ints while the matching ratios are strings, so a JSON value for
     * these two must be numeric or Gson fails to parse the whole object.
     */
    public int sale_price_diff;
    public int lease_price_diff;
    public List<String> supporting;
    public String door_detail;
    public String door_detail_info;
    public String key_info;
    public String panorama_url;
    public String video_link;
    public String community_scope_message;
    public int bookMark;

    /**
     * communityId is an int, so a missing community_id leaves it at 0 rather than null.
     */
    @SerializedName("community_id")
    public int communityId;
    @SerializedName("community_name")
    public String communityName;
    @SerializedName("community_type")
    public String communityType;
    @SerializedName("community_pic_cover")
    public String communityPicCover;
    @SerializedName("community_pic_num")
    public String communityPicNum;
    @SerializedName("community_unit_price")
    public String communityUnitPrice;
    @SerializedName("latest_comment")
    public String latestComment;
    @SerializedName("sale_house_num")
    public String saleHouseNum;
    @SerializedName("lease_house_num")
    public String leaseHouseNum;

    @SerializedName("open_person")
    public String openPerson;
    public String sale_open_id;
    public String lease_open_person;
    public String lease_open_id;
    @SerializedName("verify_person")
    public String verifyPerson;
    public String verify_person_id;
    public String only_person;
    public String only_person_id;
    /**
     * Reuses Assigner.Date, so the JSON here must be an object holding a date key, not a bare date
     * string.
     */
    public Assigner.Date only_person_date;
    public String key_person;
    public String key_person_id;
    public Assigner.Date key_person_date;
    public String survey_id;
    public String survey_agent_title;

    public String vr_url;
    public boolean vr_add;
    public boolean vr_edit;
    public boolean vr_delete;
    public boolean vr_is_direct;

    public int crm_source_id;
    public String crm_is_sync;
    public boolean crm_can_store_best;
    public String crm_store_is_best;

    public boolean is_locked;
    public boolean is_reflection;
    public boolean is_relation;
    public boolean is_call_owner;
    public boolean is_source_lock_open;
    public String source_lock_max_time;
    public String lock_source_info;
    public List<String> plate_type;
    public SourceLock source_lock;

    public boolean show_dh_trace;
    public NeedTrace need_dh_trace;
    public boolean if_ckdh_trace_config;
    public boolean if_ckfy_trace_config;
    /**
     * The shapes differ on purpose for Gson: unckdh_uuids must arrive as a JSON array, while
     * unckfy_uuids and unckwx_uuids must each be a single object; the wrong shape makes parsing
     * throw.
     */
    public List<Unckdh> unckdh_uuids;
    public Unckfy unckfy_uuids;
    public Unckdh unckwx_uuids;

    public HouseButton permissions;
    public ChangePriceInfo change_price_info;
    public SvInfo sale_sv_info;
    public SvInfo lease_sv_info;
    public SpiderInformation spider_information;
    public Labels labels;
    public CallBean callers;
    public List<OpenMobile> contacts;
    public List<Mobile> mobiles;
    @SerializedName("edit_pics")
    public List<SourceImage> editPics;

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getArchSquare() {
        return archSquare;
    }

    public String getDirection() {
        return direction;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getRateStar() {
        return rateStar;
    }

    public Tags getTags() {
        return tags;
    }

    public String getAddress() {
        return address;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getArchType() {
        return archType;
    }

    public String getDecorationLevel() {
        return decorationLevel;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getGasSupply() {
        return gasSupply;
    }

    public String getHeatingSupply() {
        return heatingSupply;
    }

    public String getPricePreM2() {
        return pricePreM2;
    }

    /**
     * 经纪人（托管/维护人）
     */
    public static class Assigner {
        public String agent_id;
        public String name;
        public String avatar;
        public String mobile;
        public String org;
        public String category;
        public String date_type;
        /**
         * The date arrives wrapped in an object, so readers go through date.date and must check
         * the outer object for null first.
         */
        public Date date;

        /**
         * Single-field wrapper matching a JSON object with one date key; it is shared with
         * only_person_date and key_person_date.
         */
        public static class Date {
            public String date;
        }
    }

    /**
     * Keeps the server's standard tags and user-defined custom tags as two separate string lists.
     */
    public static class Labels {
        public List<String> tags;
        public List<String> custom_tags;
    }

    /**
     * Describes why and how a listing is locked; locked_pic is a list of objects, each carrying
     * just a url, not a list of plain strings.
     */
    public static class SourceLock {
        public String locked_way;
        public String close_reason;
        public String locked_description;
        public String locked_end;
        public String org_title;
        public List<Pic> locked_pic;

        public static class Pic {
            public String url;
        }
    }

    /**
     * Groups callers under one title; each CallersBean has a name and a type.
     */
    public static class CallBean {
        public String title;
        public List<CallersBean> callers;
    }

    public static class CallersBean {
        public String name;
        public String type;
    }

    public static class Unckdh {
        public int id;
        public String uuid;
        public String address;
        public String last_log_at;
        public String source_owner_id;
    }

    /**
     * Unlike Unckdh, id here is a String, and the door location is a nested object split into
     * building, unit, floor and door names.
     */
    public static class Unckfy {
        public String id;
        public String uuid;
        public String last_log_at;
        public String tips;
        public DoorDetail door_detail;

        public static class DoorDetail {
            public String ridgepole_name;
            public String unity_name;
            public String floor_name;
            public String door_name;
        }
    }

    /**
     * Flags checked before offering price edits, kept apart for sale and lease.
     */
    public static class ChangePriceInfo {
        public boolean sale_open;
        public boolean lease_open;
        public boolean if_edit_sale_price;
        public boolean if_edit_lease_price;
    }

    /**
     * 验真信息（出售/出租）
     */
    public static class SvInfo {
        public String id;
        public String source_id;
        public String category;
        public String type;
        public String status;
        public String show_title;
        public String rest_time;
        public String agent_name;
        public String verified_at;
    }

    /**
     * priceNotice and infoChange have no SerializedName, so the JSON keys must be spelled exactly
     * in camelCase for Gson to fill them.
     */
    public static class SpiderInformation {
        public PriceNotice priceNotice;
        public InfoChange infoChange;

        public static class PriceNotice {
            public String sale_diff;
            public String lease_diff;
        }

        public static class InfoChange {
            public String change;
        }
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor; Gson uses this one when present.
     */
    public HouseInfo() {
    }

    /**
     * The read order must match writeToParcel.
     */
    protected HouseInfo(Parcel in) {
        // Each read takes the next value from the Parcel's current position, so this sequence must
        // mirror writeToParcel exactly: id first as an int, then the thirteen strings.
        this.id = in.readInt();
        this.uuid = in.readString();
        this.category = in.readString();
        this.communityName = in.readString();
        this.communityPicCover = in.readString();
        this.district_name = in.readString();
        this.roomType = in.readString();
        this.room = in.readString();
        this.hall = in.readString();
        this.archSquare = in.readString();
        this.price = in.readString();
        this.priceUnit = in.readString();
        this.lease_price = in.readString();
        this.source_type = in.readString();
    }

    /**
     * Writes one int and thirteen strings; any field added here needs a matching read at the same
     * position in the constructor. For example, writing an extra string after uuid without reading
     * it would put that value into category and shift every later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.category);
        dest.writeString(this.communityName);
        dest.writeString(this.communityPicCover);
        dest.writeString(this.district_name);
        dest.writeString(this.roomType);
        dest.writeString(this.room);
        dest.writeString(this.hall);
        dest.writeString(this.archSquare);
        dest.writeString(this.price);
        dest.writeString(this.priceUnit);
        dest.writeString(this.lease_price);
        dest.writeString(this.source_type);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are placed in the parcel, which holds since only ints and
        // strings are written.
        return 0;
    }
}
