/*
 * Gson-mapped configuration object. The "data" object becomes Options, a large set of option lists
 * plus a Fields block. The top level carries public tags, several nested sort-order structures and
 * standalone flags. Fields without @SerializedName take their JSON key from the Java name under
 * Gson's default identity naming, so renaming them, including the Chinese-named sort lists,
 * changes the key Gson looks for. Nothing here mutates state after decoding. The only logic is in
 * Options.getClientNumType, Options.getSourceNumType and TraceStatus.convertValuePair, and each
 * builds a fresh BaseObject list from decoded strings.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each nested type declared in this class also implements Serializable. The non-static ones also
 * need this outer class to be serializable, because they carry a hidden reference to their
 * enclosing CommonOptions.
 */
public class CommonOptions extends BaseEntity implements Serializable {
    /**
     * Read from the "data" key, not "options". It is null when that key is absent, so callers must
     * null-check it before reaching any option list.
     */
    @SerializedName("data")
    public Options options;
    @SerializedName("public_tags")
    public List<BaseClient> publicTags;//公共标签


    /**
     * Holds flat HouseSortBean lists per transaction kind. new_client_order below splits the same
     * kind of lists further, into one list per named sort field.
     */
    public ClientOrder client_order;//客源排序
    public SourceOrder source_order;//房源排序
    public boolean if_only;
    public boolean no_system_source;
    public List<String> verify_use_type;
    public String bank_lpr;//lpr
    public NewSourceOrder new_source_order;//新房源排序
    public NewClientOrder new_client_order;//新客源排序
    /**
     * Mapped from the JSON key "client". When that key is absent this stays null rather than
     * holding a default HeZuoClient.
     */
    public HeZuoClient client;
    public boolean dk_add_video;//客源带看是否可添加视频
    public boolean if_upload_source_pic;//是否必传房源房源图片 true  无需必传，false 必须传房源图片

    public class HeZuoClient implements Serializable {
        public boolean c_share_all;//客源用户是否可选:false=否，true=可选
    }

    /**
     * A non-static inner class, so building one by hand needs an enclosing instance, as in
     * commonOptions.new Options(). Most members are plain string lists. The TrackType, TraceType,
     * KeyType, Range, HouseType, SourceTag and BaseObject lists carry one structured element per
     * entry instead.
     */
    public class Options implements Serializable {

        @SerializedName("client_brain_power")
        public List<String> clientBrainPower;//客源智能数字
        @SerializedName("source_brain_power")
        public List<String> sourceBrainPower;//房源智能数字

        public List<KeyType> custom_tags;//自定义标签

        /**
         * types and type are decoded from the separate keys "types" and "type". They are
         * independent lists, and neither is derived from the other.
         */
        public List<String> types;
        public List<String> type;
        public List<String> level;
        public List<String> special_level;

        @SerializedName("only_types")
        public List<String> onlyTypes;
        public List<String> supporting;
        public List<String> direction;
        public List<String> purpose;
        @SerializedName("see_house_time")
        public List<String> seeHouseTime;
        public List<String> decorate;
        public List<String> owner_relation;
        public List<String> category;

        /**
         * Uses many of the same JSON keys as the lists here, such as "client_status" or
         * "arch_type", but they sit under the "fields" object and hold one String each instead of
         * a list.
         */
        public Fields fields;//表单字段配置

        /**
         * 客源    客源交易状态
         */
        @SerializedName("client_status")
        public List<String> clientStatus;
        @SerializedName("sale_status")
        public List<String> saleStatus;
        @SerializedName("client_level")
        public List<String> clientLevel;
        @SerializedName("pay_way")
        public List<String> payWay;
        @SerializedName("excepted_time")
        public List<String> exceptedTime;

        @SerializedName("come_from")
        public List<String> comeFrom;
        @SerializedName("client_report_type")
        public List<String> client_report_type;


        /**
         * 暂命名为ac表示客源出售
         */
        @SerializedName("client_tags")
        public List<String> clientTags;
        /**
         * The ac_ and ec_ prefixed lists are independent keys. Nothing in this class copies values
         * between them and their unprefixed forms such as client_level.
         */
        public List<String> ac_client_level;
        public List<String> ac_pay_way;
        public List<String> ac_client_status;
        public List<String> client_come_from;
        @SerializedName("client_stage")
        public List<String> client_stage;
        public List<String> client_supporting;

