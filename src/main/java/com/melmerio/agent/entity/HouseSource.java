/*
 * Holds one house-source record as public and private fields, most tagged with Gson's
 * @SerializedName so that JSON keys map onto them. Nested types hold its sub-objects: sale and
 * rent texts, images, key and only records, assigners, roles, a survey and a per-field Error.
 * Logic is limited to plain get/set pairs, a null-safe getSupporting, the Parcel write/read pairs
 * of Assigners and SourceImage, and a clone that hands off to the superclass. Instances share no
 * state. The one ordering rule is that each Parcelable type must read its Parcel in the order it
 * writes it.
 */
package com.melmerio.agent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serializable lets a whole record go through Java serialization, which also writes every
 * non-transient field reachable from it, nested types included. Cloneable marks the class for the
 * Object.clone contract that clone() at the end relies on through super.clone().
 */
public class HouseSource extends BaseParam implements Serializable, Cloneable {
    /**
     * The "source_pics" key fills this list, while "sourcePics" fills the room-grouped SourcePics
     * field further down; the two keys differ only in spelling, so keep them apart. Elements are
     * SourceImageResult.SourceImage, a different type from the nested SourceImage below.
     */
    @SerializedName("source_pics")
    public List<SourceImageResult.SourceImage> addSourcePics;
    /**
     * The JSON nests twice here: an object under "callers" holds a title and its own "callers"
     * array. For example, {"callers":{"title":"t","callers":[{"type":"a","name":"b","value":2}]}}
     * gives callers.callers.get(0).value == 2.
     */
    public CallBean callers;
    public Only only;
    public List<doubleonly> only_double;
    /**
     * These show_* names are separate keys from floor_name, ridgepole_name, unity_name and
     * door_name, which land in the private fields below; setting one does not change the other.
     */
    public String show_unity_name;
    public String show_ridgepole_name;
    public String show_door_name;
    public String show_floor_name;
    public OnlyReverse only_reverse;
    public String protector_reverse;
    public KeyValid key_valid;
    /**
     * sale and rent share the Sale shape but are separate objects, each filled from its own key.
     */
    public Sale sale;
    public Sale rent;
    public List<Image> new_links;
    /**
     * A list of strings, unlike the single sale_status string further down, which is filled from
     * its own key.
     */
    public List<String> source_sale_status;

    /**
     * CallersBean and CallBean are non-static inner classes, so Java code can only build them
     * through an existing HouseSource, as in house.new CallBean(). value is a primitive and reads
     * 0 when its key is missing.
     */
    public class CallersBean implements Serializable {
        public String type;
        public String name;
        public int value;
    }

    public class CallBean implements Serializable {
        public String title;

        public List<CallersBean> callers;
    }


    /**
     * Accessors for the private source_tax_date, whose JSON key is "tax_date"; the getter returns
     * null until a value is set or read in.
     */
    public String getSource_tax_date() {
        return source_tax_date;
    }

    public void setSource_tax_date(String source_tax_date) {
        this.source_tax_date = source_tax_date;
    }

    /**
     * Pairs with the key "only_house" in the JSON, not with the Java name source_only_house.
     */
    public String getSource_only_house() {
        return source_only_house;
    }

    public void setSource_only_house(String source_only_house) {
        this.source_only_house = source_only_house;
    }

    /**
     * Kept apart from the lease_status string below; each is filled from its own key.
     */
    public List<String> source_lease_status;

    /**
     * Private, so Java callers go through the accessors above, while Gson reads and writes the
     * field itself by reflection without calling them.
     */
    @SerializedName("only_house")
    private String source_only_house;

    @SerializedName("tax_date")
    private String source_tax_date;

    /**
     * Static, so a Sale can be made without a HouseSource; all five fields are strings with no
     * checks here.
     */
    public static class Sale implements Serializable {
        public String community;
        public String facility;
        public String main;
        public String room;
        public String traffic;
    }

    /**
     * Element type of new_links; both fields are filled from keys of the same name.
     */
    public static class Image implements Serializable {
        public String img_url;
        public String img_name;
    }

