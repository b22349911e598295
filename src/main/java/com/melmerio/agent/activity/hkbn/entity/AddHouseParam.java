/*
 * Request parameters carrying a list of integer ids and a category string.
 */
package com.melmerio.agent.activity.hkbn.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * @desc: 房源列表批量改状态入参
 */

public class AddHouseParam extends BaseParam {
    public List<Integer> ids;//开荒钥匙id列表
    public String category;//分类
}