        /**
         * Each record-type list below is decoded from its own key. A missing key leaves only that
         * list null; it does not fall back to client_trace_type or any other list.
         */
        @SerializedName("client_trace_type")//记录方式
        public List<TrackType> client_trace_type;
        @SerializedName("client_trace_type_for_dk")//记录方式(客源约看)
        public List<TrackType> client_trace_type_for_dk;
        @SerializedName("client_schedule_type")//客源日程配置
        public List<TrackType> client_schedule_type;

        @SerializedName("client_trace_type_for_add")//新增客源记录时的类型
        public List<TrackType> client_trace_type_for_add;
        @SerializedName("source_trace_type_for_add")//新增房源记录时的类型
        public List<TrackType> source_trace_type_for_add;
        public List<TrackType> source_trace_type;
        public List<String> client_relation;
        /**
         * 暂命名为ec表示客源出租
         */
        public List<String> ec_client_level;
        public List<String> ec_pay_way;
        public List<String> ec_client_status;
        public List<String> tags;
        public List<String> ac_community_type;
        public List<String> ec_community_type;
        public List<String> ac_arch_type;
        public List<String> ec_arch_type;

        /**
         * 房源租售
         */
        @SerializedName("lease_pay_way")
        public List<String> leasePayWay;
        public List<String> ac_lease_pay_way;
        public List<String> ec_lease_pay_way;
        public List<String> room_add;
        public List<String> hall_add;
        public List<String> toilet_add;
        public List<String> lift_number_add;
        public List<String> kitchen_add;
        public List<String> balcony_add;
        public List<String> room_range;
        /**
         * Decodes into HouseType objects, unlike the plain string lists room_add and hall_add
         * above.
         */
        @SerializedName("room_hall")
        public List<HouseType> roomHall;
        public List<TraceType> is_divide;//是否分割
        public List<TraceType> register_company;
        public List<TraceType> property_level;//物业档次
        public List<Range> rent_price_upgrade;//租金涨跌自定义
        public List<Range> source_sale_price_upgrade;//售价涨跌自定义
        public List<Range> source_sale_price_single;//售价单价自定义
        public List<TraceType> air_type;
        public List<TraceType> air_open_type;
        public List<TraceType> share_office;
        @SerializedName("floor_range")
        public List<Range> floorRange;//楼层段
        public List<String> as_sale_status;
        public List<String> es_sale_status;
        /**
         * Decoded as a String array, unlike the List fields around it. The same key under Fields
         * is a single String.
         */
        @SerializedName("source_pic_title")
        public String[] sourcePicTitle;
        @SerializedName("arch_type")
        public List<String> archType;

        @SerializedName("arch_structure")
        public List<String> archStructure;
        @SerializedName("facility_type")
        public List<String> facilityType;
        @SerializedName("gas_supply")
        public List<String> gasSupply;
        @SerializedName("power_supply")
        public List<String> powerSupply;
        @SerializedName("water_supply")
        public List<String> waterSupply;
        @SerializedName("heating_supply")
        public List<String> heatingSupply;
        @SerializedName("ownership_type")
        public List<String> ownershipType;
        @SerializedName("ownership_year")
        public List<String> ownershipYear;

        @SerializedName("decoration_level")
        public List<String> decorationLevel;

        @SerializedName("source_tax_date")
        public List<String> source_tax_date;//交税年限
        @SerializedName("community_type")
        public List<String> communityType;
        public List<Range> arch_square_range;//面积段

        /**
         * 房源出售
         */
        @SerializedName("current_source_status")//当前状态
        public List<String> current_source_status;
        @SerializedName("special_type")//特殊类型
        public List<String> specialType;


        @SerializedName("source_schedule_type")
        public List<TrackType> source_schedule_type;//房源日程配置

        /**
         * source_tags holds SourceTag objects, while all_tags and tags hold plain strings. They
         * come from different keys and are not merged here.
         */
        @SerializedName("source_tags")
        public List<SourceTag> source_tags;//房源标签
        public List<String> all_tags;
        public List<TraceType> only_date_type;
        public List<TraceType> only_status;
        public List<String> only_approve_status;
        public List<String> only_approve_status_new;
        public List<TraceType> only_new_status;
        public List<TraceType> only_new_date_type;