    /**
     * Filled from the nested "agency_house" object. Its ids and names repeat top-level fields such
     * as floor_id or door_name but are stored separately, so the two copies can differ. Error
     * reports this object's messages under dotted keys like "agency_house.room".
     */
    public static class AgencyHouse implements Serializable {
        public String elevator;//是否有电梯
        public String id;
        public String business_id;//委托/属性ID,
        public String city_id;//城市ID,
        public String district_id;//地区ID,
        public String community_type;//物业类型,
        public String ownership_type;//产权类别,
        public String ownership_year;//产权年限,
        public String decoration_level;//装修程度
        public String arch_type;//建筑类型,
        public String direction;//房屋朝向,
        public String arch_structure;//建筑结构,
        public String heating_supply;//供暖方式,
        public String gas_supply;//供气方式,
        public String arch_square;//建筑面积,
        public String used_square;//使用面积,
        public String room;//户型-室,
        public String hall;//户型-厅,
        public String toilet;//户型-卫,
        public String kitchen;//厨房,
        public String balcony;//阳台,
        public String summary;//房源说明,
        public String floor_name_num;//楼层-文本描述,
        public String total_floor;//楼层-总楼层,
        public String delivery_at;//交房日期,
        public String sale_status;//销售状态,
        public String door_id;//房号ID,
        public String floor_id;//楼层ID,
        public String ridgepole_id;//楼栋ID,
        public String unity_id;//单元ID,
        public String community_id;// 	小区ID,
        public String door_name;//门牌号,
        public String floor_name;//楼层名称,
        public String ridgepole_name;//楼栋名称,
        public String unity_name;//单元名称,
        public String community_name;// 	小区名称

    }

    /**
     * Key and KeyReverse have the same three fields but are distinct types, filled from "key" and
     * "key_reverse"; nothing here copies one into the other.
     */
    public class Key implements Serializable {
        public String id;
        public String key_date;
        public String agent;
    }

    public class KeyReverse {
        public String id;
        public String key_date;
        public String agent;
    }

    /**
     * valid is primitive, so a missing key reads false, the same as an explicit false.
     */
    public class KeyValid {
        public String org;
        public boolean valid;
    }

    /**
     * Only and OnlyReverse mirror each other the way Key and KeyReverse do, filled from "only" and
     * "only_reverse".
     */
    public class Only implements Serializable {
        public String id;
        public String only_date;
        public String agent;
    }

    public class OnlyReverse implements Serializable {
        public String id;
        public String only_date;
        public String agent;
    }

    /**
     * Static, and used as the element of the only_double list; it adds type and agent_reverse to
     * the three fields Only carries.
     */
    public static class doubleonly {
        public String id;
        public String only_date;
        public String agent;
        public String type;
        public String agent_reverse;
    }

    public Key key;
    public KeyReverse key_reverse;
    public String verify_reverse;
    public String open_reverse;
    public List<onlyPic> only_pic;

    /**
     * can_delete and can_view are Boolean objects, so a missing key leaves them null, and unboxing
     * them in a condition throws NullPointerException; test with
     * Boolean.TRUE.equals(pic.can_delete) instead.
     */
    public static class onlyPic {
        public String url;
        public String name;
        public Boolean can_delete;
        public Boolean can_view;
        public String id;
    }

    public AgencyHouse agency_house;
    /**
     * This flag and the is_* flags below are primitives: a missing key reads false, so absent and
     * false cannot be told apart.
     */
    public boolean no_tax;//是否满两年
    public boolean is_full;
    public boolean is_weiyi;
    public boolean is_call_owner;
    public boolean is_subway;
    public boolean is_school;
    /**
     * This private block gives camelCase Java names to snake_case keys and is reached through the
     * accessors at the end of the class. Each JSON name must be unique in the class, because Gson
     * refuses a class in which two fields map to the same name; adding, say, a public floor_name
     * field would break parsing.
     */
    @SerializedName("floor_name")
    private String floorName;
    @SerializedName("floor_id")
    private String floorId;
    @SerializedName("ridgepole_id")
    private String ridgepoleId;
    @SerializedName("ridgepole_name")
    private String ridgepoleName;
    @SerializedName("unity_id")
    private String unityId;
    @SerializedName("unity_name")
    private String unityName;
    @SerializedName("gas_supply")
    private String gasSupply;
    @SerializedName("door_id")
    private String doorId;
    @SerializedName("door_name")
    private String doorName;
    @SerializedName("arch_structure")
    private String archStructure;
    @SerializedName("arch_square")
    private String archSquare;
    @SerializedName("is_key")
    private String isKey;
    @SerializedName("key_time")
    private String keyTime;
    @SerializedName("see_house_time")
    private String seeHouseTime;
    @SerializedName("low_price")
    private String lowPrice;
    @SerializedName("high_price")
    private String highPrice;
    @SerializedName("lease_price")
    private String leasePrice;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("used_square")
    private String usedSquare;
    @SerializedName("lease_pay_way")
    private String leasePayWay;
    @SerializedName("arch_type")
    private String archType;
    @SerializedName("build_years")
    private String buildYears;
    @SerializedName("community_type")
    private String communityType;
    @SerializedName("come_from")
    private String comeFrom;
    @SerializedName("heating_supply")
    private String heatingSupply;
    @SerializedName("decoration_level")
    private String decorationLevel;
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("community_id")
    private String communityId;
    @SerializedName("ownership_type")
    private String ownershipType;
    @SerializedName("ownership_year")
    private String ownershipYear;
    /**
     * From credit to direction the fields carry no annotation, so their keys are their own names;
     * they are private too and reached through accessors.
     */
    private String credit;
    private String balcony;
    private String hall;
    private String toilet;
    private String title;
    private String room;
    private String level;
    private String category;
    private String mobile;
    private String weixin;
    private String email;
    private String qq;
    private String direction;
    @SerializedName("store")
    public String store;
    public String sponsor_address;
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;
    /**
     * Read it through getSupporting() wherever a null list must not reach the caller.
     */
    public List<String> supporting;
    @SerializedName("agent")
    public String agent;
    /**
     * Per-room image lists from the "sourcePics" key; see SourcePics for the room keys.
     */
    @SerializedName("sourcePics")
    public SourcePics sourcePics;


