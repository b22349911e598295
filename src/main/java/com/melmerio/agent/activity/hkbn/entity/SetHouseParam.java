/*
 * Batch request parameters: an id list, a category, a column name and a delete flag.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * @desc: 房源列表批量改状态入参
 */

public class SetHouseParam extends BaseParam {
    public List<Integer> ids;//开荒钥匙id列表
    public String category;//分类
    public String column;
    public boolean is_del;//ture表示批量删除true 或false
}