        @SerializedName("schedule_date_type")
        public List<KeyType> scheduleDateType;//房源日程时间选择器配置

        /**
         * 钥匙
         */
        public List<TraceType> key_approve_status;//审核状态
        public List<TraceType> key_date_type;//时间类型
        public List<TraceType> key_code_type;//密码类型
        public List<String> key_operator_type;//钥匙去向类型
        public List<String> key_search_status;//钥匙附加状态，异常，加急

        /**
         * 金额
         */
        public List<String> bargain_sale_type;//金额类别
        public List<String> deposit_sale_type;//金额类别
        public List<String> deposit_code_type;//定金合同编号类型
        public List<String> deposit_date_type;//时间类型
        public List<String> deposit_status;//定金状态

        public List<String> close_reason;//关闭成交理由

        /**
         * 客源跟进的跟进类型
         * 有中介则用带中介的，没有则用trace_type
         */
        @SerializedName("trace_type")
        public List<TraceType> traceType;

        /**
         * sourceDateType and clientDateType are decoded straight into BaseObject lists. The
         * brain-power lists, by contrast, are stored as strings and only become BaseObject through
         * the getters below.
         */
        @SerializedName("source_date_type")
        public List<BaseObject> sourceDateType;//房源日期类型
        @SerializedName("client_date_type")
        public List<BaseObject> clientDateType;//需求日期类型
        @SerializedName("source_credit")
        public List<String> source_credit; //认证状态
        /**
         * 跟进的对象类型
         */
        @SerializedName("trace_obj")
        public List<String> traceObj;


        @SerializedName("source_only_house")
        public List<String> source_only_house; //是否唯一住宅
        /**
         * A single object rather than a list. TraceStatus.convertValuePair turns its three strings
         * into an ordered list.
         */
        @SerializedName("trace_status")
        public TraceStatus traceStatus;//跟进阶段

        public List<String> source_come_from;
        public List<String> source_report_type;

        @SerializedName("trace_organization")
        public List<String> traceOrganization;

        public List<String> latest_entry;

        public List<String> only_sale_type;

        @SerializedName("announce_type")
        public List<String> announceType;//公告类型

        @SerializedName("apply_source_type")
        public List<String> applySourceType;//申请通道房源类型

        @SerializedName("apply_client_type")
        public List<String> applyClientType;//申请通道客源类型

        public List<String> apply_status;//申请通道物件状态

        public List<String> approve_status;//审核状态

        public List<TrackType>  trail_source_trace_type  ;//浏览记录房源跟进类型
        public List<TrackType>  trail_client_trace_type  ;//浏览记录客源跟进类型

        /**
         * Builds a new list on each call, so changes the caller makes to it never reach
         * clientBrainPower. A null clientBrainPower yields an empty list, never null. Each string
         * becomes BaseObject(0, s, s), keeping source order: ["3", "5"] gives two objects built as
         * (0, "3", "3") and (0, "5", "5").
         */
        public List<BaseObject> getClientNumType() {
            List<BaseObject> numberList = new ArrayList<>();
            if (clientBrainPower != null) {
                for (String number : clientBrainPower) {
                    numberList.add(new BaseObject(0, number, number));
                }
            }
            return numberList;
        }

        /**
         * Same conversion as getClientNumType, but reading sourceBrainPower. A null or empty
         * source gives an empty list.
         */
        public List<BaseObject> getSourceNumType() {
            List<BaseObject> numberList = new ArrayList<>();
            if (sourceBrainPower != null) {
                for (String number : sourceBrainPower) {
                    numberList.add(new BaseObject(0, number, number));
                }
            }
            return numberList;
        }
    }

