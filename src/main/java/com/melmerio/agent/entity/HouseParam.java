/*
 * Carries the request body for saving a listing. Top-level fields hold the owner contact and the
 * listing's place. Unity, ridgepole, floor, door and community are each sent as an id plus a name.
 * open_params nests the listing's attributes in OpenParams. Apart from open_params, every
 * top-level field is a String, so ids, numbers and dates travel as text and no numeric check
 * happens in this class.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class HouseParam extends BaseParam implements Serializable{

    /**
     * 信息来源
     */
    public String come_from;
    /**
     * master_owner_id, master_door_id and emp_entrust_id are plain strings like every other id
     * here, so a null or empty value is not caught by this class.
     */
    public String master_owner_id;
    public String master_door_id;
    public String emp_entrust_id;
    /**
     * username and relation use the same names as HouseOwner.Data, which returns them together
     * with an id.
     */
    public String username;
    public String relation;
    /**
     * sex, mobile and wechat are free text, and nothing here checks their format.
     */
    public String sex;
    public String mobile;
    public String wechat;
    /**
     * 归属部门
     */
    public String unity_id;
    /**
     * 归属部门
     */
    public String unity_name;
    /**
     * 楼号
     */
    public String ridgepole_id;
    /**
     * 楼号
     */
    public String ridgepole_name;
    /**
     * 楼层
     */
    public String floor_id;
    /**
     * 楼层
     */
    public String floor_name;
    /**
     * 门牌
     */
    public String door_id;
    /**
     * 门牌
     */
    public String door_name;


    /**
     * 住宅
     */
    public String community_id;
    /**
     * 住宅
     */
    public String community_name;
    /**
     * 总楼层
     */
    public String total_floor;
    /**
     * 开盘来源
     */
    public String open_category;
    /**
     * 开盘属性
     */
    public OpenParams open_params;



    /**
     * 发布时填
     */
    public String source_type;


    /**
     * 客户报备id,typ为2时必填，其他不要传
     */
    public String client_source_report_id;



    /**
     * Every field except verify_type has a field in HouseInfoEntity with the same name and type.
     * This covers the tags and supporting lists as well as the strings. Location names,
     * total_floor, come_from and open_category are not in this class; they sit on HouseParam
     * itself as top-level fields.
     */
    public static class OpenParams {
        /**
         * 房源信息
         */
        public String info;
        /**
         * 标签
         */
        public List<String> tags;
        /**
         * 1
         */
        public String level;

        /**
         * 住宅
         */
        public String community_type;
        /**
         * 剪力墙
         */
        public String arch_structure;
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
         * 朝南
         */
        public String direction;

        /**
         * 交付时间
         */
        public String delivery_at;
        /**
         * 历史原价
         */
        public String origin_price;
        /**
         * 业主心理价
         */
        public String low_price;
        /**
         * 最高价
         */
        public String high_price;
        /**
         * 空调类型
         */
        public String air_type;
        /**
         * 空调状态
         */
        public String air_open_type;

        /**
         * 70年
         */
        public String ownership_year;
        /**
         * 起始日期-满2年
         */
        public String ownership_date;

        /**
         * 楼
         */
        public String block_num;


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
         * 界面取暖费
         */
        public String heating_supply;
        /**
         * 界面电梯
         */
        public String elevator;

        /**
         * 电费
         */
        public String electric_fee;
        /**
         * 物业费1.0元/平米/月
         */
        public String property_fee;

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
         * 付一押一
         */
        public String pay_way;
        /**
         * 租金
         */
        public String lease_price;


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
         * 国规信用编码
         */
        public String credit;
        /**
         * 界面一手房 可售状态
         */
        public String current_source_status;
        /**
         * 楼层高度
         */
        public String floor_height;

        /**
         * 自持
         */
        public String is_divide;

        /**
         * 实际使用试用
         */
        public String used_square;

        /**
         * 装修
         */
        public String decoration_level;

        /**
         * 建筑年代
         */
        public String arch_type;
        /**
         * 阳台
         */
        public String balcony;
        /**
         * gas_supply, lease_level and low_lease_price are text values; HouseSetEntity lists
         * gas_supply options under the same name.
         */
        public String gas_supply;
        public String lease_level;
        public String low_lease_price;
        /**
         * Pairs with min_work_num below, and both are text, so any ordering between them is up to
         * whoever fills them.
         */
        public String max_work_num;
        public String min_work_num;
        /**
         * HouseSetEntity.only_house supplies a list of string choices under this name.
         */
        public String only_house;
        /**
         * HouseSetEntity offers open_invoice choices as Elevator id-name pairs, while this field
         * holds one string.
         */
        public String open_invoice;
        /**
         * 房屋性质
         */
        public String ownership_type;
        /**
         * HouseSetEntity offers property_level choices as Elevator id-name pairs, while this field
         * holds one string.
         */
        public String property_level;
        /**
         * Date-like text whose format is not fixed here.
         */
        public String settle_at;
        /**
         * 摘要
         */
        public String summary;
        /**
         * 配套设施
         */
        public List<String> supporting;
        /**
         * tax_date and tax_date_time are two separate strings, matching the two fields of the same
         * names in HouseInfoEntity.
         */
        public String tax_date;
        public String tax_date_time;
        /**
         * Single value; HouseOwner and HouseSetEntity each expose a verify_use_type list, which
         * has a different name.
         */
        public String verify_type;
    }

}