    /**
     * Implements both Parcelable and Serializable, so an assigner can be passed either way; the
     * Parcel form carries exactly its three fields.
     */
    public static class Assigners implements Serializable, Parcelable {
        public int id;
        public String category;
        public String org_full;

        /**
         * Returning 0 says the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in the order id, category, org_full, and the Parcel constructor reads back in
         * that same order. Any field added must go into both at the same position, or later values
         * shift. Example: id 7, category "a" and org_full "b" come back as 7, "a", "b".
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.category);
            dest.writeString(this.org_full);
        }

        public Assigners() {
        }

        /**
         * Used by CREATOR; it reads the int first because writeToParcel wrote it first.
         */
        protected Assigners(Parcel in) {
            this.id = in.readInt();
            this.category = in.readString();
            this.org_full = in.readString();
        }

        /**
         * Android reads this public static CREATOR field to rebuild an Assigners from a Parcel;
         * newArray only allocates an empty typed array of the given size.
         */
        public static final Creator<Assigners> CREATOR = new Creator<Assigners>() {
            @Override
            public Assigners createFromParcel(Parcel source) {
                return new Assigners(source);
            }

            @Override
            public Assigners[] newArray(int size) {
                return new Assigners[size];
            }
        };
    }


    /**
     * id and house_id are ints, so a missing key reads 0 rather than null; the other ids in this
     * block are strings.
     */
    public int id;
    public String uuid;
    public String business_id;
    public int house_id;
    public String type;
    public String total_floor;
    public String door_detail;
    public String door_detail_info;
    public String version;
    public String source_id;
    /**
     * These flags read false when absent, like the other primitive booleans.
     */
    public boolean source_pics_upload_way;
    public boolean upload_local_way;
    public boolean upload_check_way;
    public boolean panorama_status;
    public boolean access_edit_door;
    public String panorama_url;
    public List<Assigners> assigners;
    public String low_lease_price;
    public HouseButton buttons;
    public List<Mobile> mobiles;
    public List<String> tags;
    public String sex;
    public String loan;
    public String main_num3;
    public String relation;
    /**
     * Each element is a free string-to-string map; no key is required or checked here.
     */
    public List<Map<String, String>> wtPics;
    public boolean can_survey_agent;
    public TwoOpenBean.Circulation circulation;
    public String city_id;
    public String district_id;
    /**
     * Key "community_name". AgencyHouse also has a community_name field, but it lives in another
     * class and nested object, so the two do not clash.
     */
    @SerializedName("community_name")
    public String communityName;
    public String current_source_status;
    public String delivery_at;
    public String description_lease_private;
    public String elevator;
    public String entrust_id;
    public String excepted_time;
    public String first_open_reverse;
    public String from;
    public String house_plan;
    public String kitchen;
    public String laiyuan;
    public String lease_status;
    public String lease_type;// 	出租方式 : 不限、 整租、合租
    public String lease_unit_price;//	租金单价
    public String open;
    public String open_agent_id;
    public String open_store_id;
    public String private_summary;
    public String sale_status;
    public String sale_unit_price;
    public List<String> scope_org_ids;
    public String summary;
    public String tax_date_time;
    public String totalFloorId;
    public String verify;
    public String verify_agent_id;
    public String verify_company_area_id;
    public String verify_company_big_area_id;
    public String verify_group_id;
    public String verify_store_id;
    public boolean community_locked;
    public boolean edit_ridgepole_version;
    //修改户型图
    public com.melmerio.agent.entity.SourceImage house_pics;
    //楼盘编辑图片
    @SerializedName("edit_pics")
    public List<com.melmerio.agent.entity.SourceImage> editPics;