    /**
     * Static, so instances need no enclosing CommonOptions. Both custom_tags and scheduleDateType
     * decode into this shape.
     */
    public static class KeyType implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("name")
        public String name;
    }


    public class SourceOrder implements Serializable {
        public List<HouseSortBean> sale;
        public List<HouseSortBean> rent;
    }

    public class ClientOrder implements Serializable {
        public List<HouseSortBean> client_rent;
        public List<HouseSortBean> client_sale;
    }

    /**
     * Each list field in the two nested classes is keyed by its Chinese Java name, so the JSON
     * must use exactly those strings as keys. A sort option sent under any other name is ignored
     * by Gson.
     */
    public class NewClientOrder implements Serializable {
        public ClientRent client_rent;
        public ClientSale client_sale;

        public class ClientRent implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 录入时间;
            public List<HouseSortBean> 跟进时间;
            public List<HouseSortBean> 带看时间;
        }

        public class ClientSale implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 录入时间;
            public List<HouseSortBean> 跟进时间;
            public List<HouseSortBean> 带看时间;
        }
    }

    /**
     * Four groups, each with its own set of sort lists. The same Chinese key appears in several
     * groups, and each group decodes it independently.
     */
    public class NewSourceOrder implements Serializable {
        public Sale sale;
        public Rent rent;
        public SaleRent sale_rent;
        public Verify verify;

        public class Sale implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 售价;
            public List<HouseSortBean> 单价;
            public List<HouseSortBean> 售价涨跌;
            public List<HouseSortBean> 面积;
            public List<HouseSortBean> 跟进时间;
        }

        public class Rent implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 租金;
            public List<HouseSortBean> 租金涨跌;
            public List<HouseSortBean> 面积;
            public List<HouseSortBean> 跟进时间;
        }

        public class SaleRent implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 售价;
            public List<HouseSortBean> 售价涨跌;
            public List<HouseSortBean> 租金;
            public List<HouseSortBean> 租金涨跌;
            public List<HouseSortBean> 面积;
            public List<HouseSortBean> 跟进时间;
        }

        public class Verify implements Serializable {
            public List<HouseSortBean> 默认排序;
            public List<HouseSortBean> 核盘时间;
            public List<HouseSortBean> 面积;
            public List<HouseSortBean> 跟进时间;
        }
    }


    /**
     * Static. Its three strings come from the keys "ready", "finished" and "invalid" inside the
     * trace_status object.
     */
    public static class TraceStatus implements Serializable {
        public String ready, finished, invalid;

        /**
         * Always returns exactly three entries in fixed order, numbered 1, 2 and 3 and paired with
         * the literal keys "ready", "finished" and "invalid". Values are passed as decoded, so
         * {"ready":"A"} yields (1, "A", "ready"), (2, null, "finished") and (3, null, "invalid").
         */
        public List<BaseObject> convertValuePair() {
            List<BaseObject> results = new ArrayList<>();
            results.add(new BaseObject(1, ready, "ready"));
            results.add(new BaseObject(2, finished, "finished"));
            results.add(new BaseObject(3, invalid, "invalid"));
            return results;
        }
    }

    /**
     * Static and shared by every TraceType list in Options, so a change to this class affects all
     * of them.
     */
    public static class TraceType implements Serializable {
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
    }

    /**
     * Inner class holding one String per option key. A field is null when its key is missing from
     * the "fields" object, and nothing here parses the strings further.
     */
    public class Fields implements Serializable {



        public String type;

        public String direction;

        public String category;

        public String supporting;

        public String purpose;

        @SerializedName("client_status")
        public String clientStatus;

        @SerializedName("sale_status")
        public String saleStatus;

        @SerializedName("client_level")
        public String clientLevel;

        @SerializedName("pay_way")
        public String payWay;


        @SerializedName("see_house_time")
        public String seeHouseTime;


        @SerializedName("excepted_time")
        public String exceptedTime;

        @SerializedName("decoration_level")
        public String decorationLevel;

        @SerializedName("come_from")
        public String comeFrom;


        @SerializedName("client_tags")
        public String clientTags;


        @SerializedName("special_type")//特殊类型
        public String specialType;

        @SerializedName("lease_pay_way")
        public String leasePayWay;


        @SerializedName("heating_supply")
        public String heatingSupply;
        @SerializedName("facility_type")
        public String facilityType;
        @SerializedName("water_supply")
        public String waterSupply;
        @SerializedName("community_type")
        public String communityType;
        @SerializedName("ownership_year")
        public String ownershipYear;
        @SerializedName("ownership_type")
        public String ownershipType;
        @SerializedName("gas_supply")
        public String gasSupply;
        @SerializedName("power_supply")
        public String powerSupply;
        @SerializedName("arch_structure")
        public String archStructure;

        @SerializedName("arch_type")
        public String archType;//物业类型

        @SerializedName("source_pic_title")
        public String sourcePicTitle;

        public String tags;

    }
}
