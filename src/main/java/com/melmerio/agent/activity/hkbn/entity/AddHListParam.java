package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * @desc: 开荒房源查询入参
 */

public class AddHListParam extends BaseParam {
    public String category;
    /**
     * Ten rows per page unless the caller changes it.
     */
    public int page_size = 10;//每页条数

    public List<String> business_id;//可多选	商圈id
    public List<String> district_id;//可多选	区域id
    /**
     * Each entry is one inclusive range, for example "50-90" covers 50 and 90.
     */
    public List<String> square;//可多选	面积范围（a-b），包括a 和b
    public List<String> price;//可多选	价格范围（a-b），包括a 和b
    public List<Integer> room;//可多选	如果只有0.列传【5】，如果有1、2、3则传【1,2,3】
    public int is_store_best;//	0表示任何类型，2表示优质门店
    public int sort;//	2 默认=委托钥匙时间倒序，1=委托钥匙最久优先，3=最新更新的排在最前面&选择的钥匙委托时间
    public String search_key;// 关键词搜索参数，可以为空。 发布对象=所有房屋编号，地址一词 搜索码=搜索码所有条件

    public String search_value;//值
}