    /**
     * Returns a new empty list when supporting is null but does not store it, so items added to
     * that returned list are lost; call setSupporting to keep a list. Otherwise it returns the
     * field itself, and changes to that list change this record.
     */
    public List<String> getSupporting() {
        if (supporting == null) return new ArrayList();
        return supporting;
    }

    public void setSupporting(List<String> supporting) {
        this.supporting = supporting;
    }

    public List<CustomAgent> custom_roles;

    /**
     * Inside HouseSource the simple name SourceImage means this nested class, which hides the
     * package-level SourceImage. That is why house_pics and editPics above use the fully qualified
     * name, while SourcePics uses this one.
     */
    public static class SourceImage implements Parcelable, Serializable {
        @com.google.gson.annotations.SerializedName("url")
        public String url;
        @com.google.gson.annotations.SerializedName("title")
        public String title;
        @com.google.gson.annotations.SerializedName("id")
        public int id;
        @com.google.gson.annotations.SerializedName("is_cover")
        public boolean isCover;
        @com.google.gson.annotations.SerializedName("summary")
        public String summary;

        /**
         * width, length and height have no annotation and stay strings; the Parcel form carries
         * them in the order height, length, width.
         */
        public String width;
        public String length;
        public String height;



        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is url, id, title, summary, isCover, height, length, width, and the
         * Parcel constructor must read in exactly that order. isCover goes as one byte: 1 for
         * true, 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeString(this.height);
            dest.writeString(this.length);
            dest.writeString(this.width);
        }

        public SourceImage() {
        }

        /**
         * Mirrors writeToParcel step for step. For isCover any nonzero byte means true, so a
         * written 1 comes back as true and a 0 as false.
         */
        protected SourceImage(Parcel in) {
            this.url = in.readString();
            this.id = in.readInt();
            this.title = in.readString();
            this.summary = in.readString();
            this.isCover = in.readByte() != 0;
            this.height = in.readString();
            this.length = in.readString();
            this.width = in.readString();
        }

