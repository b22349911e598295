package com.melmerio.agent.entity;

import java.util.List;

public class OnlyParam extends BaseEntity {
    public String only_name;//唯一款名称
    public String floor_name;//楼栋号
    public String only_number;//唯一码
    public String only_money;//唯一款认定金额
    public String filing_no;//楠备案号
    public String direction;//朝向
    public String community_type;//楼型
    public String decoration_level;//装修情况
    public String house_type;//居室类型 如:3室2厅2卫
    public String delivery_at;//交付日
    /**
     * supporting is the only list here. Every other field is a single string.
     */
    public List<String> supporting;//配套信息
    public String hidden_mobile;//暗访手机
    public String mobile;//经纪人手机号
    public String gas_supply;//是否燃气
    public String heating_supply;//是否集中供暖
    public String elevator;//是否配备电梯
    public String arch_type;//产权性质
    public String arch_square;//建筑面积
    public String arch_structure;//房屋结构
    public String ownership_year;//产权
    public String ownership_type;//产权使用类型
    public String agent_id;//经济人id
    public String org_id;//机构id
    public String org_name;
    public String agent_name;
    public String address;//小区地址

}
