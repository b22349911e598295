/*
 * Collects search filters for listing queries. Gson's @SerializedName maps camelCase fields to the
 * snake_case keys the request uses, and unannotated fields go out under their own names.
 * Multi-choice filters are List<String>, and numeric spans use Range. Under Gson defaults, null
 * fields are left out of the JSON. int and boolean fields are always written, so they reach the
 * request even when never set; for example, if_pic goes out as 0 and is_public as false.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseSearchParamNew extends BaseParam {
    @SerializedName("category")
    public String category;
    @SerializedName("come_from")
    public List<String> comeFrom;
    @SerializedName("id")
    public String id;

    @SerializedName("community_id")
    public List<String> communityId;
    @SerializedName("community_name")
    public String communityName;
    @SerializedName("level")
    public List<String> level;
    @SerializedName("community_type")
    public List<String> communityType;
    @SerializedName("arch_structure")
    public List<String> archStructure;
    @SerializedName("arch_type")
    public List<String> archType;
    @SerializedName("direction")
    public List<String> direction;
    @SerializedName("decoration_level")
    public List<String> decorationLevel;
    @SerializedName("supporting")
    public List<String> supporting;
    @SerializedName("ownership_type")
    public List<String> ownershipType;
    @SerializedName("business_id")
    public List<String> businessId;
    @SerializedName("district_id")
    public String districtId;
    @SerializedName("delivery_at")
    public Range deliveryAt;
    @SerializedName("open_way")
    public String openWay;

    /**
     * The key is start_date, not start_at, and endAt below maps to end_date, so search for those
     * strings when matching server keys.
     */
    @SerializedName("start_date")
    public String startAt;
    @SerializedName("end_date")
    public String endAt;
    /**
     * Integer rather than int, so it can stay null and be left out under Gson defaults, unlike
     * is_video and is_panorama below, which are always sent.
     */
    public Integer has_video;
    /**
     * Defaults to 10, so a caller that never sets it still asks for ten results per page.
     */
    public int page_size=10;
    //是否是自己名下，1是是，空或其他，否
    public boolean my_source = false ;
    //1、钥匙2、实勘/车勘3、录屏讲房✅
    @SerializedName("sale_status")
    public List<String> saleStatus;
    @SerializedName("price_range")
    public Range priceRange;
    /**
     * The key is spelled archsqure_range exactly, and editing the string changes the key the
     * request carries.
     */
    @SerializedName("archsqure_range")
    public Range archsqureRange;
    @SerializedName("room_range")
    public Range roomRange;
    @SerializedName("hall_range")
    public Range hallRange;
    @SerializedName("floor_name")
    public Range floorName;
    /**
     * Has no annotation, so Gson writes it under the key room; room_range above is the Range form
     * of the same filter.
     */
    public List<String> room;
    @SerializedName("hall")
    public String hall;
    /**
     * 类型
     */
    public int if_pic;

    public int is_video;
    public int is_panorama;

    public String app_new_source_search;
    /**
     * 搜索关键词
     */
    public String keyWord;
    public String if_search;
    public String verify_source;
    /**
     * 单价区间
     */
    public Range single_price_range;
    /**
     * 楼号
     */
    public String ridgepole;
    /**
     * 楼号
     */
    public String ridgepole_id;
    /**
     * 筛选条件，楼层高度
     */
    public String floor;
    /**
     * 房号
     */
    @SerializedName("door_name")
    public String doorName;
    /**
     * 直播租
     */
    public String lease_type;
    /**
     * 直播客源
     */
    public String counter;
    /**
     * 多名称组合
     */
    public String org;
    /**
     * 接口需求
     */
    public String order;
    /**
     * 用于mtk相关接口
     */
    public String device_no;

    /**
     * 1：第一（排序）
     */
    public boolean is_fine ;

    /**
     *  关联用：5:公盘
     */
    public String source_type ;
    /**
     * 拍品团-自持
     */
    public String is_divide ;
    /**
     * 拍品团-关键小区
     */
    public String is_key ;

    /**
     * 拍品团-备案公证
     */
    public String register_company ;
    /**
     * 拍品团-设备
     */
    public String air_open_type ;
    /**
     * 拍品团-特殊需要描述
     */
    public List<String> tags_selected_list ;
    /**
     * 私盘搜索标识
     */
    public String agent_id ;
    /**
     * 房源图片是否最新（房源图片最新，查询此标签为1）
     */
    public String is_sk ;
    /**
     * 图片上传日期类别，1：一周内，2：一月内，3：半年内，4：一月以上，5：半年以上
     */
    @SerializedName("date_type")
    public String dateType ;
    /**
     * 业权期（50、70）
     */
    public String only_type ;
    /**
     * 1无贷2有贷
     */
    public String share_office ;
    /**
     * 累计积分最小值
     */
    public String min_work_num ;
    /**
     * 累计积分最大值
     */
    public String max_work_num ;
    /**
     * 房间朝向，坐南朝北、坐东朝西、坐南朝东南
     */
    public String direction_x ;
    /**
     * 是否公开,1:公开 2:内部
     */
    public boolean is_public ;
    /**
     * 是否私盘,1:是
     */
    public boolean is_private ;

    /**
     *  uuid: id->id
     uuid_type: id->id
     摇单页带出的，传红屋源，id为：标红的id，uuid为：标红对应的
     */
    public String uuid ;

    public String uuid_type ;


    public String unity ;

    public String is_decoration ;
    public String is_spider ;
    public String is_spider_change ;
    public List<String> org_id ;
    /**
     * A list of plain strings here, while HouseSetEntity offers property_level choices as Elevator
     * id-name pairs.
     */
    public List<String> property_level ;
    /**
     * 卫生间数量区间
     */
    public Range toilet ;





}