        /**
         * Android reads this static field to rebuild each SourceImage from a Parcel; newArray only
         * allocates an empty array.
         */
        public static final Creator<SourceImage> CREATOR = new Creator<SourceImage>() {
            @Override
            public SourceImage createFromParcel(Parcel source) {
                return new SourceImage(source);
            }

            @Override
            public SourceImage[] newArray(int size) {
                return new SourceImage[size];
            }
        };
    }

    /**
     * Each list comes from a JSON key that must match the label in the JSON exactly, character for
     * character, and a room whose key is missing stays null, not empty. Secondary bedrooms are
     * fixed at three fields, so a key for any further room has no field and Gson drops it.
     */
    public static class SourcePics implements Serializable {
        @com.google.gson.annotations.SerializedName("户型图")
        public List<SourceImage> houseType;
        @com.google.gson.annotations.SerializedName("阳台")
        public List<SourceImage> balcony;
        @com.google.gson.annotations.SerializedName("厨房")
        public List<SourceImage> kitchen;
        @com.google.gson.annotations.SerializedName("餐厅")
        public List<SourceImage> diningRoom;
        @com.google.gson.annotations.SerializedName("主卧")
        public List<SourceImage> masterBedroom;
        @com.google.gson.annotations.SerializedName("次卧1")
        public List<SourceImage> bedroom1;
        @com.google.gson.annotations.SerializedName("次卧2")
        public List<SourceImage> bedroom2;
        @com.google.gson.annotations.SerializedName("次卧3")
        public List<SourceImage> bedroom3;

        @com.google.gson.annotations.SerializedName("客厅")
        public List<SourceImage> livingRoom;
        @com.google.gson.annotations.SerializedName("卫生间")
        public List<SourceImage> toilet;
    }


    /**
     * Primitive, so false when its key is missing.
     */
    public boolean if_ckdh_trace_config;

    /**
     * A plain holder; id is an int and reads 0 when missing.
     */
    public static class Survey{
        public int id;
        public String org_id;
        public String agent_id;
        public String agent_name;
        public String agent_title;
    }

    public Survey survey;

    /**
     * delete, edit and has are primitives that read false when their keys are missing; the other
     * fields are strings.
     */
    public static class CustomAgent {

        public String org_name;
        public boolean delete;
        public boolean edit;
        public String type;
        public String agent_name;
        public String agent_id;

        public String id;
        public String app_edit_org;
        public String app_detail_org;
        public boolean has;
    }

    /**
     * Holds validation messages: each field is an array of strings, left null when its key is
     * absent. Inside HouseSource the name Error hides java.lang.Error, so code here that means the
     * JDK class must write it in full.
     */
    public static class Error extends BaseError {
        /**
         * Dotted names such as "agency_house.arch_square" are literal flat keys in the error
         * object. Gson does not treat the dot as nesting, so the key must contain the dot exactly.
         */
        @SerializedName("agency_house.arch_square")
        public String[] agency_house_arch_square;
        @SerializedName("agency_house.arch_structure")
        public String[] agency_house_arch_structure;
        @SerializedName("agency_house.arch_type")
        public String[] agency_house_arch_type;
        @SerializedName("agency_house.balcony")
        public String[] agency_house_balcony;
        @SerializedName("agency_house.community_type")
        public String[] agency_house_community_type;
        @SerializedName("agency_house.decoration_level")
        public String[] agency_house_decoration_level;
        @SerializedName("agency_house.delivery_at")
        public String[] agency_house_delivery_at;
        @SerializedName("agency_house.direction")
        public String[] agency_house_direction;
        @SerializedName("agency_house.floor_name_num")
        public String[] agency_house_floor_name_num;
        @SerializedName("agency_house.gas_supply")
        public String[] agency_house_gas_supply;
        @SerializedName("agency_house.hall")
        public String[] agency_house_hall;
        @SerializedName("agency_house.heating_supply")
        public String[] agency_house_heating_supply;
        @SerializedName("agency_house.kitchen")
        public String[] agency_house_kitchen;
        @SerializedName("agency_house.lift_number")
        public String[] agency_house_lift_number;
        @SerializedName("agency_house.ownership_type")
        public String[] agency_house_ownership_type;
        @SerializedName("agency_house.ownership_year")
        public String[] agency_house_ownership_year;
        @SerializedName("agency_house.room")
        public String[] agency_house_room;
        @SerializedName("agency_house.sale_status")
        public String[] agency_house_sale_status;
        @SerializedName("agency_house.summary")
        public String[] agency_house_summary;
        @SerializedName("agency_house.toilet")
        public String[] agency_house_toilet;
        @SerializedName("agency_house.total_floor")
        public String[] agency_house_total_floor;
        @SerializedName("agency_house.used_square")
        public String[] agency_house_used_square;
        /**
         * From here the keys mirror the top-level record fields. For example, a message for
         * "arch_square" arrives in archSquare, while one for the nested object arrives in
         * agency_house_arch_square.
         */
        @SerializedName("arch_square")
        public String[] archSquare;
        @SerializedName("arch_structure")
        public String[] archStructure;
        @SerializedName("arch_type")
        public String[] archType;
        public String[] balcony;
        @SerializedName("build_years")
        public String[] buildYears;
        public String[] category;
        @SerializedName("come_from")
        public String[] comeFrom;
        @SerializedName("community_id")
        public String[] communityId;
        @SerializedName("community_type")
        public String[] communityType;
        @SerializedName("decoration_level")
        public String[] decorationLevel;
        public String[] delivery_at;
        public String[] direction;
        @SerializedName("door_id")
        public String[] doorId;
        @SerializedName("door_name")
        public String[] doorName;
        public String[] email;
        @SerializedName("floor_id")
        public String[] floorId;
        @SerializedName("floor_name")
        public String[] floorName;
        @SerializedName("gas_supply")
        public String[] gasSupply;
        public String[] hall;
        @SerializedName("heating_supply")
        public String[] heatingSupply;
        @SerializedName("high_price")
        public String[] highPrice;
        @SerializedName("is_key")
        public String[] isKey;
        @SerializedName("key_owner")
        public String[] keyOwner;
        @SerializedName("key_time")
        public String[] keyTime;
        @SerializedName("lease_pay_way")
        public String[] leasePayWay;
        @SerializedName("lease_price")
        public String[] leasePrice;
        public String[] level;
        @SerializedName("low_price")
        public String[] lowPrice;
        @SerializedName("ownership_type")
        public String[] ownershipType;
        @SerializedName("ownership_year")
        public String[] ownershipYear;
        @SerializedName("pay_way")
        public String[] payWay;
        public String[] qq;
        @SerializedName("ridgepole_id")
        public String[] ridgepoleId;
        @SerializedName("ridgepole_name")
        public String[] ridgepoleName;
        public String[] room;
        @SerializedName("see_house_time")
        public String[] seeHouseTime;
        public String[] summary;
        /**
         * supporting and tags here are arrays of messages, not the list values that HouseSource
         * holds under the same names.
         */
        public String[] supporting;
        public String[] tags;
        public String[] title;
        public String[] toilet;
        @SerializedName("unity_id")
        public String[] unityId;
        @SerializedName("unity_name")
        public String[] unityName;
        @SerializedName("used_square")
        public String[] usedSquare;
        public String[] weixin;
    }

    /**
     * The get/set pairs from here on read and write the private fields with no checks or
     * conversions; a getter returns null until its field is set or filled from JSON.
     */
    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setRidgepoleId(String ridgepoleId) {
        this.ridgepoleId = ridgepoleId;
    }

    public String getRidgepoleId() {
        return ridgepoleId;
    }

    public void setRidgepoleName(String ridgepoleName) {
        this.ridgepoleName = ridgepoleName;
    }

    public String getRidgepoleName() {
        return ridgepoleName;
    }

    public void setUnityId(String unityId) {
        this.unityId = unityId;
    }

    public String getUnityId() {
        return unityId;
    }

    public void setUnityName(String unityName) {
        this.unityName = unityName;
    }

    public String getUnityName() {
        return unityName;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom() {
        return room;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getHall() {
        return hall;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getToilet() {
        return toilet;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setArchSquare(String archSquare) {
        this.archSquare = archSquare;
    }

    public String getArchSquare() {
        return archSquare;
    }

    public void setUsedSquare(String usedSquare) {
        this.usedSquare = usedSquare;
    }

    public String getUsedSquare() {
        return usedSquare;
    }

    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }

    public String getCommunityType() {
        return communityType;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public void setOwnershipYear(String ownershipYear) {
        this.ownershipYear = ownershipYear;
    }

    public String getOwnershipYear() {
        return ownershipYear;
    }

    public void setBuildYears(String buildYears) {
        this.buildYears = buildYears;
    }

    public String getBuildYears() {
        return buildYears;
    }

    public void setDecorationLevel(String decorationLevel) {
        this.decorationLevel = decorationLevel;
    }

    public String getDecorationLevel() {
        return decorationLevel;
    }

    public void setArchType(String archType) {
        this.archType = archType;
    }

    public String getArchType() {
        return archType;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public void setArchStructure(String archStructure) {
        this.archStructure = archStructure;
    }

    public String getArchStructure() {
        return archStructure;
    }

    public void setHeatingSupply(String heatingSupply) {
        this.heatingSupply = heatingSupply;
    }

    public String getHeatingSupply() {
        return heatingSupply;
    }

    public void setGasSupply(String gasSupply) {
        this.gasSupply = gasSupply;
    }

    public String getGasSupply() {
        return gasSupply;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setLeasePayWay(String leasePayWay) {
        this.leasePayWay = leasePayWay;
    }

    public String getLeasePayWay() {
        return leasePayWay;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setIsKey(String isKey) {
        this.isKey = isKey;
    }

    public String getIsKey() {
        return isKey;
    }

    public void setKeyTime(String keyTime) {
        this.keyTime = keyTime;
    }

    public String getKeyTime() {
        return keyTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public void setSeeHouseTime(String seeHouseTime) {
        this.seeHouseTime = seeHouseTime;
    }

    public String getSeeHouseTime() {
        return seeHouseTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeixin() {
        return weixin;
    }


    /**
     * Returns whatever super.clone() builds, cast to HouseSource. This method copies no list or
     * nested object itself, so any the superclass copy does not duplicate are shared with the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            // The cast checks that the superclass handed back a HouseSource.
            o = (HouseSource) super.clone();
        } catch (CloneNotSupportedException e) {
            // On CloneNotSupportedException the trace is printed and o stays null, so the caller
            // gets null rather than an exception.
            e.printStackTrace();
        }
        return o;
    }

}
