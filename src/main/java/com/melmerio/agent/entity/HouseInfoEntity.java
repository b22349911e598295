/*
 * Holds one listing's full detail as flat public fields. Almost every value, including areas,
 * prices, floor counts and dates, is a String, so callers must parse the text before doing
 * arithmetic or comparisons. tags and supporting are the only lists. edit_level is the only
 * boolean, and it stays false unless it is set. Most field names reappear in
 * HouseParam.OpenParams, and many appear as option lists in HouseSetEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * Every field of HouseParam.OpenParams except verify_type has a field here with the same name and
 * type, so a loaded detail lines up with the edit payload by name.
 */
public class HouseInfoEntity extends BaseEntity {


    /**
     * 房源信息
     */
    public String info;
    /**
     * 婚姻状况
     */
    public String env;
    /**
     * 标签
     */
    public List<String> tags;
    /**
     * 楼房
     */
    public String floor_name;
    /**
     * 门牌
     */
    public String door_name;
    /**
     * 1
     */
    public String level;
    /**
     * 商业楼盘2
     */
    public String community_title;
    /**
     * 总楼层
     */
    public String total_floor;
    /**
     * 住宅
     */
    public String community_type;
    /**
     * 剪力墙
     */
    public String arch_structure;
    /**
     * id
     */
    public String id;
    /**
     * 建筑面积
     */
    public String arch_square;
    /**
     * 客厅
     */
    public String hall;
    /**
     * 厨房
     */
    public String kitchen;
    /**
     * 卧室
     */
    public String room;
    /**
     * 卫生间
     */
    public String toilet;
    /**
     * 其它
     */
    public String see_house_time;
    /**
     * Timestamp kept as raw text; nothing here parses it or checks its format.
     */
    public String updated_at;
    /**
     * 朝南
     */
    public String direction;

    /**
     * 使用面积
     */
    public String used_square;
    /**
     * 建筑年代
     */
    public String arch_type;
    /**
     * 交付时间
     */
    public String delivery_at;
    /**
     * 商圈
     */
    public String business_name;
    /**
     * 天社路（地铁口）
     */
    public String ridgepole_name;
    /**
     * 历史原价
     */
    public String origin_price;
    /**
     * 业主心理价
     */
    public String low_price;
    /**
     * 空调类型
     */
    public String air_type;
    /**
     * 空调状态
     */
    public String air_open_type;
    /**
     * 房屋性质 1=商品房确权期;2=商品房满2年;3=再售公房
     */
    public String ownership_type;
    /**
     * 70年
     */
    public String ownership_year;
    /**
     * 起始日期-满2年
     */
    public String ownership_date;
    /**
     * 单元
     */
    public String unity_name;
    /**
     * 电梯
     */
    public String elevator;
    /**
     * 楼
     */
    public String block_num;
    /**
     * Floor height as text, with no unit fixed by this class.
     */
    public String floor_height;
    /**
     * 租金押付
     */
    public String lease_pay_way;
    /**
     * 最短租期
     */
    public String min_lease_time;
    /**
     * 租金递增
     */
    public String lease_price_increment;
    /**
     * 住宅
     */
    public String lease_type;
    /**
     * 可租日期
     */
    public String excepted_time;
    /**
     * 电费
     */
    public String electric_fee;
    /**
     * 物业费1.0元/平米/月
     */
    public String property_fee;
    /**
     * 取暖费
     */

    public String heating_supply;

    /**
     * Payment terms as one string, kept apart from lease_pay_way above.
     */
    public String pay_way;

    /**
     * 税费
     */
    public String tax_date_time;

    /**
     * 装修程度
     */
    public String decoration_level;

    /**
     * 配套设施
     */
    public List<String> supporting;

    /**
     * 编辑权限
     */
    public boolean edit_level;

    /**
     * 摘要
     */
    public String summary;

    /**
     * 是否存在贷款
     */
    public String loan;

    /**
     * 承分租
     */
    public String share_office;

    /**
     * 注册公司 1，分割 2
     */
    public String register_company;

    /**
     * Holds a single status value; HouseSetEntity has a list field of the same name.
     */
    public String current_source_status;

    /**
     * District is held as a name string, not as an id.
     */
    public String district_name;

    /**
     * 信息来源
     */
    public String come_from;
    /**
     * 是否分割
     */
    public String is_divide;
    /**
     * Upper price as text, stored independently of low_price and origin_price; nothing here
     * relates the three.
     */
    public String high_price;

    /**
     * 租约到期日
     */
    public String lease_expired_at;

    /**
     * 租约宽限期
     */
    public String lease_free_time;

    /**
     * 出租时间
     */
    public String lease_excepted_time;

    /**
     * 阳台
     */
    public String balcony;

    /**
     * Single text value; HouseSetEntity.credit is a list under the same name.
     */
    public String credit;

    public String gas_supply;

    public String lease_level;

    /**
     * 租金
     */
    public String lease_price;

    /**
     * Lower rent figure as text, beside lease_price above.
     */
    public String low_lease_price;

    /**
     * Pairs with min_work_num below as two text bounds; HouseSearchParamNew uses the same two
     * names as filter limits.
     */
    public String max_work_num;

    public String min_work_num;

    public String only_house;

    public String open_category;

    public String open_invoice;

    public String property_level;

    public String settle_at;

    /**
     * Separate from tax_date_time above; both names also appear in HouseParam.OpenParams.
     */
    public String tax_date;



}
